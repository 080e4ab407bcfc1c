/*
 * Shows job vacancies read-only from ResVacancyModel.DataBean entries: company, experience,
 * location, and the key skills, which fill both the post line and the labelled skills line. No
 * click listener is attached to any row.
 */
package com.zennenia.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zennenia.R;
import com.zennenia.rest.restModel.resModel.ResVacancyModel;
import com.zennenia.utility.Utils;

import java.util.List;

public class VacancyAdapter extends RecyclerView.Adapter<VacancyAdapter.Viewholder> {
    private Context context;
    private List<ResVacancyModel.DataBean> itemList;
    private View.OnClickListener onClickListener;

    public VacancyAdapter(Context context, List<ResVacancyModel.DataBean> itemList) {
        this.context = context;
        this.itemList = itemList;
    }

    @Override
    public Viewholder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_vacancy_layout, parent, false);
        return new Viewholder(view);
    }

    @Override
    public void onBindViewHolder(final Viewholder holder, int position) {

        // There is no null check on the bean here, so every entry in the list must be non-null.
        holder.tvCompanyName.setText(Utils.isValidString(itemList.get(position).getCompany()));
        holder.tvPost.setText(Utils.isValidString(itemList.get(position).getKeyskills()));
        // A null experience becomes Fresher before the label is added, so a bean with no
        // experience shows "Experience : Fresher". A value such as "2 years" shows "Experience : 2
        // years".
        holder.tvexp.setText("Experience : " + Utils.isValidString(itemList.get(position).getExperience() == null ? "Fresher" : itemList.get(position).getExperience()));
        holder.tvlocation.setText(Utils.isValidString(itemList.get(position).getLocation()));
        holder.tvKeySkils.setText("KeySkils : " + Utils.isValidString(itemList.get(position).getKeyskills()));

    }

    @Override
    public int getItemCount() {
        // Zero rows when the list is null.
        return itemList != null ? itemList.size() : 0;
    }

    public class Viewholder extends RecyclerView.ViewHolder {
        private TextView tvCompanyName, tvPost, tvexp, tvlocation, tvKeySkils;

        public Viewholder(View itemView) {
            super(itemView);
            tvCompanyName = (TextView) itemView.findViewById(R.id.tvCompanyName);
            tvPost = (TextView) itemView.findViewById(R.id.tvPost);
            tvexp = (TextView) itemView.findViewById(R.id.tvexp);
            tvlocation = (TextView) itemView.findViewById(R.id.tvlocation);
            tvKeySkils = (TextView) itemView.findViewById(R.id.tvKeySkils);
        }
    }
}
