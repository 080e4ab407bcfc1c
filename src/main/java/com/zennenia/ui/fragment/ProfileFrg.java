/*
 * Shows the profile for the registration number stored under the "regno" preference key.
 * initializeComponent binds seventeen labels and an image view, then loadData sends the request.
 * onResponse takes the first entry of the reply, and setDataInUi writes one field into each label
 * and loads the photo. Nothing is read from a cache, so the labels show their layout text until a
 * reply arrives.
 */
package com.zennenia.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.zennenia.R;
import com.zennenia.base.BaseFragment;
import com.zennenia.preference.CustSharePreference;
import com.zennenia.rest.Rest;
import com.zennenia.rest.restModel.reqModel.ReqCertificateModel;
import com.zennenia.rest.restModel.resModel.ResProfileModel;
import com.zennenia.utility.Utils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ProfileFrg extends BaseFragment implements View.OnClickListener, Callback {

    /**
     * Built in initializeComponent with this fragment as its Retrofit Callback, so profile replies
     * come back to onResponse.
     */
    private Rest rest;
    private TextView tvMobileNo;
    private TextView tvCenterCode;
    private TextView tvTotalFee;
    private TextView tvCourse;
    private TextView tvName;
    private TextView tvRegNo;
    private TextView tvService;
    private TextView tvCourseFee;
    private TextView tvSoftwareCover;
    private TextView tvOfficeNo;
    private TextView tvResiNo;
    private TextView tvCollage;
    private TextView tvQualification;
    private TextView tvDob;
    private TextView tvFatherName;
    private TextView tvCenterName;
    private TextView tvRegDate;
    private ImageView ivProfile;

    @Override
    public int getLayoutResourceId() {
        return R.layout.profile_fragment;
    }

    @Override
    public void initializeComponent() {
        rest = new Rest(getActivity(), this);

        tvMobileNo = (TextView) getView().findViewById(R.id.tvMobileNo);
        tvCenterCode = (TextView) getView().findViewById(R.id.tvCenterCode);
        tvTotalFee = (TextView) getView().findViewById(R.id.tvTotalFee);
        tvCourse = (TextView) getView().findViewById(R.id.tvCourse);
        tvName = (TextView) getView().findViewById(R.id.tvName);
        tvRegNo = (TextView) getView().findViewById(R.id.tvRegNo);
        tvService = (TextView) getView().findViewById(R.id.tvService);
        tvCourseFee = (TextView) getView().findViewById(R.id.tvCourseFee);
        tvSoftwareCover = (TextView) getView().findViewById(R.id.tvSoftwareCover);
        tvOfficeNo = (TextView) getView().findViewById(R.id.tvOfficeNo);
        tvResiNo = (TextView) getView().findViewById(R.id.tvResiNo);
        tvCollage = (TextView) getView().findViewById(R.id.tvCollage);
        tvQualification = (TextView) getView().findViewById(R.id.tvQualification);
        tvDob = (TextView) getView().findViewById(R.id.tvDob);
        tvFatherName = (TextView) getView().findViewById(R.id.tvFatherName);
        tvCenterName = (TextView) getView().findViewById(R.id.tvCenterName);
        tvRegDate = (TextView) getView().findViewById(R.id.tvRegDate);
        ivProfile = (ImageView) getView().findViewById(R.id.ivProfile);
        // All views are found before the request goes out, because onResponse writes straight into
        // them.
        loadData();
    }

    private void loadData() {
        ReqCertificateModel reqCertificateModel = new ReqCertificateModel();
        // The request reuses ReqCertificateModel with only regno set; if no number was stored, the
        // preference helper's value for a missing key is sent as it is.
        reqCertificateModel.regno = CustSharePreference.getStringKeyvaluePrefs("regno");
        rest.profileRequest(reqCertificateModel, true);
    }

    @Override
    public void onResponse(Call call, Response response) {
        // The progress dialog closes for every reply, whatever its body holds.
        Utils.isValidResponse(response, true);
        Utils.dismissProgressdialog();

        Object obj = response.body();
        // Bodies of other types, null bodies and empty message lists leave the screen unchanged;
        // only index 0 is shown, and any further entries are skipped.
        if (obj instanceof ResProfileModel) {
            ResProfileModel resProfileModel = (ResProfileModel) obj;
            if (resProfileModel != null && resProfileModel.getMessage() != null && resProfileModel.getMessage().size() > 0) {
                ResProfileModel.MessageBean userModel = resProfileModel.getMessage().get(0);
                if (userModel != null) {
                    setDataInUi(userModel);
                }
            }
        }
    }

    /**
     * Each value passes through Utils.isValidString before display. The photo is loaded through
     * Utils.loadImage.
     */
    private void setDataInUi(ResProfileModel.MessageBean userModel) {
        // A null model writes nothing, so every label keeps its previous text.
        if (userModel != null) {
            tvTotalFee.setText(Utils.isValidString(userModel.getTotalFee()));
            tvCourse.setText(Utils.isValidString(userModel.getNameOfCourse()));
            tvName.setText(Utils.isValidString(userModel.getStudentName()));
            tvRegNo.setText(Utils.isValidString(userModel.getRegistrationNo()));
            tvCenterCode.setText(Utils.isValidString(userModel.getCentercode()));
            tvMobileNo.setText(Utils.isValidString(userModel.getMobileNo()));
            tvService.setText(Utils.isValidString(userModel.getAddServiceTax()));
            tvCourseFee.setText(Utils.isValidString(userModel.getCourseFee()));
            tvSoftwareCover.setText(Utils.isValidString(userModel.getSoftwareCovered()));
            tvOfficeNo.setText(Utils.isValidString(userModel.getOfficeNo()));
            tvResiNo.setText(Utils.isValidString(userModel.getResidentialNo()));
            tvCollage.setText(Utils.isValidString(userModel.getCollegeWorkplace()));
            tvQualification.setText(Utils.isValidString(userModel.getQulification()));
            tvDob.setText(Utils.isValidString(userModel.getDOB()));
            tvFatherName.setText(Utils.isValidString(userModel.getFatherName()));
            tvCenterName.setText(Utils.isValidString(userModel.getCenterName()));
            tvRegDate.setText(Utils.isValidString(userModel.getRegDate()));
            // The photo is loaded with the activity as context, so the fragment must still be
            // attached when the reply arrives.
            Utils.loadImage(getActivity(),userModel.getImage(),ivProfile);
        }
    }

    /**
     * A failed request changes nothing on screen, and the labels keep their layout text; the user
     * is told.
     */
    @Override
    public void onFailure(Call call, Throwable t) {
        Utils.dismissProgressdialog();
        Utils.showRequestFailed();
    }
}
