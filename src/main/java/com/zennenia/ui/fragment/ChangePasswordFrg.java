/*
 * Lets the signed-in user change their password. Tapping submit validates the three fields, then
 * sends them with the stored registration number and a fixed submit value. The server's first
 * message is shown as a toast, and the new password is saved to preferences, where the dashboard
 * request reads it back.
 */
package com.zennenia.ui.fragment;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.zennenia.R;
import com.zennenia.base.BaseFragment;
import com.zennenia.preference.CustSharePreference;
import com.zennenia.rest.Rest;
import com.zennenia.rest.restModel.reqModel.ReqChangePassModel;
import com.zennenia.rest.restModel.resModel.ResChangePassModel;
import com.zennenia.utility.Utils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ChangePasswordFrg extends BaseFragment implements View.OnClickListener, Callback {

    private Rest rest;
    private EditText edtConfPass, edtNewPass, edtOldPass;
    private TextView tvSubmit;

    @Override
    public int getLayoutResourceId() {
        return R.layout.frg_change_password;
    }

    @Override
    public void initializeComponent() {
        rest = new Rest(getActivity(), this);
        edtConfPass = (EditText) getView().findViewById(R.id.edtConfPass);
        edtNewPass = (EditText) getView().findViewById(R.id.edtNewPass);
        edtOldPass = (EditText) getView().findViewById(R.id.edtOldPass);

        tvSubmit = (TextView) getView().findViewById(R.id.tvSubmit);
        tvSubmit.setOnClickListener(ChangePasswordFrg.this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tvSubmit:
                if (isValidation()) {
                    ReqChangePassModel reqChangePassModel = new ReqChangePassModel();
                    // The values are trimmed before sending, but validation checks the untrimmed
                    // new and confirm text.
                    reqChangePassModel.cpass = edtConfPass.getText().toString().trim();
                    reqChangePassModel.pass=edtNewPass.getText().toString().trim();
                    reqChangePassModel.oldpass=edtOldPass.getText().toString().trim();
                    reqChangePassModel.submit="submit";
                    // The registration number comes from the "regno" preference, not from the
                    // saved user data object.
                    reqChangePassModel.regno = CustSharePreference.getStringKeyvaluePrefs("regno");
                    rest.changePasswordRequest(reqChangePassModel,true);
                }
                break;
        }
    }

    private boolean isValidation() {
        // The flag starts false, so only the final branch approves the form. A blank old password
        // shows its own message. The other two failures only move focus here, and any message for
        // them comes from the Utils checks.
        boolean validationFlag = false;
        if (TextUtils.isEmpty(edtOldPass.getText().toString().trim())) {
            Utils.showErroeDialog(getResources().getString(R.string.please_enter_old_password));
        }  else if (!Utils.isValidPassword(getActivity(), edtNewPass.getText().toString())) {
            edtNewPass.requestFocus();
        } else if (!Utils.isValidConfirmPassword(getActivity(), edtNewPass.getText().toString(), edtConfPass.getText().toString())) {
            edtConfPass.requestFocus();
        } else
            validationFlag = true;
        return validationFlag;
    }

    @Override
    public void onResponse(Call call, Response response) {
        Utils.isValidResponse(response, true);
        Utils.dismissProgressdialog();
        Object obj = response.body();
        if (obj instanceof ResChangePassModel) {
            ResChangePassModel resChangePassModel = (ResChangePassModel) obj;
            if (resChangePassModel != null) {
                // The password is saved only when the reply carries at least one message. It is
                // read from the field at that moment, so the field must not change while the
                // request is in flight.
                if (resChangePassModel.getMessage() != null && resChangePassModel.getMessage().size() > 0){
                    Utils.showToast(resChangePassModel.getMessage().get(0));
                    // The dashboard sends this "password" value with its request, so it has to
                    // match the server's new password.
                    CustSharePreference.setStringKeyvaluePrefs("password",edtNewPass.getText().toString().trim());
                }
            }

        }
    }

    @Override
    public void onFailure(Call call, Throwable t) {
        Utils.dismissProgressdialog();
        Utils.showRequestFailed();
    }
}
