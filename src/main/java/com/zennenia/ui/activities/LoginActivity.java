/*
 * Logs a student in by validating the registration number and password, sending them through Rest,
 * and then reading the reply in onResponse. A first message equal to "success" (ignoring case)
 * counts as a login: the entered registration number and password are written to
 * CustSharePreference, and DashboardMainActivity replaces this screen. Any other first message is
 * only shown as a toast. The forgot link swaps this screen for ForgotPassActivity and finishes
 * this one.
 */
package com.zennenia.ui.activities;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.zennenia.R;
import com.zennenia.base.BaseSupportActivity;
import com.zennenia.preference.CustSharePreference;
import com.zennenia.rest.Rest;
import com.zennenia.rest.restModel.reqModel.ReqLoginModel;
import com.zennenia.rest.restModel.resModel.ResLoginModel;
import com.zennenia.utility.Utils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class LoginActivity extends BaseSupportActivity implements View.OnClickListener, Callback {
    ImageView menu_icon, ivToolBack;
    private String regNo, password;
    private Rest rest;

    @Override
    public int setView() {
        return R.layout.activity_login;
    }

    private TextView tvLogin, tvForgot;
    private EditText edtRegNo, edtPass;


    @Override
    public void findView() {
        tvLogin = (TextView) findViewById(R.id.tvLogin);
        tvForgot = (TextView) findViewById(R.id.tvForgot);
        edtRegNo = (EditText) findViewById(R.id.edtRegNo);
        edtPass = (EditText) findViewById(R.id.edtPass);
        menu_icon = (ImageView) findViewById(R.id.menu_icon);
        ivToolBack = (ImageView) findViewById(R.id.ivToolBack);
        // On this screen the toolbar shows the back arrow, which calls onBackPressed, and hides
        // the menu icon.
        ivToolBack.setVisibility(View.VISIBLE);
        menu_icon.setVisibility(View.GONE);

        // This activity is the callback, so the login reply arrives in onResponse below.
        rest = new Rest(this, this);

        ivToolBack.setOnClickListener(this);
        tvLogin.setOnClickListener(this);
        tvForgot.setOnClickListener(this);
    }

    @Override
    public void init() {

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ivToolBack:
                onBackPressed();
                break;
            case R.id.tvLogin:
                if (checkValidation()) {

                    callToApi();
                }
                break;

            case R.id.tvForgot:
                Intent intent = new Intent(LoginActivity.this, ForgotPassActivity.class);
                startActivity(intent);
                finish();
                break;

        }
    }

    /**
     * The registration number is trimmed, but the password is sent exactly as typed. This matches
     * checkValidation, which validates the untrimmed password, so leading or trailing spaces in a
     * password are kept.
     */
    private void callToApi() {

        ReqLoginModel reqLoginModel = new ReqLoginModel();
        reqLoginModel.regno = edtRegNo.getText().toString().trim();
        reqLoginModel.password = edtPass.getText().toString();
        reqLoginModel.submit = "Log in";

        rest.loginRequest(reqLoginModel, true);
    }

    /**
     * The registration number is checked before the password. The first failing field gets focus,
     * and the other field is not checked.
     */
    private boolean checkValidation() {
        boolean loginFlag = true;
        if (!Utils.isValidRegistaionNo(edtRegNo.getText().toString().trim())) {
            edtRegNo.requestFocus();
            loginFlag = false;
        } else if (!Utils.isValidPassword(edtPass.getText().toString())) {
            edtPass.requestFocus();
            loginFlag = false;
        }

        return loginFlag;
    }

    @Override
    public void onResponse(Call call, Response response) {
        // The return value of isValidResponse is ignored; the body is read only when isSuccessful
        // is true.
        Utils.isValidResponse(response, true);
        Utils.dismissProgressdialog();
        if (response.isSuccessful()) {
            Object object = response.body();
            if (object instanceof ResLoginModel) {
                ResLoginModel resLoginModel = (ResLoginModel) object;
                if (resLoginModel != null && resLoginModel.getMessage() != null && resLoginModel.getMessage().size() > 0) {

                    // "Success" and "SUCCESS" both pass this check. For example, a message list of
                    // ["success"] saves the credentials and opens the dashboard, while any other
                    // first entry only shows that entry as a toast.
                    if (resLoginModel.getMessage().get(0).equalsIgnoreCase("success")) {
                        // These values are read from the fields when the reply arrives, not from
                        // the request model that was sent.
                        CustSharePreference.setStringKeyvaluePrefs("regno", edtRegNo.getText().toString().trim());
                        CustSharePreference.setStringKeyvaluePrefs("password", edtPass.getText().toString());

                        Utils.showToast(Utils.isValidString(resLoginModel.getMessage().get(0)));

                        // Calling finish() after starting the dashboard removes login from the
                        // back stack, so pressing back on the dashboard does not return here.
                        Intent intent = new Intent(LoginActivity.this, DashboardMainActivity.class);
                        startActivity(intent);
                        finish();
                    } else {
                        Utils.showToast(Utils.isValidString(resLoginModel.getMessage().get(0)));
                    }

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
