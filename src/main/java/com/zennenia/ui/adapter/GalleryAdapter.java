/*
 * Shows gallery items from ResGalleryModel.MessageBean, each row an image loaded through
 * Utils.loadImage plus its title. The caller's single click listener goes on every row's outer
 * layout, with the row's bean as tag. The listener learns which picture was tapped from the view
 * it receives.
 */
package com.zennenia.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zennenia.R;
import com.zennenia.rest.restModel.resModel.ResGalleryModel;
import com.zennenia.utility.Utils;

import java.util.List;

public class GalleryAdapter extends RecyclerView.Adapter<GalleryAdapter.Viewholder> {
    /**
     * Public, so outside code can swap the list; changes appear only after the adapter is
     * notified.
     */
    public List<ResGalleryModel.MessageBean> itemList;
    private Context context;
    private View.OnClickListener onClickListener;

    public GalleryAdapter(Context context, List<ResGalleryModel.MessageBean> itemList, View.OnClickListener onClickListener) {
        this.context = context;
        this.onClickListener = onClickListener;
        this.itemList = itemList;
    }

    @Override
    public Viewholder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_gallery_layout, parent, false);
        return new Viewholder(view);
    }

    @Override
    public void onBindViewHolder(final Viewholder holder, int position) {
        ResGalleryModel.MessageBean messageBean = itemList.get(position);
        // A null bean binds nothing, so the row keeps what the recycled holder last showed.
        if (messageBean != null) {
            // The image address passes through Utils.isValidString before Utils.loadImage gets it.
            Utils.loadImage(context, Utils.isValidString(messageBean.getImages()), holder.ivImage);
            holder.tvImgTitle.setText(Utils.isValidString(messageBean.getTitle()));
            holder.llMainView.setOnClickListener(onClickListener);
            holder.llMainView.setTag(messageBean);
        }
    }

    @Override
    public int getItemCount() {
        // Zero rows for a null list.
        return itemList != null ? itemList.size() : 0;
    }

    public class Viewholder extends RecyclerView.ViewHolder {
        private TextView tvImgTitle;
        private ImageView ivImage;
        private LinearLayout llMainView;

        public Viewholder(View itemView) {
            super(itemView);
            tvImgTitle = itemView.findViewById(R.id.tvImgTitle);
            ivImage = itemView.findViewById(R.id.ivImage);
            llMainView = itemView.findViewById(R.id.llMainView);
        }
    }
}
