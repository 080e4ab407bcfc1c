/*
 * Declares the app's calls to the training portal as a Retrofit interface. Retrofit builds the
 * implementation, and each method returns a Call that has not run yet. The caller runs it with
 * execute or enqueue and gets the response converted into the named model class. Most methods post
 * a multipart form built from a map of part names to RequestBody values, so the caller chooses the
 * field names the server reads; four of them also attach one file part. The seven parameterless
 * methods send no form data at all. Nothing is shared between calls, and a Call runs only once, so
 * a repeat request needs clone or a fresh method call.
 */
package com.zennenia.rest;

import com.zennenia.rest.restModel.resModel.ResAddEdrive;
import com.zennenia.rest.restModel.resModel.ResAddStudentDesigne;
import com.zennenia.rest.restModel.resModel.ResApplyForJob;
import com.zennenia.rest.restModel.resModel.ResApplyFranchModel;
import com.zennenia.rest.restModel.resModel.ResCarriereModel;
import com.zennenia.rest.restModel.resModel.ResCertificateModel;
import com.zennenia.rest.restModel.resModel.ResChangePassModel;
import com.zennenia.rest.restModel.resModel.ResCityModel;
import com.zennenia.rest.restModel.resModel.ResCourseModel;
import com.zennenia.rest.restModel.resModel.ResDashBoardModel;
import com.zennenia.rest.restModel.resModel.ResDayWiseScheduleModel;
import com.zennenia.rest.restModel.resModel.ResEDeriveListModel;
import com.zennenia.rest.restModel.resModel.ResFeeRecordModel;
import com.zennenia.rest.restModel.resModel.ResForgotModel;
import com.zennenia.rest.restModel.resModel.ResGalleryModel;
import com.zennenia.rest.restModel.resModel.ResLoginModel;
import com.zennenia.rest.restModel.resModel.ResOfferModel;
import com.zennenia.rest.restModel.resModel.ResOnLineRegModel;
import com.zennenia.rest.restModel.resModel.ResProfileModel;
import com.zennenia.rest.restModel.resModel.ResRegOnlineCityModel;
import com.zennenia.rest.restModel.resModel.ResSliderModel;
import com.zennenia.rest.restModel.resModel.ResStateModel;
import com.zennenia.rest.restModel.resModel.ResStudentDesigneDeleteModel;
import com.zennenia.rest.restModel.resModel.ResStudentDesigneListModel;
import com.zennenia.rest.restModel.resModel.ResTrainingInsertModel;
import com.zennenia.rest.restModel.resModel.ResTrainingShowModel;
import com.zennenia.rest.restModel.resModel.ResVacancyModel;

import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.PartMap;

/**
 * Retrofit endpoints for the training portal. Every path is an absolute URL, so the base URL given
 * to Retrofit does not change where these calls go; RestAdapter's portal.base.url setting moves
 * them all.
 */
public interface RestService {
    /**
     * Each PartMap entry becomes its own form-data part named by its map key, so a missing or
     * misspelled key is simply not sent. Retrofit throws while building the request if the map, a
     * key or a value is null.
     */
    @Multipart
    @POST("https://training-portal.example/android-api/login.php")
    Call<ResLoginModel> login(@PartMap Map<String,RequestBody> map);

    /**
     * Returns a ResDashBoardModel whose shape is set by that class, not by the form fields posted
     * here.
     */
    @Multipart
    @POST("https://training-portal.example/android-api/dashboard.php")
    Call<ResDashBoardModel> dashboard(@PartMap Map<String,RequestBody> map);

    @Multipart
    @POST("https://training-portal.example/android-api/forget-password.php")
    Call<ResForgotModel> forgotPass(@PartMap Map<String,RequestBody> map);


    @Multipart
    @POST("https://training-portal.example/android-api/change-password.php")
    Call<ResChangePassModel> changePassword(@PartMap Map<String,RequestBody> map);

    /**
     * The image part gets its name and filename from the MultipartBody.Part the caller builds,
     * because the Part annotation gives no name here. Passing null for it leaves that part out,
     * and only the map fields are sent.
     */
    @Multipart
    @POST("https://training-portal.example/android-api/add-student-design.php")
    Call<ResAddStudentDesigne> addStudentDesigne(@PartMap Map<String,RequestBody> map, @Part MultipartBody.Part image);

    /**
     * Sends the same two-piece body as addStudentDesigne: the form map plus one file part built by
     * the caller.
     */
    @Multipart
    @POST("https://training-portal.example/android-api/add-e-drive.php")
    Call<ResAddEdrive> addEdrive(@PartMap Map<String,RequestBody> map, @Part MultipartBody.Part image);

    @Multipart
    @POST("https://training-portal.example/android-api/student-design-show.php")
    Call<ResStudentDesigneListModel> showStudentDesigne(@PartMap Map<String,RequestBody> map);

    @Multipart
    @POST("https://training-portal.example/android-api/e-drive.php")
    Call<ResEDeriveListModel> showEDrive(@PartMap Map<String,RequestBody> map);


    /**
     * Decoded into the same response class as deleteStudentDesigne, so one model has to match the
     * JSON of both delete endpoints.
     */
    @Multipart
    @POST("https://training-portal.example/android-api/e-drive-delete.php")
    Call<ResStudentDesigneDeleteModel> deleteEdrive(@PartMap Map<String,RequestBody> map);


    @Multipart
    @POST("https://training-portal.example/android-api/student-design-delete.php")
    Call<ResStudentDesigneDeleteModel> deleteStudentDesigne(@PartMap Map<String,RequestBody> map);

    @Multipart
    @POST("https://training-portal.example/android-api/daywise-schedule.php")
    Call<ResDayWiseScheduleModel> dayWiseSchedule(@PartMap Map<String,RequestBody> map);

    /**
     * Shares ResGalleryModel with getGallery below, so that class must cover the replies of both
     * endpoints.
     */
    @Multipart
    @POST("https://training-portal.example/android-api/gallery-views.php")
    Call<ResGalleryModel> showAlbum(@PartMap Map<String,RequestBody> map);

    @Multipart
    @POST("https://training-portal.example/android-api/certificate.php")
    Call<ResCertificateModel> certificate(@PartMap Map<String,RequestBody> map);


    /**
     * This method has no Multipart annotation and no body parameter, so Retrofit sends the POST
     * with an empty body.
     */
    @POST("https://training-portal.example/android-api/gallery-category.php")
    Call<ResGalleryModel> getGallery();

    @Multipart
    @POST("https://training-portal.example/android-api/fee-details-all-record.php")
    Call<ResFeeRecordModel> feeRecordDetail(@PartMap Map<String,RequestBody> map);


    @Multipart
    @POST("https://training-portal.example/android-api/profile.php")
    Call<ResProfileModel> profile(@PartMap Map<String,RequestBody> map);

    @Multipart
    @POST("https://training-portal.example/android-api/training-evaluation-form-insert.php")
    Call<ResTrainingInsertModel> evaluationInsert(@PartMap Map<String,RequestBody> map);


    @Multipart
    @POST("https://training-portal.example/android-api/training-evaluation-form-show.php")
    Call<ResTrainingShowModel> showEvaluation(@PartMap Map<String,RequestBody> map);

    /**
     * Like state, getCourse, vacancy, offer and slider, this takes no input and returns whatever
     * the fixed endpoint sends.
     */
    @POST("https://training-portal.example/android-api/city.php")
    Call<ResCityModel> city();

    @POST("https://training-portal.example/android-api/state.php")
    Call<ResStateModel> state();

    @POST("https://training-portal.example/android-api/courses.php")
    Call<ResCourseModel> getCourse();

    /**
     * A third file-carrying call; as with the others, a null image part sends only the map fields.
     */
    @Multipart
    @POST("https://training-portal.example/android-api/online-registration.php")
    Call<ResOnLineRegModel> onlineResgistration(@PartMap Map<String,RequestBody> map,@Part MultipartBody.Part image);

    @Multipart
    @POST("https://training-portal.example/android-api/apply-franchise.php")
    Call<ResApplyFranchModel> applyFranchies(@PartMap Map<String,RequestBody> map);


    @POST("https://training-portal.example/android-api/vacancy.php")
    Call<ResVacancyModel> vacancy();

    /**
     * ResApplyForJob declares no fields, so the converted body keeps none of its content; callers
     * can only tell success from the response status.
     */
    @Multipart
    @POST("https://training-portal.example/android-api/career.php")
    Call<ResApplyForJob> applyForJob(@PartMap Map<String,RequestBody> map, @Part MultipartBody.Part image);

    @POST("https://training-portal.example/android-api/students_offers.php")
    Call<ResOfferModel> offer();

    @POST("https://training-portal.example/android-api/sliders.php")
    Call<ResSliderModel> slider();

    @Multipart
    @POST("https://training-portal.example/android-api/career-show.php ")
    Call<ResCarriereModel> showCarrier(@PartMap Map<String,RequestBody> map);


    /**
     * Unlike the parameterless city call, this one posts form fields and decodes into its own
     * model, ResRegOnlineCityModel.
     */
    @Multipart
    @POST("https://training-portal.example/android-api/online-registration-get-city.php")
    Call<ResRegOnlineCityModel> cityForReg(@PartMap Map<String,RequestBody> map);

}
