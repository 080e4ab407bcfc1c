/*
 * Shows the stored student's day-wise schedule and downloads a day's file when its row is tapped.
 * On start, the list's layout is set, then a schedule request carrying the student's regno goes
 * out through Rest, with this fragment as the callback. Because rcvSchedule is assigned before the
 * request, onResponse can fill it. A reply whose body is a ResDayWiseScheduleModel becomes a
 * StudentDesignAdapter titled with the day-wise schedule string. A failed request dismisses the
 * progress dialog and shows the connection toast.
 */
package com.zennenia.ui.fragment;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.zennenia.R;
import com.zennenia.base.BaseFragment;
import com.zennenia.model.ImageDetailModel;
import com.zennenia.preference.CustSharePreference;
import com.zennenia.rest.Rest;
import com.zennenia.rest.restModel.reqModel.ReqGetStudentDesigne;
import com.zennenia.rest.restModel.resModel.ResDayWiseScheduleModel;
import com.zennenia.ui.adapter.StudentDesignAdapter;
import com.zennenia.utility.Utils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The stored student's day-wise schedule; a tap downloads that day's file.
 */
public class OurChannelFrg extends BaseFragment implements View.OnClickListener, Callback {
    private RecyclerView rcvSchedule;

    @Override
    public int getLayoutResourceId() {
        return R.layout.frg_our_channel;
    }

    @Override
    public void initializeComponent() {
        rcvSchedule = (RecyclerView) getView().findViewById(R.id.rcvSchedule);
        rcvSchedule.setLayoutManager(new LinearLayoutManager(getActivity()));
        ReqGetStudentDesigne reqGetStudentDesigne = new ReqGetStudentDesigne();
        // A student with no regno is sent "" rather than null.
        reqGetStudentDesigne.regno = Utils.isValidString(CustSharePreference.getUserData().getRegno());
        new Rest(getActivity(), this).dayWiseScheduleRequest(reqGetStudentDesigne, true);
    }

    @Override
    public void onClick(View v) {
        // The row's tag must be an ImageDetailModel. A row with no download data does nothing. A
        // null title saves the file as just ".pdf".
        if (v.getId() == R.id.llMain) {
            ImageDetailModel schedule = (ImageDetailModel) v.getTag();
            if (schedule.getDownloadData() != null) {
                Utils.downloadPdf(schedule.getDownloadData(), Utils.isValidString(schedule.getTitle()));
            }
        }
    }

    @Override
    public void onResponse(Call call, Response response) {
        // This call matters only for its toast on a bad reply. Whether the list fills depends on
        // the body type check below, so a failed or empty reply leaves the list unchanged.
        Utils.isValidResponse(response, true);
        Utils.dismissProgressdialog();
        Object obj = response.body();
        // A null body fails instanceof, so nothing is set.
        if (obj instanceof ResDayWiseScheduleModel) {
            rcvSchedule.setAdapter(new StudentDesignAdapter(getActivity(), ((ResDayWiseScheduleModel) obj).getMessage(), this,
                    getResources().getString(R.string.Day_wise_schedule)));
        }
    }

    @Override
    public void onFailure(Call call, Throwable t) {
        Utils.dismissProgressdialog();
        Utils.showRequestFailed();
    }
}
