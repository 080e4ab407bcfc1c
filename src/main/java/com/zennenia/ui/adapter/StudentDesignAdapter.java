/*
 * Serves two screens with one row layout, chosen by comparing the fromWhere string
 * case-insensitively with two string resources. In day-wise schedule mode a row shows the item's
 * title and display image, with a download label and no delete icon. In student designs mode it
 * shows the design name and the images field, hides the download label, and wires the delete icon.
 * In both modes the whole row gets the caller's listener, with the ImageDetailModel as tag.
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
import com.zennenia.model.ImageDetailModel;
import com.zennenia.utility.Utils;

import java.util.List;

public class StudentDesignAdapter extends RecyclerView.Adapter<StudentDesignAdapter.Viewholder> {
    public List<ImageDetailModel> itemList;
    private Context context;
    private View.OnClickListener onClickListener;
    /**
     * Must be non-null, since binding calls equalsIgnoreCase on it. A value matching neither
     * resource still sets the row's listener and tag, but leaves the title, image and both icons
     * as the layout or the previous binding left them.
     */
    private String fromWhere;

    public StudentDesignAdapter(Context context, List<ImageDetailModel> itemList, View.OnClickListener onClickListener,String fromWhere) {
        this.context = context;
        this.itemList = itemList;
        this.onClickListener = onClickListener;
        this.fromWhere = fromWhere;
    }

    @Override
    public Viewholder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_student_design_layout, parent, false);
        return new Viewholder(view);
    }

    @Override
    public void onBindViewHolder(final Viewholder holder, int position) {
        ImageDetailModel itemModel = itemList.get(position);
        // A null model is skipped entirely, including the row listener and tag.
        if (itemModel!=null){
            if (fromWhere.equalsIgnoreCase(context.getResources().getString(R.string.Day_wise_schedule))){
                holder.tvdownLoad.setVisibility(View.VISIBLE);
                holder.tvImgTitle.setText(Utils.isValidString(itemModel.getTitle()));
                Utils.loadImage(context,Utils.isValidString(itemModel.getDisplayImage()),holder.ivImage);
                holder.ivDelete.setVisibility(View.GONE);
            }else if (fromWhere.equalsIgnoreCase(context.getResources().getString(R.string.Student_designs))){
                holder.tvdownLoad.setVisibility(View.GONE);
                holder.tvImgTitle.setText(Utils.isValidString(itemModel.getDesignName()));
                Utils.loadImage(context,Utils.isValidString(itemModel.getImages()),holder.ivImage);
                // The delete icon and the row share one listener and one tag object, so the
                // listener must tell them apart by the view it is given.
                holder.ivDelete.setOnClickListener(onClickListener);
                holder.ivDelete.setTag(itemModel);
            }
            holder.llMain.setOnClickListener(onClickListener);
            holder.llMain.setTag(itemModel);
        }

    }

    @Override
    public int getItemCount() {
        return itemList != null ? itemList.size() : 0;
    }

    public class Viewholder extends RecyclerView.ViewHolder {
        private TextView tvImgTitle,tvdownLoad;
        private ImageView ivImage,ivDelete;
        private LinearLayout llMain;

        public Viewholder(View itemView) {
            super(itemView);
            tvImgTitle = itemView.findViewById(R.id.tvImgTitle);
            tvdownLoad = itemView.findViewById(R.id.tvdownLoad);
            ivImage = itemView.findViewById(R.id.ivImage);
            ivDelete = itemView.findViewById(R.id.ivDelete);
            llMain = itemView.findViewById(R.id.llMain);
        }
    }

}
