/*
 * Shows a training evaluation form for one course, either pre-filled and read-only from a saved
 * evaluation or open for a new submission. setData is expected to set the course name before
 * initializeComponent runs, because the first load request sends it as the software value. A show
 * reply whose first entry has a non-blank trainer name fills all sixteen inputs and locks the
 * form. Submission runs checkValidation in a fixed order and stops at the first failing field. A
 * successful insert reply with a message locks the form as well, and both replies reach the one
 * onResponse, which tells them apart by body class.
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
import com.zennenia.rest.restModel.reqModel.ReqCertificateModel;
import com.zennenia.rest.restModel.reqModel.ReqTrainingInsert;
import com.zennenia.rest.restModel.resModel.ResTrainingInsertModel;
import com.zennenia.rest.restModel.resModel.ResTrainingShowModel;
import com.zennenia.utility.Utils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class TrainingEvalutionFrg extends BaseFragment implements View.OnClickListener,Callback {
    /**
     * Sixteen inputs: trainer, two references, eleven rating points F1 to F11, a suggestion
     * comment and an experience text; checkValidation never looks at the last two, so they may be
     * left blank.
     */
    private EditText edtExpCaddesk,edtSuggesionComment,edtTainerName,edtRef2,edtRef1,edtF1,edtF2,edtF3,edtF4,edtF5,edtF6,edtF7,edtF8,edtF9,edtF10,edtF11;
    private TextView tvSubmit;
    private Rest rest;
    /**
     * Set only through setData and null until then; loadData and callToInserteApi both pass it
     * through Utils.isValidString.
     */
    private String courseName;
    @Override
    public int getLayoutResourceId() {
        return R.layout.frg_traing_eveluation;
    }

    @Override
    public void initializeComponent() {
        // getView() is dereferenced, so this must run after the layout is inflated.
        edtExpCaddesk=(EditText)getView().findViewById(R.id.edtExpCaddesk);
        edtSuggesionComment=(EditText)getView().findViewById(R.id.edtSuggesionComment);
         edtTainerName=(EditText)getView().findViewById(R.id.edtTainerName);
         edtRef2=(EditText)getView().findViewById(R.id.edtRef2);
        edtRef1=(EditText)getView().findViewById(R.id.edtRef1);
         edtF1=(EditText)getView().findViewById(R.id.edtF1);
       edtF2=    (EditText)getView().findViewById(R.id.edtF2);
         edtF3=    (EditText)getView().findViewById(R.id.edtF3);
         edtF4=    (EditText)getView().findViewById(R.id.edtF4);
         edtF5=    (EditText)getView().findViewById(R.id.edtF5);
          edtF6=   (EditText)getView().findViewById(R.id.edtF6);
        edtF7=     (EditText)getView().findViewById(R.id.edtF7);
         edtF8  =   (EditText)getView().findViewById(R.id.edtF8);
         edtF9  =   (EditText)getView().findViewById(R.id.edtF9);
          edtF10 =  (EditText)getView().findViewById(R.id.edtF10);
        edtF11=     (EditText)getView().findViewById(R.id.edtF11);
        tvSubmit=(TextView)getView().findViewById(R.id.tvSubmit);
        // Rest has to exist before loadData, which is the last step here.
        rest=new Rest(getActivity(),this);
        tvSubmit.setOnClickListener(this);
        loadData();
    }

    private void loadData() {
        ReqCertificateModel reqCertificateModel = new ReqCertificateModel();
        reqCertificateModel.regno = Utils.isValidString(CustSharePreference.getUserData().getRegno());
        reqCertificateModel.software = Utils.isValidString(courseName);
        // Asks for the evaluation already saved for this regno and course, with the progress bar
        // shown.
        rest.showEvaluationRequest(reqCertificateModel, true);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.tvSubmit:
                // Nothing is sent unless every required field passes; checkValidation has already
                // shown the error for the first field that failed.
                if (checkValidation()) {
                    callToInserteApi();
                }
                break;
        }
    }

    private void callToInserteApi() {
        // Every value is trimmed text, so the ratings go as strings, not numbers. The comment goes
        // into f13 and the experience text into f14, and f12 is not assigned here. regno is taken
        // straight from the stored user data.
        ReqTrainingInsert reqTrainingInsert=new ReqTrainingInsert();
        reqTrainingInsert.trainer= edtTainerName.getText().toString().trim();
        reqTrainingInsert.ref1=edtRef1.getText().toString().trim();
        reqTrainingInsert.ref2=edtRef2.getText().toString().trim();

        reqTrainingInsert.f1= edtF1.getText().toString().trim();
        reqTrainingInsert.f2= edtF2.getText().toString().trim();
        reqTrainingInsert.f3= edtF3.getText().toString().trim();
        reqTrainingInsert.f4= edtF4.getText().toString().trim();
        reqTrainingInsert.f5= edtF5.getText().toString().trim();
        reqTrainingInsert.f6= edtF6.getText().toString().trim();
        reqTrainingInsert.f7= edtF7.getText().toString().trim();
        reqTrainingInsert.f8= edtF8.getText().toString().trim();
        reqTrainingInsert.f9= edtF9.getText().toString().trim();
        reqTrainingInsert.f10= edtF10.getText().toString().trim();
        reqTrainingInsert.f11= edtF11.getText().toString().trim();

        reqTrainingInsert.f13=edtSuggesionComment.getText().toString().trim();
        reqTrainingInsert.f14= edtExpCaddesk.getText().toString().trim();
        reqTrainingInsert.software = Utils.isValidString(courseName);
        reqTrainingInsert.regno = CustSharePreference.getUserData().getRegno();
        rest.evaluationInsertRequest(reqTrainingInsert, true);
    }

    /**
     * Checks trainer, reference 1 and reference 2, then each point from 1 to 11: first that it is
     * non-blank, then its range through checkValue. It stops at the first failure, which gets one
     * error dialog and focus. With the text fields filled, F1 of "7" and F2 of "12", F1 passes
     * both checks and F2 passes the blank check but fails checkValue, so the result is false and
     * F3 onward are never looked at.
     */
    private boolean checkValidation() {
        boolean checkValidationFlag;
        if (TextUtils.isEmpty(edtTainerName.getText().toString().trim())) {
            Utils.showErroeDialog(getResources().getString(R.string.please_enter_trainer_name));
            edtTainerName.requestFocus();
            checkValidationFlag = false;
        } else if (TextUtils.isEmpty(edtRef1.getText().toString().trim())) {
            Utils.showErroeDialog(getResources().getString(R.string.please_enter_reference_by_you_1));
            edtRef1.requestFocus();
            checkValidationFlag = false;
        } else if (TextUtils.isEmpty(edtRef2.getText().toString().trim())) {
            Utils.showErroeDialog(getResources().getString(R.string.please_enter_reference_by_you_2));
            edtRef2.requestFocus();
            checkValidationFlag = false;
        }else if (TextUtils.isEmpty(edtF1.getText().toString().trim())) {
            Utils.showErroeDialog(getResources().getString(R.string.please_evaluate_point_1));
            edtF1.requestFocus();
            checkValidationFlag = false;
        }else if (checkValue(edtF1)) {
            checkValidationFlag = false;
        }else if (TextUtils.isEmpty(edtF2.getText().toString().trim())) {
            Utils.showErroeDialog(getResources().getString(R.string.please_evaluate_point_2));
            edtF2.requestFocus();
            checkValidationFlag = false;
        }else if (checkValue(edtF2)) {
            checkValidationFlag = false;
        }else if (TextUtils.isEmpty(edtF3.getText().toString().trim())) {
            Utils.showErroeDialog(getResources().getString(R.string.please_evaluate_point_3));
            edtF3.requestFocus();
            checkValidationFlag = false;
        }else if (checkValue(edtF3)) {
            checkValidationFlag = false;
        }else if (TextUtils.isEmpty(edtF4.getText().toString().trim())) {
            Utils.showErroeDialog(getResources().getString(R.string.please_evaluate_point_4));
            edtF4.requestFocus();
            checkValidationFlag = false;
        }else if (checkValue(edtF4)) {
            checkValidationFlag = false;
        }else if (TextUtils.isEmpty(edtF5.getText().toString().trim())) {
            Utils.showErroeDialog(getResources().getString(R.string.please_evaluate_point_5));
            edtF5.requestFocus();
            checkValidationFlag = false;
        }else if (checkValue(edtF5)) {
            checkValidationFlag = false;
        }else if (TextUtils.isEmpty(edtF6.getText().toString().trim())) {
            Utils.showErroeDialog(getResources().getString(R.string.please_evaluate_point_6));
            edtF6.requestFocus();
            checkValidationFlag = false;
        }else if (checkValue(edtF6)) {
            checkValidationFlag = false;
        }else if (TextUtils.isEmpty(edtF7.getText().toString().trim())) {
            Utils.showErroeDialog(getResources().getString(R.string.please_evaluate_point_7));
            edtF7.requestFocus();
            checkValidationFlag = false;
        }else if (checkValue(edtF7)) {
            checkValidationFlag = false;
        }else if (TextUtils.isEmpty(edtF8.getText().toString().trim())) {
            Utils.showErroeDialog(getResources().getString(R.string.please_evaluate_point_8));
            edtF8.requestFocus();
            checkValidationFlag = false;
        }else if (checkValue(edtF8)) {
            checkValidationFlag = false;
        }else if (TextUtils.isEmpty(edtF9.getText().toString().trim())) {
            Utils.showErroeDialog(getResources().getString(R.string.please_evaluate_point_9));
            edtF9.requestFocus();
            checkValidationFlag = false;
        }else if (checkValue(edtF9)) {
            checkValidationFlag = false;
        }else if (TextUtils.isEmpty(edtF10.getText().toString().trim())) {
            Utils.showErroeDialog(getResources().getString(R.string.please_evaluate_point_10));
            edtF10.requestFocus();
            checkValidationFlag = false;
        }else if (checkValue(edtF10)) {
            checkValidationFlag = false;
        }else if (TextUtils.isEmpty(edtF11.getText().toString().trim())) {
            Utils.showErroeDialog(getResources().getString(R.string.please_evaluate_point_11));
            edtF11.requestFocus();
            checkValidationFlag = false;
        } else if (checkValue(edtF11)) {
            checkValidationFlag = false;
        }
        else {
            // Reached only when all fourteen required inputs have passed.
            checkValidationFlag = true;
        }
        return checkValidationFlag;
    }

    /**
     * if value is not 0 and greater than 10 then
     * show Error and return true, else return false
     */
    private boolean checkValue(EditText editText) {
        boolean valueFlag=false;
        // The trimmed text must hold an int, or Integer.parseInt throws NumberFormatException,
        // which is not caught here. Any value above 10 is also non-zero, so the result depends
        // only on value > 10: 11 is rejected, while 10, 0 and -5 are accepted.
        if((Integer.parseInt(editText.getText().toString().trim())!=0)&&(10<Integer.parseInt(editText.getText().toString().trim()))){
            Utils.showErroeDialog(getResources().getString(R.string.value_is_not_greater_than_10));
            editText.requestFocus();
            valueFlag=true;
        }else{
            valueFlag=false;
        }
        return valueFlag;
    }

    @Override
    public void onResponse(Call call, Response response) {
        // Both replies first go through Utils.isValidResponse and clear the progress dialog.
        Utils.isValidResponse(response, true);
        Utils.dismissProgressdialog();
        Object obj = response.body();
        if (obj instanceof ResTrainingInsertModel) {
            ResTrainingInsertModel resTrainingInsertModel = (ResTrainingInsertModel) obj;
            if (resTrainingInsertModel != null && resTrainingInsertModel.getMessage() != null && resTrainingInsertModel.getMessage().size() > 0) {
                // The first message is shown as a toast.
                Utils.showToast(resTrainingInsertModel.getMessage().get(0));
                // Locking the form after a successful insert keeps the same evaluation from being
                // edited and sent again from this screen.
                deactiveAllField();
            }
        }else if (obj instanceof ResTrainingShowModel) {
            ResTrainingShowModel resTrainingShowModel = (ResTrainingShowModel) obj;
            if (resTrainingShowModel != null && resTrainingShowModel.getMessage() != null && resTrainingShowModel.getMessage().size() > 0) {
                ResTrainingShowModel.MessageBean messageBean = resTrainingShowModel.getMessage().get(0);
                // A saved evaluation is recognised by a non-blank trainer name; a null or blank
                // name leaves the form empty and editable for a first submission.
                if (!(messageBean.getTrainerName()==null)&&!TextUtils.isEmpty(messageBean.getTrainerName().trim())) {
                    edtTainerName.setText(Utils.isValidString(messageBean.getTrainerName()));
                    edtRef1.setText(Utils.isValidString(messageBean.getReferenceByYou1()));
                    edtRef2.setText(Utils.isValidString(messageBean.getReferenceByYou2()));
                    // The saved values are shown as returned and never pass through
                    // checkValidation; the deactiveAllField call after them disables every input,
                    // so they are only displayed.
                    edtF1.setText(Utils.isValidString(messageBean.getConsularExplainedCourseDetails()));
                    edtF2.setText(Utils.isValidString(messageBean.getReceivedCopyOfDaywiseSchedule()));
                    edtF3.setText(Utils.isValidString(messageBean.getTrainerHasGoodKnowledgeOfCourseSubject()));
                    edtF4.setText(Utils.isValidString(messageBean.getFacultyTrainingSkillsAreEffective()));
                    edtF5.setText(Utils.isValidString(messageBean.getTrainerIsHelpfulInLab()));
                    edtF6.setText(Utils.isValidString(messageBean.getComputersAlwaysInWorkingCondition()));
                    edtF7.setText(Utils.isValidString(messageBean.getCourseMaterialsRelevantAndUseful()));
                    edtF8.setText(Utils.isValidString(messageBean.getWelfareFacilitiesAvailable()));
                    edtF9.setText(Utils.isValidString(messageBean.getAudioVisualEfficientlyUsed()));
                    edtF10.setText(Utils.isValidString(messageBean.getOverallSatisfiedWithCenter()));
                    edtF11.setText(Utils.isValidString(messageBean.getProgressToNextHigherLevelSoftware()));
                    edtSuggesionComment.setText(Utils.isValidString(messageBean.getCommentsAndSuggestions()));
                    edtExpCaddesk.setText(Utils.isValidString(messageBean.getExperienceWithCadDesk()));
                    deactiveAllField();
                }
            }
        }
    }

    /**
     * Disables all sixteen inputs and hides submit with GONE, so it takes no layout space; nothing
     * in this class enables them again.
     */
    private void deactiveAllField() {
        edtTainerName.setEnabled(false);
        edtRef1.setEnabled(false);
        edtRef2.setEnabled(false);
        edtF1.setEnabled(false);
        edtF2.setEnabled(false);
        edtF3.setEnabled(false);
        edtF4.setEnabled(false);
        edtF5.setEnabled(false);
        edtF6.setEnabled(false);
        edtF7.setEnabled(false);
        edtF8.setEnabled(false);
        edtF9.setEnabled(false);
        edtF10.setEnabled(false);
        edtF11.setEnabled(false);
        edtSuggesionComment.setEnabled(false);
        edtExpCaddesk.setEnabled(false);
        tvSubmit.setVisibility(View.GONE);
    }

    @Override
    public void onFailure(Call call, Throwable t) {
        // The progress dialog is cleared and the user told. The form stays as it was, so the user
        // can try submitting again.
        Utils.dismissProgressdialog();
        Utils.showRequestFailed();
    }

    /**
     * Has to be called before initializeComponent, because loadData sends courseName at once; a
     * later call changes only the course sent on submission.
     */
    public void setData(String courseName) {
        this.courseName = courseName;
    }
}
