/*
 * Lets the user apply for a job with a PDF resume, or view an application already on file. On
 * start, loadData asks the server for the user's career record. If the reply holds one, its first
 * entry fills the form and locks it read-only, and a download icon replaces the apply button.
 * Otherwise the user fills in job, location and salary, may pick a PDF through the system chooser,
 * and submits a multipart request. A reply to the submission calls loadData again, so the screen
 * switches to the read-only view of the new record.
 */
package com.zennenia.ui.fragment;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.zennenia.R;
import com.zennenia.base.BaseFragment;
import com.zennenia.preference.CustSharePreference;
import com.zennenia.rest.Rest;
import com.zennenia.rest.restModel.reqModel.ReqCertificateModel;
import com.zennenia.rest.restModel.resModel.ResApplyForJob;
import com.zennenia.rest.restModel.resModel.ResCarriereModel;
import com.zennenia.utility.Utils;

import java.io.File;
import java.util.HashMap;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ApplyForJobFrg extends BaseFragment implements View.OnClickListener, Callback {
    /**
     * This request code lets onActivityResult recognise the result of the PDF picker.
     */
    private static final int SELECT_PDF = 112;
    private Rest rest;
    private EditText edtRemark, edtExpectedSalary, edtPreferedLocation, edtApplyForJob;
    private TextView edtResume, tvApplyNow;
    private ImageView ivDownload;
    /**
     * docPath holds the local path of the picked PDF for upload. downloadResume holds the server's
     * resume value and is set only once a record is shown.
     */
    private String docPath, downloadResume;

    @Override
    public int getLayoutResourceId() {
        return R.layout.frg_apply_for_job;
    }

    @Override
    public void initializeComponent() {
        rest = new Rest(getActivity(), this);
        edtRemark = (EditText) getView().findViewById(R.id.edtRemark);
        edtResume = (TextView) getView().findViewById(R.id.edtResume);
        edtExpectedSalary = (EditText) getView().findViewById(R.id.edtExpectedSalary);
        edtPreferedLocation = (EditText) getView().findViewById(R.id.edtPreferedLocation);
        edtApplyForJob = (EditText) getView().findViewById(R.id.edtApplyForJob);
        tvApplyNow = (TextView) getView().findViewById(R.id.tvApplyNow);
        ivDownload = (ImageView) getView().findViewById(R.id.ivDownload);

        edtResume.setOnClickListener(this);
        tvApplyNow.setOnClickListener(this);
        ivDownload.setOnClickListener(this);
        loadData();
    }

    private void loadData() {
        ReqCertificateModel reqCertificateModel = new ReqCertificateModel();
        // The registration number comes from the stored user data, which the dashboard screen
        // saves.
        reqCertificateModel.regno = Utils.isValidString(CustSharePreference.getUserData().getRegno());
        rest.showCarrierRequest(reqCertificateModel, true);
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.edtResume:
                Intent intent = new Intent();
                // The MIME filter limits the chooser to PDF documents; the result comes back to
                // onActivityResult under SELECT_PDF.
                intent.setType("application/pdf");
                intent.setAction(Intent.ACTION_GET_CONTENT);
                startActivityForResult(Intent.createChooser(intent, "Select a PDF "), SELECT_PDF);
                break;
            case R.id.ivDownload:
                // downloadResume stays null until setDataInUi runs, so a tap before a record loads
                // does nothing.
                if (downloadResume != null)
                    Utils.downloadPdf(downloadResume, "resume");
                break;
            case R.id.tvApplyNow:
                if (validation())
                    calltoApi();
                break;
        }
    }

    private void calltoApi() {
        // The file part stays null when no PDF was picked or the picked path no longer exists. In
        // that case null is passed to reqApplyForJob in place of the file.
        MultipartBody.Part file = null;
        if (docPath != null) {
            File f = new File(docPath);
            if (f.exists()) {
                RequestBody requestFile = RequestBody.create(MediaType.parse("application/pdf"), f);
                // The form field is named "file", and the PDF's own file name is sent as its
                // filename.
                file = MultipartBody.Part.createFormData("file", f.getName(), requestFile);
            }
        }
        RequestBody job = rest.createPartFromString(Utils.isValidString(edtApplyForJob.getText().toString().trim()));
        RequestBody location = rest.createPartFromString(Utils.isValidString(edtPreferedLocation.getText().toString().trim()));
        RequestBody salary = rest.createPartFromString(Utils.isValidString(edtExpectedSalary.getText().toString().trim()));
        RequestBody remark = rest.createPartFromString(Utils.isValidString(edtRemark.getText().toString().trim()));
        // This registration number matches the one loadData sends, so the reload after submitting
        // fetches the same user's record.
        RequestBody regno = rest.createPartFromString(Utils.isValidString(CustSharePreference.getUserData().getRegno()));
        RequestBody submit = rest.createPartFromString("submit");

        // Each text value is keyed by the name of the form field it fills, and all six go into the
        // request together with the optional file part.
        HashMap<String, RequestBody> mHashmap = new HashMap<String, RequestBody>();
        mHashmap.put("job", job);
        mHashmap.put("location", location);
        mHashmap.put("salary", salary);
        mHashmap.put("submit", submit);
        mHashmap.put("remark", remark);
        mHashmap.put("regno", regno);
        rest.reqApplyForJob(mHashmap, file, true);
    }

    private boolean validation() {
        // The checks run in the order job, location, salary. The first empty field shows its
        // message, takes focus and ends the check, so only one error appears at a time. Remark and
        // resume are optional.
        boolean checkFlag;
        if (TextUtils.isEmpty(edtApplyForJob.getText().toString().trim())) {
            Utils.showErroeDialog(getResources().getString(R.string.Please_enter_apply_for_job));
            checkFlag = false;
            edtApplyForJob.requestFocus();
        } else if (TextUtils.isEmpty(edtPreferedLocation.getText().toString().trim())) {
            Utils.showErroeDialog(getResources().getString(R.string.Please_enter_location));
            checkFlag = false;
            edtPreferedLocation.requestFocus();
        } else if (TextUtils.isEmpty(edtExpectedSalary.getText().toString().trim())) {
            Utils.showErroeDialog(getResources().getString(R.string.Please_enter_expexted_salary));
            checkFlag = false;
            edtExpectedSalary.requestFocus();
        } else
            checkFlag = true;

        return checkFlag;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A cancelled picker leaves both docPath and the resume label unchanged.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case SELECT_PDF:
                    Uri selectedUri_PDF = data.getData();
                    // Utils.getPath turns the content Uri into a file path, and that path is shown
                    // as the resume label.
                    docPath = Utils.getPath(getActivity(), selectedUri_PDF);
                    edtResume.setText(Utils.isValidString(docPath));
                    break;
            }

        }
    }

    @Override
    public void onResponse(Call call, Response response) {
        Utils.isValidResponse(response, true);
        Utils.dismissProgressdialog();
        Object obj = response.body();
        if (obj instanceof ResApplyForJob) {
            // The application is saved: show it as the screen does on entry
            loadData();

        } else if (obj instanceof ResCarriereModel) {
            ResCarriereModel resCarriereModel = (ResCarriereModel) obj;
            if (resCarriereModel != null) {
                // Only the first entry is shown. A missing or empty list leaves the form editable,
                // which is how a user with no application gets the input form.
                if (resCarriereModel.getMessage() != null && resCarriereModel.getMessage().size() > 0) {
                    ResCarriereModel.MessageBean messageBean = resCarriereModel.getMessage().get(0);
                    if (messageBean != null) {
                        setDataInUi(messageBean);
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

    // An existing application is shown read-only, with the resume offered for download
    private void setDataInUi(ResCarriereModel.MessageBean messageBean) {
        if (messageBean != null) {
            // Passing resource 0 removes each input's background, so the values read as plain
            // text.
            edtRemark.setBackgroundResource(0);
            edtRemark.setText(Utils.isValidString(messageBean.getRemark()));
            edtResume.setBackgroundResource(0);
            edtResume.setText(Utils.isValidString(messageBean.getResume()));
            edtExpectedSalary.setBackgroundResource(0);
            edtExpectedSalary.setText(Utils.isValidString(messageBean.getSalary()));
            edtPreferedLocation.setBackgroundResource(0);
            edtPreferedLocation.setText(Utils.isValidString(messageBean.getLocation()));
            edtApplyForJob.setBackgroundResource(0);
            edtApplyForJob.setText(Utils.isValidString(messageBean.getJob()));
            // Hiding the apply button and the resume picker removes any way to submit again from
            // this screen.
            tvApplyNow.setVisibility(View.GONE);
            ivDownload.setVisibility(View.VISIBLE);
            edtResume.setVisibility(View.GONE);
            downloadResume = messageBean.getResume();
            edtResume.setEnabled(false);
            edtApplyForJob.setEnabled(false);
            edtPreferedLocation.setEnabled(false);
            edtExpectedSalary.setEnabled(false);
            edtRemark.setEnabled(false);
        }
    }
}
