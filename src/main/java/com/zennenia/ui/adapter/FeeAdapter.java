/*
 * Shows fee receipt records read-only. Each ResFeeRecordModel.MessageBean becomes one row whose
 * six TextViews hold the centre code, registration number, receipt id, date, receipt number and
 * received amount. Each value passes through Utils.isValidString before display. The constructor
 * sets no click listener, and binding attaches none.
 */
package com.zennenia.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zennenia.R;
import com.zennenia.rest.restModel.resModel.ResFeeRecordModel;
import com.zennenia.utility.Utils;

import java.util.List;

public class FeeAdapter extends RecyclerView.Adapter<FeeAdapter.Viewholder> {
    /**
     * Public, so outside code can replace the list. The adapter reads it on every bind and every
     * count.
     */
    public List<ResFeeRecordModel.MessageBean> itemList;
    private View.OnClickListener onClickListener;
    private Context context;

    public FeeAdapter(Context context, List<ResFeeRecordModel.MessageBean> itemList) {
        this.context = context;
        this.itemList = itemList;
    }

    @Override
    public Viewholder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.fee_item_layout, parent, false);
        return new Viewholder(view);
    }

    @Override
    public void onBindViewHolder(final Viewholder holder, int position) {

        ResFeeRecordModel.MessageBean messageBean = itemList.get(position);
        // A null record is skipped, leaving the recycled row's six fields with the values of
        // whichever record it showed last.
        if (messageBean != null) {
            holder.tvCenterCode.setText(Utils.isValidString(messageBean.getCentercode()));
            holder.tvRegNo.setText(Utils.isValidString(messageBean.getRegno()));
            holder.tvRecId.setText(Utils.isValidString(messageBean.getReceiptsid()));
            holder.tvDate.setText(Utils.isValidString(messageBean.getDate()));
            holder.tvRecNo.setText(Utils.isValidString(messageBean.getReceiptno()));
            // The amount is shown as the bean returns it, with no currency or number formatting
            // applied here.
            holder.tvRecAmt.setText(Utils.isValidString(messageBean.getReceivedamount()));
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows.
        return itemList != null ? itemList.size() : 0;
    }

    public class Viewholder extends RecyclerView.ViewHolder {
        /**
         * Looked up once per holder, so binding only sets text and never searches the view tree.
         */
        private TextView tvCenterCode, tvRegNo, tvRecId, tvDate, tvRecNo, tvRecAmt;

        public Viewholder(View itemView) {
            super(itemView);
            tvCenterCode = (TextView) itemView.findViewById(R.id.tvCenterCode);
            tvRegNo = (TextView) itemView.findViewById(R.id.tvRegNo);
            tvRecId = (TextView) itemView.findViewById(R.id.tvRecId);
            tvDate = (TextView) itemView.findViewById(R.id.tvDate);
            tvRecNo = (TextView) itemView.findViewById(R.id.tvRecNo);
            tvRecAmt = (TextView) itemView.findViewById(R.id.tvRecAmt);
        }
    }
}
