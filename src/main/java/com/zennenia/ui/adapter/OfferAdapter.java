package com.zennenia.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.zennenia.R;
import com.zennenia.rest.restModel.resModel.ResOfferModel;
import com.zennenia.utility.Utils;

import java.util.List;

/**
 * Offer banners with a title. A tap on the image reaches the shared listener with the offer's
 * MessageBean as the view's offer_tag.
 */
public class OfferAdapter extends RecyclerView.Adapter<OfferAdapter.Viewholder> {
    private Context context;
    private List<ResOfferModel.MessageBean> itemList;
    private View.OnClickListener onClickListener;

    public OfferAdapter(Context context, List<ResOfferModel.MessageBean> itemList, View.OnClickListener onClickListener) {
        this.context = context;
        this.itemList = itemList;
        this.onClickListener = onClickListener;
    }

    @Override
    public Viewholder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_offer_layout, parent, false);
        return new Viewholder(view);
    }

    @Override
    public void onBindViewHolder(final Viewholder holder, int position) {
        // A row whose display image is null or empty shows its title alone, and a tap on it opens
        // nothing; a reused row keeps nothing of the offer it showed before.
        if (itemList != null && !TextUtils.isEmpty(itemList.get(position).getDisplayImage())) {
            try {
                // Glide loads the image asynchronously, and keeps its request as the view's plain
                // tag, so the offer goes under its own key. The title, listener and tag follow in
                // the same try block, so an exception thrown before them leaves them unset.
                Glide.with(context).load(itemList.get(position).getDisplayImage()).into(holder.offerImage);
                holder.tvImgTitle.setText(Utils.isValidString(itemList.get(position).getTitle()));
                holder.offerImage.setOnClickListener(onClickListener);
                holder.offerImage.setTag(R.id.offer_tag, itemList.get(position));
            } catch (Exception e) {

            }

        } else {
            Glide.clear(holder.offerImage);
            holder.tvImgTitle.setText(Utils.isValidString(itemList.get(position).getTitle()));
            holder.offerImage.setOnClickListener(null);
            holder.offerImage.setTag(R.id.offer_tag, null);
        }
    }

    @Override
    public int getItemCount() {
        // A null list shows zero rows.
        return itemList == null ? 0 : itemList.size();
    }


    public class Viewholder extends RecyclerView.ViewHolder {

        private ImageView offerImage;
        private TextView tvImgTitle;

        public Viewholder(View itemView) {
            super(itemView);
            offerImage = (ImageView) itemView.findViewById(R.id.offerImage);
            tvImgTitle = (TextView) itemView.findViewById(R.id.tvImgTitle);
        }
    }
}
