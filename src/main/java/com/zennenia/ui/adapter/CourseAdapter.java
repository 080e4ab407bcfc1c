/*
 * Fills a RecyclerView with course rows, each showing a course name and image from a
 * ResCourseModel.DataBean. A tap on a row goes to the one listener the caller passes in, and that
 * row's bean is its tag. The adapter keeps the caller's list by reference, so the caller edits
 * that list and then notifies the adapter.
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
import com.zennenia.rest.restModel.resModel.ResCourseModel;
import com.zennenia.utility.Utils;

import java.util.List;

public class CourseAdapter extends RecyclerView.Adapter<CourseAdapter.Viewholder> {
    private Context context;
    private List<ResCourseModel.DataBean> itemList;
    private View.OnClickListener onClickListener;

    public CourseAdapter(Context context, List<ResCourseModel.DataBean> itemList, View.OnClickListener onClickListener) {
        this.context = context;
        this.itemList = itemList;
        this.onClickListener = onClickListener;
    }

    @Override
    public Viewholder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_course_layout, parent, false);
        return new Viewholder(view);
    }

    @Override
    public void onBindViewHolder(final Viewholder holder, int position) {
        // A null entry is skipped, so its row keeps the text, image, listener and tag that the
        // recycled holder last had.
        ResCourseModel.DataBean itemModel = itemList.get(position);
        if (itemModel != null) {
            holder.tvImgTitle.setText(Utils.isValidString(itemModel.getCourse()));
            Utils.loadImage(context,itemModel.getImg(),holder.ivCourse);
            // One listener serves every row. It tells rows apart by the tag set next, which is the
            // bean itself rather than its position.
            holder.llMainView.setOnClickListener(onClickListener);
            holder.llMainView.setTag(itemModel);
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so the adapter can exist before any data is set.
        return itemList != null ? itemList.size() : 0;
    }

    public class Viewholder extends RecyclerView.ViewHolder {
        private TextView tvImgTitle;
        private ImageView ivCourse;
        private LinearLayout llMainView;

        public Viewholder(View itemView) {
            super(itemView);
            tvImgTitle = itemView.findViewById(R.id.tvImgTitle);
            ivCourse = itemView.findViewById(R.id.ivCourse);
            llMainView = itemView.findViewById(R.id.llMainView);
        }
    }
}
