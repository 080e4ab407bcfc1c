/*
 * Collects a franchise application: the user picks a state and a city from two spinners, fills the
 * text fields and submits. State names come from a cached ResStateModel or from rest.stateReq.
 * Choosing a state finds its country id and fills the city spinner with the cached or fetched
 * ResCityModel entries that carry that id. The fragment passes itself to Rest as its Retrofit
 * Callback, so onResponse tells the three replies apart by body type, caches both lists in
 * CustSharePreference and clears the form after an accepted application.
 */
package com.zennenia.ui.fragment;

import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import com.zennenia.R;
import com.zennenia.base.BaseFragment;
import com.zennenia.preference.CustSharePreference;
import com.zennenia.rest.Rest;
import com.zennenia.rest.restModel.reqModel.ReqApplyForFranchies;
import com.zennenia.rest.restModel.resModel.ResApplyFranchModel;
import com.zennenia.rest.restModel.resModel.ResCityModel;
import com.zennenia.rest.restModel.resModel.ResStateModel;
import com.zennenia.ui.activities.StartActivity;
import com.zennenia.utility.Utils;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class FranchiesFrg extends BaseFragment implements View.OnClickListener, AdapterView.OnItemSelectedListener, Callback {

    private Rest rest;
    private Spinner spState;
    private EditText edtMsg;
    private Spinner spCity;
    private EditText edtTown;
    private EditText edtAddress;
    private EditText edtContact;
    private EditText edtEmail;
    private EditText edtName;
    private EditText edtFrcLoc;
    private TextView tvSubmit;
    /**
     * These two stay null until the matching spinner reports a selection, and checkValidation
     * refuses to submit while either is null.
     */
    private String selectedState = null;
    private String selectedCity;
    /**
     * Holds the country id of the chosen state; loadCitySpinner keeps only cities whose
     * getCountry_id equals it, ignoring case, so it must be set before any city list is loaded.
     */
    private String countryId;

    /**
     * The two name lists run parallel to their spinners, so position i in a spinner is the name at
     * index i here, which onItemSelected relies on.
     */
    private List<String> cityListString = new ArrayList<>();
    private List<String> stateListString = new ArrayList<>();

    /**
     * Holds the full state records so that a chosen name can be matched back to its getCountry_id.
     */
    private List<ResStateModel.DataBean> stateList = new ArrayList<>();

    @Override
    public int getLayoutResourceId() {
        return R.layout.frg_franchies;
    }

    @Override
    public void initializeComponent() {
        ((StartActivity) getActivity()).setToolBar(false, true, false, true, getResources().getString(R.string.Apply_for_franchies));
        rest = new Rest(getActivity(), this);

        spState = (Spinner) getView().findViewById(R.id.spState);
        edtMsg = (EditText) getView().findViewById(R.id.edtMsg);
        spCity = (Spinner) getView().findViewById(R.id.spCity);
        edtTown = (EditText) getView().findViewById(R.id.edtTown);
        edtAddress = (EditText) getView().findViewById(R.id.edtAddress);
        edtContact = (EditText) getView().findViewById(R.id.edtContact);
        edtEmail = (EditText) getView().findViewById(R.id.edtEmail);
        edtName = (EditText) getView().findViewById(R.id.edtName);
        edtFrcLoc = (EditText) getView().findViewById(R.id.edtFrcLoc);
        tvSubmit = (TextView) getView().findViewById(R.id.tvSubmit);

        // A cached state list fills the spinner at once with no request; otherwise onResponse
        // fills it and saves it for later visits.
        if (CustSharePreference.getStateData() != null) {
            loadStateInSpinner(CustSharePreference.getStateData());
        } else {
            rest.stateReq(true);
        }

        spCity.setOnItemSelectedListener(this);
        spState.setOnItemSelectedListener(this);
        tvSubmit.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tvSubmit:
                // An invalid form shows its problem inside checkValidation and sends nothing.
                if (checkValidation()) {
                    callToApi();
                }
                break;
            default:
                break;
        }
    }

    private void callToApi() {

        // District carries the chosen city name and state carries the chosen state name; town and
        // message are not validated and may go out empty after trimming.
        ReqApplyForFranchies reqApplyForFranchies = new ReqApplyForFranchies();
        reqApplyForFranchies.location = edtFrcLoc.getText().toString().trim();
        reqApplyForFranchies.name = edtName.getText().toString().trim();
        reqApplyForFranchies.email = edtEmail.getText().toString().trim();
        reqApplyForFranchies.contact = edtContact.getText().toString().trim();
        reqApplyForFranchies.address = edtAddress.getText().toString().trim();
        reqApplyForFranchies.town = edtTown.getText().toString().trim();
        reqApplyForFranchies.district = selectedCity;
        reqApplyForFranchies.state = selectedState;
        reqApplyForFranchies.message = edtMsg.getText().toString().trim();

        rest.applyFranchiesRequest(reqApplyForFranchies, true);
    }

    private boolean checkValidation() {
        // The checks run in screen order and stop at the first failure, so one tap shows at most
        // one problem: an empty location with an empty name reports only the location. The email
        // and phone checks only move focus in this method.
        boolean checkValidationFlag = true;

        if (TextUtils.isEmpty(edtFrcLoc.getText().toString().trim())) {
            Utils.showErroeDialog(getResources().getString(R.string.please_enter_franchie_location));
            edtFrcLoc.requestFocus();
            checkValidationFlag = false;
        } else if (TextUtils.isEmpty(edtName.getText().toString().trim())) {
            Utils.showErroeDialog(getResources().getString(R.string.please_enter_name));
            edtName.requestFocus();
            checkValidationFlag = false;
        } else if (!Utils.isValidEmail(edtEmail.getText().toString().trim())) {
            edtEmail.requestFocus();
            checkValidationFlag = false;
        } else if (!Utils.isValidPhoneNo(edtContact.getText().toString().trim())) {
            edtContact.requestFocus();
            checkValidationFlag = false;
        } else if (TextUtils.isEmpty(edtAddress.getText().toString().trim())) {
            Utils.showErroeDialog(getResources().getString(R.string.please_enter_address));
            edtAddress.requestFocus();
            checkValidationFlag = false;
        } else if (selectedCity == null) {
            checkValidationFlag = false;
            Utils.showErroeDialog(getResources().getString(R.string.please_enter_city));
        } else if (selectedState == null) {
            checkValidationFlag = false;
            Utils.showErroeDialog(getResources().getString(R.string.please_select_state));
        }
        return checkValidationFlag;
    }


    private void loadStateInSpinner(ResStateModel msgBeans) {
        // A null or empty reply leaves the spinner as it was; otherwise each state's
        // getCountry_name becomes an entry, in the same order as stateList.
        if (msgBeans != null && msgBeans.getData() != null && msgBeans.getData().size() > 0) {
            stateList.addAll(msgBeans.getData());
            for (int i = 0; i < stateList.size(); i++) {
                stateListString.add(stateList.get(i).getCountry_name());
            }
            ArrayAdapter<String> stateAdapter = new ArrayAdapter<String>(getActivity(), android.R.layout.simple_spinner_item, stateListString);
            stateAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            spState.setAdapter(stateAdapter);
        }
    }


    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // A spinner reports its first item once it gets an adapter with items, so a new state list
        // selects its first state and loads that state's cities without a tap.
        switch (parent.getId()) {
            case R.id.spCity:
                selectedCity = cityListString.get(position);
                break;
            case R.id.spState:
                selectedState = stateListString.get(position);
                // Names are compared ignoring case and the first match wins; a name with no match
                // leaves countryId and the city spinner unchanged.
                for (int i = 0; i < stateList.size(); i++) {
                    if (selectedState.equalsIgnoreCase(stateList.get(i).getCountry_name())) {
                        countryId = stateList.get(i).getCountry_id();
                        loadCity(countryId);
                        break;
                    }
                }
                break;
            default:
                break;
        }


    }

    private void loadCity(String countryId) {
        // A cached city list is reused on every state change and filtered by the countryId field;
        // only when nothing is cached is the full list requested, and onResponse filters that
        // reply through loadCitySpinner.
        if (CustSharePreference.getCityData() != null) {
            if (CustSharePreference.getCityData().getData() != null && CustSharePreference.getCityData().getData().size() > 0) {
                loadCitySpinner(CustSharePreference.getCityData().getData());
            }
        } else {
            rest.cityReq(false);
        }
    }

    private void loadCitySpinner(List<ResCityModel.DataBean> dataBeen) {
        // The list is cleared rather than replaced, then wrapped in a new adapter. Example: for
        // entries whose getCountry_id values are "5", "5" and "7" and a countryId of "5", the
        // spinner shows the first two getState_name values.
        if (cityListString != null) {
            cityListString.clear();
        } else {
            cityListString = new ArrayList<>();
        }
        for (int i = 0; i < dataBeen.size(); i++) {
            if (countryId.equalsIgnoreCase(dataBeen.get(i).getCountry_id())) {
                cityListString.add(dataBeen.get(i).getState_name());
            }
        }
        ArrayAdapter<String> cityAdapter = new ArrayAdapter<String>(getActivity(), android.R.layout.simple_spinner_item, cityListString);
        cityAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spCity.setAdapter(cityAdapter);
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }

    @Override
    public void onResponse(Call call, Response response) {
        // The progress dialog closes for every reply before its body is checked.
        Utils.isValidResponse(response, true);
        Utils.dismissProgressdialog();

        Object obj = response.body();
        if (obj instanceof ResStateModel) {
            ResStateModel resStateModel = (ResStateModel) obj;
            if (resStateModel != null) {
                loadStateInSpinner(resStateModel);
                CustSharePreference.setStateData(resStateModel);
            }
        } else if (obj instanceof ResCityModel) {
            ResCityModel resCityModel = (ResCityModel) obj;
            if (resCityModel != null && resCityModel.getData() != null) {
                loadCitySpinner(resCityModel.getData());
                // Later state changes filter this saved list instead of requesting it again.
                CustSharePreference.setCityData(resCityModel);
            }
        } else if (obj instanceof ResApplyFranchModel) {
            ResApplyFranchModel resApplyFranchModel = (ResApplyFranchModel) obj;
            if (resApplyFranchModel != null && resApplyFranchModel.getData() != null && resApplyFranchModel.getData().size() > 0) {
                // The first data entry is shown as confirmation, the spinners go back to their
                // first item and all seven text fields are emptied; selectedState and selectedCity
                // are not reset here and follow whatever the spinners report next.
                Utils.showToast(Utils.isValidString(resApplyFranchModel.getData().get(0)));
                spState.setSelection(0);
                spCity.setSelection(0);
                edtContact.setText("");
                edtMsg.setText("");
                edtFrcLoc.setText("");
                edtAddress.setText("");
                edtTown.setText("");
                edtEmail.setText("");
                edtName.setText("");
            }
        }
    }

    @Override
    public void onFailure(Call call, Throwable t) {
        // This serves all three requests alike, and the form keeps its contents.
        Utils.dismissProgressdialog();
        Utils.showRequestFailed();
    }
}
