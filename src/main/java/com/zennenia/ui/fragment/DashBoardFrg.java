/*
 * Shows the signed-in user's profile: registration number, name, course, total fee, mobile and
 * centre code. loadData sends the stored registration number and password. The first user in the
 * reply is saved as the current user data, shown in the fields, and its saved name becomes the
 * toolbar title. Other screens read this saved user data, for example the job application screen
 * for its registration number.
 */
package com.zennenia.ui.fragment;

import android.view.View;
import android.widget.TextView;

import com.zennenia.R;
import com.zennenia.base.BaseFragment;
import com.zennenia.model.UserModel;
import com.zennenia.preference.CustSharePreference;
import com.zennenia.rest.Rest;
import com.zennenia.rest.restModel.reqModel.ReqDashBoardModel;
import com.zennenia.rest.restModel.resModel.ResDashBoardModel;
import com.zennenia.ui.activities.DashboardMainActivity;
import com.zennenia.utility.Utils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class DashBoardFrg extends BaseFragment implements View.OnClickListener, Callback {
    private Rest rest;
    private TextView tvMobile, tvTotalFee, tvCenterCode, tvRegNo, tvName, tvCourse, tvReceipt;

    @Override
    public int getLayoutResourceId() {
        return R.layout.dashboard_fragment;
    }

    @Override
    public void initializeComponent() {
        rest = new Rest(getActivity(), this);
        tvMobile = (TextView) getView().findViewById(R.id.tvMobile);
        tvCenterCode = (TextView) getView().findViewById(R.id.tvCenterCode);
        tvReceipt = (TextView) getView().findViewById(R.id.tvReceipt);
        tvTotalFee = (TextView) getView().findViewById(R.id.tvTotalFee);
        tvCourse = (TextView) getView().findViewById(R.id.tvCourse);
        tvName = (TextView) getView().findViewById(R.id.tvName);
        tvRegNo = (TextView) getView().findViewById(R.id.tvRegNo);
        loadData();
    }

    private void loadData() {
        ReqDashBoardModel reqDashBoardModel = new ReqDashBoardModel();
        reqDashBoardModel.regno = CustSharePreference.getStringKeyvaluePrefs("regno");
        // The credentials come from the "regno" and "password" preferences, so a password changed
        // on another screen must be written back there first.
        reqDashBoardModel.password = CustSharePreference.getStringKeyvaluePrefs("password");
        reqDashBoardModel.submit = "submit";
        rest.dashboardRequest(reqDashBoardModel, true);
    }

    @Override
    public void onResponse(Call call, Response response) {
        Utils.isValidResponse(response, true);
        Utils.dismissProgressdialog();
        Object obj = response.body();
        if (obj instanceof ResDashBoardModel) {
            ResDashBoardModel resDashBoardModel = (ResDashBoardModel) obj;
            if (resDashBoardModel != null) {
                if (resDashBoardModel.getData() != null && resDashBoardModel.getData().size() > 0) {
                    // Only the first user in the data list is used. A missing or empty list leaves
                    // the fields blank and saves nothing.
                    UserModel userModel = resDashBoardModel.getData().get(0);
                    if (userModel != null) {
                        // The data must be saved before setDataInUi runs, because the toolbar name
                        // is read back from the saved data, not from userModel.
                        CustSharePreference.setUserData(userModel);
                        setDataInUi(userModel);
                    }
                }
            }
        }
    }

    private void setDataInUi(UserModel userModel) {
        if (userModel != null) {
            tvRegNo.setText(Utils.isValidString(userModel.getRegno()));
            tvName.setText(Utils.isValidString(userModel.getName()));
            tvCourse.setText(Utils.isValidString(userModel.getSoftware()));
            tvTotalFee.setText(Utils.isValidString(userModel.getTotalfee()));
            tvMobile.setText(Utils.isValidString(userModel.getMobile()));
            tvCenterCode.setText(Utils.isValidString(userModel.getCentercode()));

        }
        if (CustSharePreference.getUserData() != null)
            ((DashboardMainActivity) getActivity()).setToolBarName(CustSharePreference.getUserData().getName());
    }

    @Override
    public void onFailure(Call call, Throwable t) {
        Utils.dismissProgressdialog();
        Utils.showRequestFailed();
    }
}
