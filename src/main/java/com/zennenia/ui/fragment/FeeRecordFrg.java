/*
 * Sends the stored student's regno as a fee record request when the view is made, and on a
 * ResFeeRecordModel reply attaches a new FeeAdapter holding the reply's message entries. The list
 * gets its layout manager before the request, so the adapter can be attached whenever the reply
 * arrives.
 */
package com.zennenia.ui.fragment;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.zennenia.R;
import com.zennenia.base.BaseFragment;
import com.zennenia.preference.CustSharePreference;
import com.zennenia.rest.Rest;
import com.zennenia.rest.restModel.reqModel.ReqCertificateModel;
import com.zennenia.rest.restModel.resModel.ResFeeRecordModel;
import com.zennenia.ui.adapter.FeeAdapter;
import com.zennenia.utility.Utils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The stored student's fee receipts.
 */
public class FeeRecordFrg extends BaseFragment implements Callback {
    private RecyclerView rcvFeeList;

    @Override
    public int getLayoutResourceId() {
        return R.layout.frg_fee_record;
    }

    @Override
    public void initializeComponent() {
        rcvFeeList = (RecyclerView) getView().findViewById(R.id.rcvFeeList);
        rcvFeeList.setLayoutManager(new LinearLayoutManager(getActivity()));
        // The fee request uses the certificate request shape, with only regno filled.
        ReqCertificateModel reqCertificateModel = new ReqCertificateModel();
        reqCertificateModel.regno = Utils.isValidString(CustSharePreference.getUserData().getRegno());
        new Rest(getActivity(), this).feeRecordDetailRequest(reqCertificateModel, true);
    }

    @Override
    public void onResponse(Call call, Response response) {
        Utils.isValidResponse(response, true);
        Utils.dismissProgressdialog();
        Object obj = response.body();
        if (obj instanceof ResFeeRecordModel) {
            // A new adapter is set for each reply instead of updating one; another body type, or
            // null, leaves the list without an adapter.
            rcvFeeList.setAdapter(new FeeAdapter(getActivity(), ((ResFeeRecordModel) obj).getMessage()));
        }
    }

    @Override
    public void onFailure(Call call, Throwable t) {
        // Failure closes the progress dialog the request opened and shows the generic message; the
        // list stays without an adapter.
        Utils.dismissProgressdialog();
        Utils.showRequestFailed();
    }
}
