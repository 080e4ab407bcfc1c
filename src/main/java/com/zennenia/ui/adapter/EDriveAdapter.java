/*
 * Lists drive documents from ResEDeriveListModel.MessageBean entries. Each row has an icon loaded
 * from the bean's images, its title and a delete icon. The row layout and the delete icon share
 * the caller's single click listener, and both carry the same bean as tag. The listener therefore
 * tells the two actions apart by the view it receives and finds the document from the tag.
 */
package com.zennenia.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zennenia.R;
import com.zennenia.rest.restModel.resModel.ResEDeriveListModel;
import com.zennenia.utility.Utils;

import java.util.List;

public class EDriveAdapter extends RecyclerView.Adapter<EDriveAdapter.Viewholder> {
    public List<ResEDeriveListModel.MessageBean> itemList;
    private Context context;
    private View.OnClickListener onClickListener;

    public EDriveAdapter(Context context, List<ResEDeriveListModel.MessageBean> itemList, View.OnClickListener onClickListener) {
        this.context = context;
        this.itemList = itemList;
        this.onClickListener = onClickListener;
    }

    @Override
    public Viewholder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_edrive_layout, parent, false);
        return new Viewholder(view);
    }

    @Override
    public void onBindViewHolder(final Viewholder holder, int position) {
        ResEDeriveListModel.MessageBean messageBean = itemList.get(position);
        // Null entries are skipped, leaving the recycled row's earlier content and tags in place.
        if (messageBean != null) {
            Utils.loadImage(context, messageBean.getImages(), holder.ivIcon);
            holder.tvDocName.setText(Utils.isValidString(messageBean.getTitle()));
            holder.ivDelete.setOnClickListener(onClickListener);
            holder.ivDelete.setTag(messageBean);

            // The row's tag is the same bean object as the delete icon's tag, so either view leads
            // the listener to the same document.
            holder.llMainLayout.setOnClickListener(onClickListener);
            holder.llMainLayout.setTag(messageBean);

        }
    }

    @Override
    public int getItemCount() {
        // Returns zero for a null list, so nothing is bound until the public list field holds a
        // list.
        return itemList == null ? 0 : itemList.size();
    }


    public class Viewholder extends RecyclerView.ViewHolder {

        ImageView ivIcon;
        ImageView ivDelete;
        TextView tvDocName;
        RelativeLayout llMainLayout;


        public Viewholder(View itemView) {
            super(itemView);
            tvDocName = (TextView) itemView.findViewById(R.id.tvDocName);
            ivIcon = (ImageView) itemView.findViewById(R.id.ivIcon);
            ivDelete = (ImageView) itemView.findViewById(R.id.ivDelete);
            llMainLayout = (RelativeLayout) itemView.findViewById(R.id.llMainLayout);
        }
    }
}
