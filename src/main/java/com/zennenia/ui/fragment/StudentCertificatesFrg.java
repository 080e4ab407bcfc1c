/*
 * Shows the signed-in student's certificate. On setup, the fragment requests it by the
 * registration number kept in the stored user data, and the reply comes back to onResponse.
 * Picasso loads the first entry's image into ivCertificate, and only when that load succeeds are
 * the detail texts filled and their frame made visible. A failed image load shows a placeholder
 * and hides the frame, and a failed request only closes the progress dialog and reports the
 * failure.
 */
package com.zennenia.ui.fragment;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.zennenia.R;
import com.zennenia.base.BaseFragment;
import com.zennenia.preference.CustSharePreference;
import com.zennenia.rest.Rest;
import com.zennenia.rest.restModel.reqModel.ReqCertificateModel;
import com.zennenia.rest.restModel.resModel.ResCertificateModel;
import com.zennenia.utility.Utils;
import com.squareup.picasso.Picasso;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class StudentCertificatesFrg extends BaseFragment implements View.OnClickListener, Callback {

    private ImageView ivCertificate;
    private TextView tvName, tvSonOf, tvCourseName, tvRegNo, tvGrade, tvTrainingCentre, tvCourseTitle;
    /**
     * Frame around the detail texts. setInUi shows it; image failures hide it.
     */
    private FrameLayout flayout;

    private Rest rest;

    @Override
    public int getLayoutResourceId() {
        return R.layout.student_cer_frg;
    }

    @Override
    public void initializeComponent() {

        // Created before loadData, which sends its request through it.
        rest = new Rest(getActivity(), this);
        ivCertificate = (ImageView) getView().findViewById(R.id.ivCertificate);
        flayout = (FrameLayout) getView().findViewById(R.id.flayout);
        tvName = (TextView) getView().findViewById(R.id.tvName);
        tvSonOf = (TextView) getView().findViewById(R.id.tvSonOf);
        tvCourseName = (TextView) getView().findViewById(R.id.tvCourseName);
        tvRegNo = (TextView) getView().findViewById(R.id.tvRegNo);
        tvGrade = (TextView) getView().findViewById(R.id.tvGrade);
        tvTrainingCentre = (TextView) getView().findViewById(R.id.tvTrainingCentre);
        tvCourseTitle = (TextView) getView().findViewById(R.id.tvCourseTitle);

        loadData();
    }

    private void loadData() {
        ReqCertificateModel reqCertificateModel = new ReqCertificateModel();
        // Reads the number from the stored user data and passes it through Utils.isValidString
        // before sending.
        reqCertificateModel.regno = Utils.isValidString(CustSharePreference.getUserData().getRegno());
        rest.certificateRequest(reqCertificateModel, true);
    }

    /**
     * No view registers this listener here, so nothing happens on click.
     */
    @Override
    public void onClick(View v) {

    }

    @Override
    public void onResponse(Call call, Response response) {
        // The validity result is not used. A body of any other type, or a null body, leaves the
        // screen untouched.
        Utils.isValidResponse(response, true);
        Utils.dismissProgressdialog();
        Object obj = response.body();

        if (obj instanceof ResCertificateModel) {
            final ResCertificateModel resCertificateModel = (ResCertificateModel) obj;
            if (resCertificateModel != null && resCertificateModel.getMessage() != null && resCertificateModel.getMessage().size() > 0) {
                // The details are filled only after the image loads. If the load fails, or can't
                // start, a placeholder is shown and the detail frame is hidden.
                try{
                    Picasso
                            .with(getActivity())
                            .load(Utils.isValidString(resCertificateModel.getMessage().get(0).getImages()))
                            .into(ivCertificate, new com.squareup.picasso.Callback() {
                        @Override
                        public void onSuccess() {
                            setInUi(resCertificateModel);
                        }

                        @Override
                        public void onError() {
                            ivCertificate.setImageResource(R.mipmap.noimage);
                            flayout.setVisibility(View.GONE);
                        }
                    });
                }catch (Exception e){
                    ivCertificate.setImageResource(R.mipmap.noimage);
                    flayout.setVisibility(View.GONE);
                }
            }
        }
    }

    /**
     * Fills the texts from the first entry, the same one whose image was loaded, so the picture
     * and details match. Each value is shown after a ": " prefix, and the frame is shown only when
     * an entry exists.
     */
    private void setInUi(ResCertificateModel resCertificateModel) {
        if (resCertificateModel.getMessage() != null && resCertificateModel.getMessage().size() > 0) {
            ResCertificateModel.MessageBean data = resCertificateModel.getMessage().get(0);
            tvName.setText(": " + data.getStudent());
            tvSonOf.setText(": " + data.getFather());
            tvCourseName.setText(": " + data.getSoftwares());
            tvRegNo.setText(": " + data.getRegNo());
            tvCourseTitle.setText(": " + data.getCourse());
            tvTrainingCentre.setText(": " + data.getTrainingCentre());
            tvGrade.setText(": " + data.getGrade());
            flayout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onFailure(Call call, Throwable t) {
        // On failure the progress dialog is closed and the user told; the screen stays empty.
        Utils.dismissProgressdialog();
        Utils.showRequestFailed();
    }

}
