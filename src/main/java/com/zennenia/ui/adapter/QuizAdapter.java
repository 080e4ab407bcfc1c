/*
 * Displays quiz questions as plain text, one string per row in the item_quiz_layout TextView.
 */
package com.zennenia.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zennenia.R;

import java.util.List;

public class QuizAdapter extends RecyclerView.Adapter<QuizAdapter.Viewholder> {
    /**
     * Held by reference, so the caller's edits appear after the adapter is notified of them.
     */
    private List<String> itemList;
    private Context context;
    private View.OnClickListener onClickListener;

    public QuizAdapter(Context context, List<String> itemList, View.OnClickListener onClickListener) {
        this.context = context;
        this.itemList = itemList;
        this.onClickListener = onClickListener;
    }

    @Override
    public Viewholder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_quiz_layout, parent, false);
        return new Viewholder(view);
    }

    @Override
    public void onBindViewHolder(final Viewholder holder, int position) {
        // Binding sets only the question text. No listener or tag is put on the row.
        String itemName = itemList.get(position);
        holder.tvQes.setText(itemName);

    }

    @Override
    public int getItemCount() {
        // A null list shows no rows.
        return itemList != null ? itemList.size() : 0;
    }

    public class Viewholder extends RecyclerView.ViewHolder {
        private TextView tvQes;

        public Viewholder(View itemView) {
            super(itemView);
            tvQes = itemView.findViewById(R.id.tvQes);
        }
    }
}
