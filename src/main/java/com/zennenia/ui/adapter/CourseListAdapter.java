/*
 * Shows a plain list of course names, one TextView per row from the item_feedback_list layout.
 * Each name's TextView gets the caller's click listener and has the name string as its tag, so the
 * listener reads the chosen course from the tapped view.
 */
package com.zennenia.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zennenia.R;
import com.zennenia.utility.Utils;

import java.util.List;

public class CourseListAdapter extends RecyclerView.Adapter<CourseListAdapter.Viewholder> {
    /**
     * Public, so outside code can replace or edit it. The adapter holds the same reference and
     * shows changes once notified.
     */
    public List<String> itemList;
    private Context context;
    private View.OnClickListener onClickListener;

    public CourseListAdapter(Context context, List<String> itemList, View.OnClickListener onClickListener) {
        this.context = context;
        this.onClickListener = onClickListener;
        this.itemList = itemList;
    }

    @Override
    public Viewholder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_feedback_list, parent, false);
        return new Viewholder(view);
    }

    @Override
    public void onBindViewHolder(final Viewholder holder, int position) {
        holder.tvcourseName.setText(Utils.isValidString(itemList.get(position)));
        holder.tvcourseName.setOnClickListener(onClickListener);
        // The tag is the string itself, so two equal names are indistinguishable to the listener.
        holder.tvcourseName.setTag(itemList.get(position));
    }

    @Override
    public int getItemCount() {
        return itemList != null ? itemList.size() : 0;
    }

    public class Viewholder extends RecyclerView.ViewHolder {
        private TextView tvcourseName;

        public Viewholder(View itemView) {
            super(itemView);
            tvcourseName = (TextView) itemView.findViewById(R.id.tvcourseName);
        }
    }

}
