/*
 * Lists, adds, deletes and enlarges the stored student's e-drive images, all through one Rest
 * instance whose replies come back to this fragment. initializeComponent creates that Rest and an
 * adapter with no items, then loads the list. A tap on a row's delete icon or body arrives in
 * onClick with the row's MessageBean in the view's tag. Adding goes through ProfilePicDialog, a
 * scaled JPEG under the app's files and a multipart upload; after an add or delete that returns a
 * message, the list is loaded again without a progress dialog.
 */
package com.zennenia.ui.fragment;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.zennenia.R;
import com.zennenia.base.BaseFragment;
import com.zennenia.imagePicker.FileInformation;
import com.zennenia.imagePicker.ProfilePicDialog;
import com.zennenia.preference.CustSharePreference;
import com.zennenia.rest.Rest;
import com.zennenia.rest.restModel.reqModel.ReqDeleteStudentDesigne;
import com.zennenia.rest.restModel.reqModel.ReqGetStudentDesigne;
import com.zennenia.rest.restModel.resModel.ResAddEdrive;
import com.zennenia.rest.restModel.resModel.ResEDeriveListModel;
import com.zennenia.rest.restModel.resModel.ResStudentDesigneDeleteModel;
import com.zennenia.ui.adapter.EDriveAdapter;
import com.zennenia.ui.dialog.ImageViewInFullSizeFrag;
import com.zennenia.utility.Utils;

import java.io.File;
import java.util.HashMap;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The student's e-drive: lists the stored files, adds a picked image, deletes one, and opens one
 * full size. As in StudentDesignsFrg, every reply comes to onResponse and is told apart by type.
 */
public class EDriveFrg extends BaseFragment implements View.OnClickListener, Callback {
    /**
     * Created in initializeComponent and reused for every request, so it must exist before
     * loadData or onClick run.
     */
    private Rest rest;
    private EDriveAdapter eDriveAdapter;

    @Override
    public int getLayoutResourceId() {
        return R.layout.frg_edrive;
    }

    @Override
    public void initializeComponent() {
        rest = new Rest(getActivity(), this);
        RecyclerView rcvEdrive = (RecyclerView) getView().findViewById(R.id.rcvEdrive);
        getView().findViewById(R.id.tvAddEdrive).setOnClickListener(this);
        // Starts with a null list; this fragment is handed in as the click listener, and
        // onResponse puts the items in later.
        eDriveAdapter = new EDriveAdapter(getActivity(), null, this);
        rcvEdrive.setLayoutManager(new LinearLayoutManager(getActivity()));
        rcvEdrive.setAdapter(eDriveAdapter);
        loadData(true);
    }

    private void loadData(boolean showProgressbar) {
        ReqGetStudentDesigne reqGetStudentDesigne = new ReqGetStudentDesigne();
        // regno is read from the stored user on each load and passed through Utils.isValidString
        // before it is sent.
        reqGetStudentDesigne.regno = Utils.isValidString(CustSharePreference.getUserData().getRegno());
        rest.showEDriveRequest(reqGetStudentDesigne, showProgressbar);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ivDelete:
                ReqDeleteStudentDesigne reqDeleteStudentDesigne = new ReqDeleteStudentDesigne();
                reqDeleteStudentDesigne.regno = Utils.isValidString(CustSharePreference.getUserData().getRegno());
                // The cast needs the tag to be the row's ResEDeriveListModel.MessageBean; its did
                // names the file to delete.
                reqDeleteStudentDesigne.did = ((ResEDeriveListModel.MessageBean) v.getTag()).getDid();
                // submit carries the action word of the request, Delete here and Add in
                // addEdriveApi.
                reqDeleteStudentDesigne.submit = "Delete";
                rest.deleteEdriveRequest(reqDeleteStudentDesigne, true);
                break;
            case R.id.llMainLayout:
                ImageViewInFullSizeFrag imageViewInFullSizeFrag = new ImageViewInFullSizeFrag();
                imageViewInFullSizeFrag.setUrl(((ResEDeriveListModel.MessageBean) v.getTag()).getImages());
                imageViewInFullSizeFrag.show(getFragmentManager(), "ygg");
                break;
            case R.id.tvAddEdrive:
                showImagePickerDialog();
                break;
        }
    }

    private void showImagePickerDialog() {
        // false hides the remove choice, matching the empty onProfilePicRemoved below.
        final ProfilePicDialog dialog = ProfilePicDialog.getNewInstance(false);
        dialog.setProfilePicDialogListner(new ProfilePicDialog.ProfilePicDialogListner() {
            @Override
            public void onProfilePicSelected(FileInformation fileInformation) {
                dialog.dismiss();
                // The name is IMG_ followed by the current milliseconds; the same name becomes the
                // upload title and, with large/ and .jpg, the local file.
                String imageName = "IMG_" + System.currentTimeMillis();
                // Scaled so neither side passes 800 pixels: a 1600 x 1200 image gets scale min(1,
                // 0.5, 0.667) = 0.5 and becomes 800 x 600. A null path means reading or writing
                // failed, and nothing is uploaded.
                String imagePath = fileInformation.getBitmapPathForUpload(getContext(), 800, 800, "large/" + imageName);
                if (imagePath != null) {
                    addEdriveApi(imageName, imagePath);
                }
            }

            @Override
            public void onProfilePicRemoved() {

            }
        });
        dialog.showDialog(getContext(), getChildFm());
    }

    private void addEdriveApi(String imageName, String imagePath) {
        File file = new File(imagePath);
        // The file part is named image, keeps the JPEG's file name and is typed image/jpeg to
        // match how FileInformation compressed it.
        MultipartBody.Part body = MultipartBody.Part.createFormData("image", file.getName(), RequestBody.create(MediaType.parse("image/jpeg"), file));
        HashMap<String, RequestBody> mHashmap = new HashMap<>();
        // Text fields go as separate parts keyed by name next to the file part.
        mHashmap.put("regno", rest.createPartFromString(Utils.isValidString(CustSharePreference.getUserData().getRegno())));
        mHashmap.put("title", rest.createPartFromString(imageName));
        mHashmap.put("submit", rest.createPartFromString("Add"));
        rest.reqAddEdrive(mHashmap, body, true);
    }

    @Override
    public void onResponse(Call call, Response response) {
        // The progress dialog closes on every reply, and since all three requests share this
        // callback, the body's type decides which one it answers.
        Utils.isValidResponse(response, true);
        Utils.dismissProgressdialog();
        Object obj = response.body();
        if (obj instanceof ResEDeriveListModel) {
            // Replaces the adapter's list outright and redraws; a null body matches no branch and
            // leaves the list as it was.
            eDriveAdapter.itemList = ((ResEDeriveListModel) obj).getMessage();
            eDriveAdapter.notifyDataSetChanged();
        } else if (obj instanceof ResAddEdrive) {
            ResAddEdrive resAddEdrive = (ResAddEdrive) obj;
            // Only a non-empty message list shows its first entry and reloads; an empty or missing
            // one does neither.
            if (resAddEdrive.getMessage() != null && resAddEdrive.getMessage().size() > 0) {
                Utils.showToast(Utils.isValidString(resAddEdrive.getMessage().get(0)));
                // false skips the progress dialog for the refresh after a change.
                loadData(false);
            }
        } else if (obj instanceof ResStudentDesigneDeleteModel) {
            ResStudentDesigneDeleteModel resDeleteModel = (ResStudentDesigneDeleteModel) obj;
            if (resDeleteModel.getMessage() != null && resDeleteModel.getMessage().size() > 0) {
                Utils.showToast(Utils.isValidString(resDeleteModel.getMessage().get(0)));
                loadData(false);
            }
        }
    }

    @Override
    public void onFailure(Call call, Throwable t) {
        // Any failed request, whether list, add or delete, ends here the same way: the dialog
        // closes and a generic failure is shown.
        Utils.dismissProgressdialog();
        Utils.showRequestFailed();
    }
}
