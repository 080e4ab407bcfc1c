/*
 * Builds the navigation drawer menu. Each string in the list becomes one row with that text, an
 * icon, and the caller's click listener. The icon's visibility is fixed for the whole menu by the
 * constructor flag. The row's tag is the item name itself, so the listener picks the menu action
 * by matching that string.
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

import java.util.List;

public class NavDrawerMenuRecylerAdapter extends RecyclerView.Adapter<NavDrawerMenuRecylerAdapter.Viewholder> {
    private List<String> itemList;
    private Context context;
    private View.OnClickListener onClickListener;
    /**
     * Applies to every row alike. True shows each icon, and false hides it with GONE, which also
     * drops the space it takes.
     */
    private boolean iconVisibility;

    public NavDrawerMenuRecylerAdapter(Context context, List<String> navDrawerItemList, boolean iconVisibility, View.OnClickListener onClickListener) {
        this.context = context;
        itemList = navDrawerItemList;
        this.iconVisibility = iconVisibility;
        this.onClickListener = onClickListener;
    }

    @Override
    public Viewholder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.nav_drawer_item_layout, parent, false);
        return new Viewholder(view);
    }

    @Override
    public void onBindViewHolder(final Viewholder holder, int position) {
        String itemName = itemList.get(position);
        holder.tvNavDrawerItemName.setText(itemName);
        // Set on every bind, because a recycled holder would otherwise keep the visibility it
        // already had.
        holder.ivNavDrawerItemIcon.setVisibility(iconVisibility ? View.VISIBLE : View.GONE);
        holder.llNavDrawerItem.setOnClickListener(onClickListener);
        holder.llNavDrawerItem.setTag(itemName);
    }

    @Override
    public int getItemCount() {
        // There is no null check here, so the list must be non-null before the RecyclerView asks
        // for its size.
        return itemList.size();
    }

    public class Viewholder extends RecyclerView.ViewHolder {
        private TextView tvNavDrawerItemName;
        private LinearLayout llNavDrawerItem;
        private ImageView ivNavDrawerItemIcon;

        public Viewholder(View itemView) {
            super(itemView);
            llNavDrawerItem = itemView.findViewById(R.id.llNavDrawerItem);
            tvNavDrawerItemName = itemView.findViewById(R.id.tvNavDrawerItemName);
            ivNavDrawerItemIcon = itemView.findViewById(R.id.ivNavDrawerItemIcon);
        }
    }
}
