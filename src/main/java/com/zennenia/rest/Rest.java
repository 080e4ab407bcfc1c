package com.zennenia.rest;

import android.content.Context;
import android.support.annotation.NonNull;
import android.util.Log;

import com.zennenia.rest.restModel.reqModel.ReqAlbumModel;
import com.zennenia.rest.restModel.reqModel.ReqApplyForFranchies;
import com.zennenia.rest.restModel.reqModel.ReqCertificateModel;
import com.zennenia.rest.restModel.reqModel.ReqChangePassModel;
import com.zennenia.rest.restModel.reqModel.ReqDashBoardModel;
import com.zennenia.rest.restModel.reqModel.ReqDeleteStudentDesigne;
import com.zennenia.rest.restModel.reqModel.ReqForgotPassModel;
import com.zennenia.rest.restModel.reqModel.ReqGetStudentDesigne;
import com.zennenia.rest.restModel.reqModel.ReqLoginModel;
import com.zennenia.rest.restModel.reqModel.ReqTrainingInsert;
import com.zennenia.utility.Utils;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Callback;

/**
 * Handle all the requests of REST APIs
 */

public class Rest {
    /**
     * Each instance is bound to one context and one callback. Every request made through an
     * instance reports to that same callback.
     */
    private Context ctx;
    private Callback callback;
    /**
     * Taken from RestAdapter when the field is initialized, before the constructor body runs.
     */
    private RestService restService = RestAdapter.getAdapter();
    private static final String MULTIPART_FORM_DATA = "multipart/form-data";
    /**
     * Empty; the constructor still calls it after both fields are set.
     */
    private void init() {

    }

    public static void printLog(String msg) {
        // Logs at error level under a fixed tag, whatever the message's severity.
        Log.e("TrainingApp : ", msg);
    }

    public Rest(Context ctx, Callback callback) {
        this.callback = callback;
        this.ctx = ctx;
        init();
    }

    // login request
    public void loginRequest(ReqLoginModel requestLoginModel, boolean showPBar) { // boolean showPBar -
        // true=to
        // show progress
        // bar,
        // false= not to show
        // progress bar
        if (Utils.isInterentAvaliable(ctx, true)) {
            // When the connectivity check fails, nothing is enqueued and the callback is never
            // called. The progress bar is shown only after the check passes.
            if (showPBar)
                Utils.showProgressBar(ctx, "Loading...");
            // enqueue returns at once and the response arrives later through the callback. Nothing
            // in this class hides the progress bar, so the callback side must do it.
            restService.login(getMapFromClass(requestLoginModel)).enqueue(callback);

        }
    }

    public void dashboardRequest(ReqDashBoardModel reqDashBoardModel, boolean showPBar) { // boolean showPBar -
        // true=to
        // show progress
        // bar,
        // false= not to show
        // progress bar
        if (Utils.isInterentAvaliable(ctx, true)) {
            if (showPBar)
                Utils.showProgressBar(ctx, "Loading...");
            restService.dashboard(getMapFromClass(reqDashBoardModel)).enqueue(callback);

        }
    }

    /**
     * Takes a ReqCertificateModel, so the profile call sends that model's field names as its form
     * keys.
     */
    public void profileRequest(ReqCertificateModel reqCertificateModel, boolean showPBar) { // boolean showPBar -
        //true=to show progress bar, false= not to show
        if (Utils.isInterentAvaliable(ctx, true)) {
            if (showPBar)
                Utils.showProgressBar(ctx, "Loading...");
            restService.profile(getMapFromClass(reqCertificateModel)).enqueue(callback);

        }
    }

    public void feeRecordDetailRequest(ReqCertificateModel reqCertificateModel, boolean showPBar) {
        if (Utils.isInterentAvaliable(ctx, true)) {
            if (showPBar)
                Utils.showProgressBar(ctx, "Loading...");
            restService.feeRecordDetail(getMapFromClass(reqCertificateModel)).enqueue(callback);

        }
    }

    public void forgotPassRequest(ReqForgotPassModel reqForgotPassModel, boolean showPBar) { // boolean showPBar -true=to show progress bar, false= not to show
        if (Utils.isInterentAvaliable(ctx, true)) {
            if (showPBar)
                Utils.showProgressBar(ctx, "Loading...");
            restService.forgotPass(getMapFromClass(reqForgotPassModel)).enqueue(callback);

        }
    }

    public void changePasswordRequest(ReqChangePassModel reqChangePassModel, boolean showPBar) { // boolean showPBar -
        // true=to show progress bar, false= not to show
        if (Utils.isInterentAvaliable(ctx, true)) {
            if (showPBar)
                Utils.showProgressBar(ctx, "Loading...");
            restService.changePassword(getMapFromClass(reqChangePassModel)).enqueue(callback);

        }
    }

    public void certificateRequest(ReqCertificateModel reqCertificateModel, boolean showPBar) { // boolean showPBar -
        // true=to show progress bar, false= not to show
        if (Utils.isInterentAvaliable(ctx, true)) {
            if (showPBar)
                Utils.showProgressBar(ctx, "Loading...");
            restService.certificate(getMapFromClass(reqCertificateModel)).enqueue(callback);

        }
    }

    public void showCarrierRequest(ReqCertificateModel reqCertificateModel, boolean showPBar) { // boolean
        // showPBar
        // -
        // true=to
        // show
        // progress
        // bar,
        // false=
        // not to
        // show
        // progress
        // bar
        if (Utils.isInterentAvaliable(ctx, true)) {
            if (showPBar)
                Utils.showProgressBar(ctx, "Loading...");
            restService.showCarrier(getMapFromClass(reqCertificateModel)).enqueue(callback);

        }
    }

    public void sliderRequest(boolean showPBar) { // boolean showPBar - true= to show
        // progress bar, false= not to show
        // progress bar
        if (Utils.isInterentAvaliable(ctx, true)) {
            if (showPBar)
                Utils.showProgressBar(ctx, "Loading...");
            // Requests without a model send no form fields at all.
            restService.slider().enqueue(callback);

        }
    }

    public void stateReq(boolean showPBar) { // boolean showPBar - true= to show
        // progress bar, false= not to show
        // progress bar
        if (Utils.isInterentAvaliable(ctx, true)) {
            if (showPBar)
                Utils.showProgressBar(ctx, "Loading...");
            restService.state().enqueue(callback);

        }
    }

    public void getGalleryReq(boolean showPBar) { // boolean showPBar - true= to show
        // progress bar, false= not to show
        // progress bar
        if (Utils.isInterentAvaliable(ctx, true)) {
            if (showPBar)
                Utils.showProgressBar(ctx, "Loading...");
            restService.getGallery().enqueue(callback);

        }
    }

    public void cityReq(boolean showPBar) { // boolean showPBar - true= to show
        // progress bar, false= not to show
        // progress bar
        if (Utils.isInterentAvaliable(ctx, true)) {
            if (showPBar)
                Utils.showProgressBar(ctx, "Loading...");
            restService.city().enqueue(callback);

        }
    }

    public void offerReq(boolean showPBar) { // boolean showPBar - true= to show
        // progress bar, false= not to show
        // progress bar
        if (Utils.isInterentAvaliable(ctx, true)) {
            if (showPBar)
                Utils.showProgressBar(ctx, "Loading...");
            restService.offer().enqueue(callback);

        }
    }


    public void vacancyReq(boolean showPBar) { // boolean showPBar - true= to show
        // progress bar, false= not to show
        // progress bar
        if (Utils.isInterentAvaliable(ctx, true)) {
            if (showPBar)
                Utils.showProgressBar(ctx, "Loading...");
            restService.vacancy().enqueue(callback);

        }
    }

    public void cityForRegReq(ReqCertificateModel reqCertificateModel, boolean showPBar) { // boolean showPBar - true= to show
        // progress bar, false= not to show
        // progress bar
        if (Utils.isInterentAvaliable(ctx, true)) {
            if (showPBar)
                Utils.showProgressBar(ctx, "Loading...");
            // Sends the model's fields as form parts. This one feeds online registration, unlike
            // cityReq, which sends none.
            restService.cityForReg(getMapFromClass(reqCertificateModel)).enqueue(callback);

        }
    }


    public void getCourseReq(boolean showPBar) { // boolean showPBar - true= to show
        // progress bar, false= not to show
        // progress bar
        if (Utils.isInterentAvaliable(ctx, true)) {
            if (showPBar)
                Utils.showProgressBar(ctx, "Loading...");
            restService.getCourse().enqueue(callback);

        }
    }

    /**
     * The schedule, student design and e-drive listings all build their form from
     * ReqGetStudentDesigne, so they share the same keys.
     */
    public void dayWiseScheduleRequest(ReqGetStudentDesigne reqGetStudentDesigne, boolean showPBar) {
        if (Utils.isInterentAvaliable(ctx, true)) {
            if (showPBar)
                Utils.showProgressBar(ctx, "Loading...");
            restService.dayWiseSchedule(getMapFromClass(reqGetStudentDesigne)).enqueue(callback);

        }
    }

    public void showStudentDesigneRequest(ReqGetStudentDesigne reqGetStudentDesigne, boolean showPBar) {
        if (Utils.isInterentAvaliable(ctx, true)) {
            if (showPBar)
                Utils.showProgressBar(ctx, "Loading...");
            restService.showStudentDesigne(getMapFromClass(reqGetStudentDesigne)).enqueue(callback);

        }
    }

    public void showEDriveRequest(ReqGetStudentDesigne reqGetStudentDesigne, boolean showPBar) {
        if (Utils.isInterentAvaliable(ctx, true)) {
            if (showPBar)
                Utils.showProgressBar(ctx, "Loading...");
            restService.showEDrive(getMapFromClass(reqGetStudentDesigne)).enqueue(callback);

        }
    }

    // Add Student Designe
    public void reqAddStudentDesigne(HashMap<String, RequestBody> mHashmap, MultipartBody.Part filePart, boolean showPBar) {
        if (Utils.isInterentAvaliable(ctx, true)) {
            if (showPBar)
                Utils.showProgressBar(ctx, "Loading...");
            // The map and file part pass through unchanged and never go through getMapFromClass.
            // Callers must build each RequestBody themselves.
            restService.addStudentDesigne(mHashmap, filePart).enqueue(callback);
        }
    }

    // Apply For Job
    public void reqApplyForJob(HashMap<String, RequestBody> mHashmap, MultipartBody.Part filePart, boolean showPBar) {
        if (Utils.isInterentAvaliable(ctx, true)) {
            if (showPBar)
                Utils.showProgressBar(ctx, "Loading...");
            restService.applyForJob(mHashmap, filePart).enqueue(callback);
        }
    }

    // Online Resgistration
    public void reqOnlineResgistration(HashMap<String, RequestBody> mHashmap, MultipartBody.Part filePart, boolean showPBar) {
        if (Utils.isInterentAvaliable(ctx, true)) {
            if (showPBar)
                Utils.showProgressBar(ctx, "Loading...");
            restService.onlineResgistration(mHashmap, filePart).enqueue(callback);
        }
    }

    // Add E Drive
    public void reqAddEdrive(HashMap<String, RequestBody> mHashmap, MultipartBody.Part filePart, boolean showPBar) {
        if (Utils.isInterentAvaliable(ctx, true)) {
            if (showPBar)
                Utils.showProgressBar(ctx, "Loading...");
            restService.addEdrive(mHashmap, filePart).enqueue(callback);
        }
    }

    public void showEvaluationRequest(ReqCertificateModel reqCertificateModel, boolean showPBar) { // boolean
        // showPBar
        // -
        // true=to
        // show
        // progress
        // bar,
        // false=
        // not to
        // show
        // progress
        // bar
        if (Utils.isInterentAvaliable(ctx, true)) {
            if (showPBar)
                Utils.showProgressBar(ctx, "Loading...");
            restService.showEvaluation(getMapFromClass(reqCertificateModel)).enqueue(callback);

        }
    }

    public void evaluationInsertRequest(ReqTrainingInsert reqTrainingInsert, boolean showPBar) { // boolean
        // showPBar
        // -
        // true=to
        // show
        // progress
        // bar,
        // false=
        // not to
        // show
        // progress bar
        if (Utils.isInterentAvaliable(ctx, true)) {
            if (showPBar)
                Utils.showProgressBar(ctx, "Loading...");
            restService.evaluationInsert(getMapFromClass(reqTrainingInsert)).enqueue(callback);

        }
    }

    public void deleteStudentDesigneRequest(ReqDeleteStudentDesigne reqDeleteStudentDesigne, boolean showPBar) { // boolean
        // showPBar
        // -
        // true=to
        // show
        // progress
        // bar,
        // false=
        // not to
        // show
        // progress bar
        if (Utils.isInterentAvaliable(ctx, true)) {
            if (showPBar)
                Utils.showProgressBar(ctx, "Loading...");
            restService.deleteStudentDesigne(getMapFromClass(reqDeleteStudentDesigne)).enqueue(callback);

        }
    }

    public void deleteEdriveRequest(ReqDeleteStudentDesigne reqDeleteStudentDesigne, boolean showPBar) { // boolean
        // showPBar
        // -
        // true=to
        // show
        // progress
        // bar,
        // false=
        // not to
        // show
        // progress bar
        if (Utils.isInterentAvaliable(ctx, true)) {
            if (showPBar)
                Utils.showProgressBar(ctx, "Loading...");
            // Uses the same request model as design deletion, so both delete calls send identical
            // form keys.
            restService.deleteEdrive(getMapFromClass(reqDeleteStudentDesigne)).enqueue(callback);

        }
    }

    public void applyFranchiesRequest(ReqApplyForFranchies reqApplyForFranchies, boolean showPBar) { // boolean showPBar -
        // true=to
        // show
        // progress
        // bar,
        // false= not to show progress bar
        if (Utils.isInterentAvaliable(ctx, true)) {
            if (showPBar)
                Utils.showProgressBar(ctx, "Loading...");
            restService.applyFranchies(getMapFromClass(reqApplyForFranchies)).enqueue(callback);

        }
    }

    public void showAlbumRequest(ReqAlbumModel reqAlbumModel, boolean showPBar) { // boolean showPBar - true= to show
        // progress bar, false= not to show progress bar
        if (Utils.isInterentAvaliable(ctx, true)) {
            if (showPBar)
                Utils.showProgressBar(ctx, "Loading...");
            // Album fields become form parts the same way as in every other model-based request.
            restService.showAlbum(getMapFromClass(reqAlbumModel)).enqueue(callback);
        }
    }

    /**
     * Get map from Model class
     *
     * @param data model from which map need to create
     * @return Map build from given model class
     */
    public Map<String, RequestBody> getMapFromClass(Object data) {
        // A null model gives an empty map and a request with no fields. The map is a HashMap, so
        // part order is unspecified.
        Map<String, RequestBody> map = new HashMap<>();
        if (data != null) {
            // Only fields declared on the model's own class are read, not inherited ones; static
            // fields are included as well. Each field name becomes the form key, so renaming a
            // model field renames the server parameter.
            for (Field f : data.getClass().getDeclaredFields()) {
                // Needed so private model fields can be read.
                f.setAccessible(true);
                try {
                    String key = f.getName();
                    // String concatenation turns a null field into the literal text "null", and
                    // numbers and booleans into their toString form. For example, an int 5 is sent
                    // as "5".
                    String value = f.get(data) + "";
                    map.put(key, createPartFromString(value));
                    // only the key is logged, values may hold passwords
                    Log.e("Request :", key);
                } catch (IllegalAccessException e) {
                    // A field that still cannot be read is left out, and the request goes ahead
                    // without it.
                    e.printStackTrace();
                }
            }
        }
        return map;
    }

    @NonNull
    public RequestBody createPartFromString(String descriptionString) {
        // Each value becomes its own part with the multipart/form-data media type, matching the
        // map's RequestBody values.
        return RequestBody.create(
                MediaType.parse(MULTIPART_FORM_DATA), descriptionString);
    }


}
