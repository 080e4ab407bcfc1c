/*
 * Collects a registration number and a mobile number, checks both locally, and sends a password
 * recovery request through Rest, with this activity acting as the Retrofit callback. onResponse
 * shows the first server message as a toast, and onFailure shows a generic failure; both first
 * dismiss the progress dialog. The back link opens LoginActivity and finishes this screen, so the
 * two screens replace each other rather than stacking.
 */
package com.zennenia.ui.activities;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.zennenia.R;
import com.zennenia.base.BaseSupportActivity;
import com.zennenia.rest.Rest;
import com.zennenia.rest.restModel.reqModel.ReqForgotPassModel;
import com.zennenia.rest.restModel.resModel.ResForgotModel;
import com.zennenia.utility.Utils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ForgotPassActivity extends BaseSupportActivity implements View.OnClickListener, Callback {
    private TextView tvBackLogin,tvRecover;
    private Rest rest;

    private EditText edtRegNo,edtMobileNo;

    @Override
    public int setView() {
        return R.layout.activity_forgot_pass;
    }

    @Override
    public void findView() {
        // This activity is passed as the Callback, which is how replies reach onResponse and
        // onFailure below.
        rest = new Rest(this, this);
        tvBackLogin = (TextView) findViewById(R.id.tvBackLogin);
        tvRecover = (TextView) findViewById(R.id.tvRecover);
        edtRegNo = (EditText) findViewById(R.id.edtRegNo);
        edtMobileNo = (EditText) findViewById(R.id.edtMobileNo);

        tvBackLogin.setOnClickListener(this);
        tvRecover.setOnClickListener(this);
    }

    @Override
    public void init() {

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tvBackLogin:
                Intent intent=new Intent(ForgotPassActivity.this,LoginActivity.class);
                startActivity(intent);
                finish();
                break;
            case R.id.tvRecover:
                // A request is sent only when both fields pass validation(). Otherwise nothing is
                // requested and focus moves to the failing field.
                if(validation()){
                    ReqForgotPassModel reqForgotPassModel=new ReqForgotPassModel();
                    reqForgotPassModel.cno=edtMobileNo.getText().toString().trim();
                    reqForgotPassModel.regno=edtRegNo.getText().toString().trim();
                    // A fixed "Recover" value is sent along with the two trimmed form fields.
                    reqForgotPassModel.submit="Recover";

                    rest.forgotPassRequest(reqForgotPassModel, true);
                }
                break;
        }
    }

    /**
     * Checks the registration number first and the phone number only if the first check passed, so
     * at most one field gets focus. Returns true only when both pass, and shows no error text
     * itself.
     */
    private boolean validation() {
        boolean validationFlag=true;
        if(!Utils.isValidRegistaionNo(edtRegNo.getText().toString().trim())){
            validationFlag=false;
            edtRegNo.requestFocus();
        }else if(!Utils.isValidPhoneNo(edtMobileNo.getText().toString().trim())){
            validationFlag=false;
            edtMobileNo.requestFocus();
        }

        return validationFlag;
    }

    @Override
    public void onResponse(Call call, Response response) {
        // The result of isValidResponse is not used here. A toast appears only when the call
        // succeeded, the body is a ResForgotModel and its message list has at least one entry, and
        // only the first entry is shown.
        Utils.isValidResponse(response, true);
        Utils.dismissProgressdialog();
        if(response.isSuccessful()){
            Object object=response.body();
            if(object instanceof ResForgotModel){
                try{
                    ResForgotModel resForgotModel=(ResForgotModel)object;
                    if(resForgotModel!=null && resForgotModel.getMessage()!=null && resForgotModel.getMessage().size()>0){
                        Utils.showToast(resForgotModel.getMessage().get(0));
                    }
                }catch (Exception e){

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
