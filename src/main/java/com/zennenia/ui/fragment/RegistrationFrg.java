/*
 * Collects an online registration form (personal details, a course, a state, a preferred center
 * and an optional profile picture) and posts it as one multipart request. Spinner contents come
 * from cached preference data when present; otherwise they come from requests whose replies all
 * reach onResponse, which branches on the type of the reply body. Picking a state clears the
 * center list and requests the centers for that state, and the reply refills the center spinner.
 * The selection listener keeps the chosen state, country id, course and center in fields, which
 * checkValidation requires and callToApi sends. A successful submit resets the spinners and
 * empties the text fields.
 */
package com.zennenia.ui.fragment;

import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import com.zennenia.R;
import com.zennenia.base.BaseFragment;
import com.zennenia.imagePicker.FileInformation;
import com.zennenia.imagePicker.ProfilePicDialog;
import com.zennenia.preference.CustSharePreference;
import com.zennenia.rest.Rest;
import com.zennenia.rest.restModel.reqModel.ReqCertificateModel;
import com.zennenia.rest.restModel.resModel.ResCourseModel;
import com.zennenia.rest.restModel.resModel.ResOnLineRegModel;
import com.zennenia.rest.restModel.resModel.ResRegOnlineCityModel;
import com.zennenia.rest.restModel.resModel.ResStateModel;
import com.zennenia.ui.activities.StartActivity;
import com.zennenia.utility.Utils;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The one Rest instance gets this fragment as its Callback, so the state, course, center and
 * registration replies all arrive in onResponse and are told apart by their body type.
 */
public class RegistrationFrg extends BaseFragment implements View.OnClickListener, AdapterView.OnItemSelectedListener, Callback {

    private ImageView ivProfile;
    private TextView tvSubmit;
    private Spinner spState, spPreFeredCenter, spcourse;
    private EditText edtContact, edtMessage, edtLocation, edtAddress, edtQualification, edtEmail, edtName;

    /**
     * Stays null until a picture is picked; while null, callToApi sends no image part.
     */
    private String imagePath = null;
    private Rest rest;
    /**
     * A null value means nothing is chosen yet. selectedState holds the state's display name, and
     * selectedCountryId holds the id that is sent with the center request.
     */
    private String selectedState = null, selectedCountryId = null, selectedCourse = null;
    /**
     * Holds the chosen center's email rather than its name, and is sent under the "district" key.
     */
    private String selectedPreFeredCenter = null;
    /**
     * The string lists back the spinner adapters. The model lists are filled in the same order so
     * that ids and emails can be found by position or by name.
     */
    private List<String> stateListString = new ArrayList<>();
    private List<String> centerList = new ArrayList<>();
    private List<String> courseList = new ArrayList<>();
    private List<ResStateModel.DataBean> stateList = new ArrayList<>();
    private List<ResRegOnlineCityModel.DataBean> centerListModel = new ArrayList<>();

    @Override
    public int getLayoutResourceId() {
        return R.layout.frg_registration;
    }

    @Override
    public void initializeComponent() {

        ivProfile = (ImageView) getView().findViewById(R.id.ivProfile);
        spState = (Spinner) getView().findViewById(R.id.spState);
        spPreFeredCenter = (Spinner) getView().findViewById(R.id.spPreFeredCenter);
        spcourse = (Spinner) getView().findViewById(R.id.spcourse);
        tvSubmit = (TextView) getView().findViewById(R.id.tvSubmit);
        edtContact = (EditText) getView().findViewById(R.id.edtContact);
        edtMessage = (EditText) getView().findViewById(R.id.edtMessage);
        edtLocation = (EditText) getView().findViewById(R.id.edtLocation);
        edtAddress = (EditText) getView().findViewById(R.id.edtAddress);
        edtQualification = (EditText) getView().findViewById(R.id.edtQualification);
        edtEmail = (EditText) getView().findViewById(R.id.edtEmail);
        edtName = (EditText) getView().findViewById(R.id.edtName);

        // Must exist before the cache checks below, since either branch may issue a request
        // through it.
        rest = new Rest(getActivity(), this);

        // Cached state data is used directly. A request is made only when there is no cache, and
        // onResponse stores the reply so that later openings skip the request.
        if (CustSharePreference.getStateData() != null)
            loadStateInSpinner(CustSharePreference.getStateData());
        else
            rest.stateReq(true);

        // The cache counts only when both the model and its data list exist; otherwise the courses
        // are requested.
        if (CustSharePreference.getCourseData() != null && CustSharePreference.getCourseData().getData() != null) {
            // loadCourseData only appends, so the list is emptied first to keep names from
            // appearing twice.
            if (courseList == null) {
                courseList = new ArrayList<>();
            } else
                courseList.clear();
            loadCourseData(CustSharePreference.getCourseData().getData());
        } else
            rest.getCourseReq(false);

        // Listeners are attached after any cached data has set the adapters, so each selection
        // made later updates the selected fields.
        ivProfile.setOnClickListener(this);
        tvSubmit.setOnClickListener(this);
        spState.setOnItemSelectedListener(this);
        spPreFeredCenter.setOnItemSelectedListener(this);
        spcourse.setOnItemSelectedListener(this);


        ((StartActivity) getActivity()).setToolBar(false, true, false, true, getResources().getString(R.string.Registration));

    }

    /**
     * Adds each course name (passed through Utils.isValidString) to courseList and installs a
     * fresh adapter over it. A null list leaves the course spinner as it was.
     */
    private void loadCourseData(List<ResCourseModel.DataBean> data) {
        if (data != null) {
            for (int i = 0; i < data.size(); i++) {
                courseList.add(Utils.isValidString(data.get(i).getCourse()));
            }

            ArrayAdapter<String> courseAdapter = new ArrayAdapter<>(getActivity(), android.R.layout.simple_spinner_item, courseList);
            courseAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            spcourse.setAdapter(courseAdapter);

        }
    }

    /**
     * Appends without clearing, so it relies on being reached once per screen, either from the
     * cache or from the reply. Null or empty data leaves the state spinner without an adapter.
     */
    private void loadStateInSpinner(ResStateModel stateData) {
        if (stateData != null && stateData.getData() != null && stateData.getData().size() > 0) {
            stateList.addAll(stateData.getData());
            for (int i = 0; i < stateList.size(); i++) {
                stateListString.add(stateList.get(i).getCountry_name());
            }

            ArrayAdapter<String> stateAdapter = new ArrayAdapter<>(getActivity(), android.R.layout.simple_spinner_item, stateListString);
            stateAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            spState.setAdapter(stateAdapter);
        }
    }

    @Override
    public void onClick(View v) {

        // A tap on the picture opens the picker. A tap on submit sends the form only when every
        // check in checkValidation passes.
        switch (v.getId()) {

            case R.id.ivProfile:
                showImagePickerDialog();
                break;

            case R.id.tvSubmit:
                if (checkValidation())
                    callToApi();
                break;
        }

    }

    /**
     * Trims each text field, turns it into a text part through rest.createPartFromString, and
     * stores it under the form field name the request sends. The picture, if any, becomes an
     * "image" part typed image/jpeg, built from the large copy's path.
     */
    private void callToApi() {

        RequestBody profilePicRequest;
        MultipartBody.Part picFileToUpload = null;
        if (imagePath != null) {
            File file = new File(imagePath);
            profilePicRequest = RequestBody.create(MediaType.parse("image/jpeg"), file);
            picFileToUpload = MultipartBody.Part.createFormData("image", file.getName(), profilePicRequest);
        }
        RequestBody email = rest.createPartFromString(Utils.isValidString(edtEmail.getText().toString().trim()));
        RequestBody name = rest.createPartFromString(Utils.isValidString(edtName.getText().toString().trim()));
        RequestBody address = rest.createPartFromString(Utils.isValidString(edtAddress.getText().toString().trim()));
        RequestBody contact = rest.createPartFromString(Utils.isValidString(edtContact.getText().toString().trim()));
        RequestBody qualification = rest.createPartFromString(Utils.isValidString(edtQualification.getText().toString().trim()));
        RequestBody location = rest.createPartFromString(Utils.isValidString(edtLocation.getText().toString().trim()));
        RequestBody message = rest.createPartFromString(Utils.isValidString(edtMessage.getText().toString().trim()));
        RequestBody course = rest.createPartFromString(Utils.isValidString(selectedCourse));
        // The center's email, as stored by the selection listener.
        RequestBody district = rest.createPartFromString(Utils.isValidString(selectedPreFeredCenter));
        // A constant "submit" field is sent with every request.
        RequestBody submit = rest.createPartFromString("submit");

        HashMap<String, RequestBody> mHashmap = new HashMap<>();
        mHashmap.put("email", email);
        mHashmap.put("name", name);
        mHashmap.put("address", address);
        mHashmap.put("contact", contact);
        mHashmap.put("qualification", qualification);
        mHashmap.put("location", location);
        mHashmap.put("message", message);
        mHashmap.put("course", course);
        mHashmap.put("district", district);
        mHashmap.put("submit", submit);


        // The reply comes back to onResponse as a ResOnLineRegModel.
        rest.reqOnlineResgistration(mHashmap, picFileToUpload, true);
    }

    /**
     * The checks run in a fixed order and stop at the first failure, so only one problem is
     * reported at a time. The email and phone branches only move focus here. Message, location and
     * picture are not checked and may be left empty.
     */
    private boolean checkValidation() {
        boolean checkValidationFlag = true;
        if (TextUtils.isEmpty(edtName.getText().toString().trim())) {
            Utils.showErroeDialog(getResources().getString(R.string.please_enter_name));
            edtName.requestFocus();
            checkValidationFlag = false;
        } else if (!Utils.isValidEmail(edtEmail.getText().toString().trim())) {
            edtEmail.requestFocus();
            checkValidationFlag = false;
        } else if (!Utils.isValidPhoneNo(edtContact.getText().toString().trim())) {
            edtContact.requestFocus();
            checkValidationFlag = false;
        } else if (TextUtils.isEmpty(edtQualification.getText().toString().trim())) {
            Utils.showErroeDialog(getResources().getString(R.string.please_enter_qualification));
            edtQualification.requestFocus();
            checkValidationFlag = false;
        }  else if (selectedCourse == null) {
            Utils.showErroeDialog(getResources().getString(R.string.please_select_courese));
            checkValidationFlag = false;
        } else if (selectedPreFeredCenter == null) {
            Utils.showErroeDialog(getResources().getString(R.string.please_select_preferred_center));
            checkValidationFlag = false;
        } else if (TextUtils.isEmpty(edtAddress.getText().toString().trim())) {
            Utils.showErroeDialog(getResources().getString(R.string.please_enter_address));
            edtAddress.requestFocus();
            checkValidationFlag = false;
        } else if (selectedState == null) {
            Utils.showErroeDialog(getResources().getString(R.string.please_select_state));
            checkValidationFlag = false;
        }
        return checkValidationFlag;
    }

    /**
     * Writes a large 800x800 copy and a 300x300 thumbnail under the same IMG_<millis> name in the
     * large/ and thumb/ folders. Both paths are kept as view tags, and the large one as imagePath
     * for the upload. The thumbnail is shown, and a null thumbnail path clears the image.
     */
    private void showImagePickerDialog() {
        final ProfilePicDialog dialog = ProfilePicDialog.getNewInstance(false);
        dialog.setProfilePicDialogListner(new ProfilePicDialog.ProfilePicDialogListner() {
            @Override
            public void onProfilePicSelected(FileInformation fileInformation) {
                dialog.dismiss();
                // One time-based name is shared by both copies, so the large and thumbnail files
                // can be paired by name.
                String imageName = "IMG_" + System.currentTimeMillis();
                String large_file_path = fileInformation.getBitmapPathForUpload(getContext(), 800, 800, "large/" + imageName);
                String thumb_file_path = fileInformation.getBitmapPathForUpload(getContext(), 300, 300, "thumb/" + imageName);
                imagePath = large_file_path;
                ivProfile.setTag(R.id.image_path_tag, large_file_path);
                ivProfile.setTag(R.id.image_path_thumb_tag, thumb_file_path);
                if (thumb_file_path != null) {
                    ivProfile.setImageURI(Uri.parse(thumb_file_path));
                } else {
                    ivProfile.setImageURI(null);
                }
            }

            // Removing a picture does nothing here: imagePath and the shown image stay as they
            // were.
            @Override
            public void onProfilePicRemoved() {

            }
        });
        // Shown through the child fragment manager, so the dialog belongs to this fragment.
        dialog.showDialog(getContext(), getChildFm());

    }

    /**
     * Only delegates to the base class.
     */
    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
        // Branches on which spinner fired. In each branch, position indexes the string list behind
        // that spinner's adapter.
        switch (adapterView.getId()) {
            case R.id.spState:
                // Center lists are emptied before the new request, so the center spinner is
                // rebuilt only from the reply for this state; till then no center is shown or chosen.
                selectedState = stateListString.get(position);
                for (int j = 0; j < stateList.size(); j++) {
                    if (selectedState.equalsIgnoreCase(stateList.get(position).getCountry_name())) {
                        // The id comes from the model at the same position as the name, because
                        // both state lists were filled in the same order.
                        selectedCountryId = stateList.get(position).getCountry_id();
                        centerList.clear();
                        centerListModel.clear();
                        selectedPreFeredCenter = null;
                        if (spPreFeredCenter.getAdapter() != null)
                            ((ArrayAdapter) spPreFeredCenter.getAdapter()).notifyDataSetChanged();
                        loadCityData(selectedCountryId);
                        break;
                    }
                }
                break;
            case R.id.spPreFeredCenter:
                // Reset first so a name with no match leaves no earlier center behind. The loop
                // does not break, so the last matching entry wins. A selection that arrives after a
                // state change has emptied the list leaves none, till the reply's list is shown.
                selectedPreFeredCenter = null;
                // A state change can empty centerList while the spinner still reports an older
                // position, and reading that index would throw.
                if (position >= centerList.size()) break;
                String cityName = centerList.get(position);
                for (int j = 0; j < centerListModel.size(); j++) {
                    if (cityName.equalsIgnoreCase(centerListModel.get(j).getName())) {
                        selectedPreFeredCenter = centerListModel.get(j).getEmail();
                    }
                }
                break;
            case R.id.spcourse:
                // The course name itself is stored and later sent under "course".
                selectedCourse = courseList.get(position);
                break;
        }
    }

    /**
     * Wraps the country id in a ReqCertificateModel. The reply comes back as a
     * ResRegOnlineCityModel.
     */
    private void loadCityData(String selectedCountryId) {
        ReqCertificateModel reqCertificateModel = new ReqCertificateModel();
        reqCertificateModel.country_id = selectedCountryId;
        rest.cityForRegReq(reqCertificateModel, true);
    }

    /**
     * Appends to the lists that the state change emptied and sets a new adapter. A null country
     * id, or a reply with no data, leaves the previous adapter in place over what is now an empty
     * list.
     */
    private void loadCityDataInSpinner(String selectedCountryId, ResRegOnlineCityModel cityData) {
        if (selectedCountryId != null && cityData.getData() != null && cityData.getData().size() > 0) {
            centerListModel.addAll(cityData.getData());
            for (int i = 0; i < centerListModel.size(); i++) {
                centerList.add(centerListModel.get(i).getName());
            }

            ArrayAdapter<String> cityAdapter = new ArrayAdapter<>(getActivity(), android.R.layout.simple_spinner_item, centerList);
            cityAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            spPreFeredCenter.setAdapter(cityAdapter);
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {

    }

    /**
     * The result of Utils.isValidResponse is not used. A null body, or one of any other type,
     * matches no branch and changes nothing.
     */
    @Override
    public void onResponse(Call call, Response response) {
        Utils.isValidResponse(response, true);
        Utils.dismissProgressdialog();
        Object obj = response.body();

        if (obj instanceof ResOnLineRegModel) {
            final ResOnLineRegModel resOnLineRegModel = (ResOnLineRegModel) obj;
            if (resOnLineRegModel != null && resOnLineRegModel.getData() != null && resOnLineRegModel.getData().size() > 0) {
                Utils.showToast(Utils.isValidString(resOnLineRegModel.getData().get(0)));
                // After a successful submit, the spinners go back to their first entries and the
                // text fields are emptied.
                spState.setSelection(0);
                spcourse.setSelection(0);
                spPreFeredCenter.setSelection(0);
                edtContact.setText("");
                edtMessage.setText("");
                edtLocation.setText("");
                edtAddress.setText("");
                edtQualification.setText("");
                edtEmail.setText("");
                edtName.setText("");
                // Re-read from the spinner so the field matches the course now shown, because
                // selecting an index that is already selected may not call onItemSelected again.
                selectedCourse = (String) spcourse.getSelectedItem();
            }
        } else if (obj instanceof ResStateModel) {
            ResStateModel resStateModel = (ResStateModel) obj;
            if (resStateModel != null) {
                loadStateInSpinner(resStateModel);
                // Cached so that the next initializeComponent can fill the spinner without a
                // request.
                CustSharePreference.setStateData(resStateModel);
            }
        } else if (obj instanceof ResRegOnlineCityModel) {
            ResRegOnlineCityModel resRegOnlineCityModel = (ResRegOnlineCityModel) obj;
            if (resRegOnlineCityModel != null) {
                loadCityDataInSpinner(selectedCountryId, resRegOnlineCityModel);
            }
        } else if (obj instanceof ResCourseModel) {
            ResCourseModel resCourseModel = (ResCourseModel) obj;
            if (resCourseModel != null && resCourseModel.getData() != null && resCourseModel.getData().size() > 0) {
                // The reply is cached, then courseList is cleared before loading so no names
                // repeat.
                CustSharePreference.setCourseData(resCourseModel);
                if (courseList == null) {
                    courseList = new ArrayList<>();
                } else
                    courseList.clear();
                loadCourseData(resCourseModel.getData());
            }
        }
    }

    @Override
    public void onFailure(Call call, Throwable t) {
        // The dialog is closed and the user told; entered form values remain for another attempt.
        Utils.dismissProgressdialog();
        Utils.showRequestFailed();
    }

}
