/*
 * Shows the logged-in student's uploaded designs in a three-column grid and lets the student add
 * or delete them through the server. The fragment is both the click listener for the grid items
 * and the add button, and the Retrofit callback for every Rest call it makes. All three request
 * kinds (list, add, delete) therefore return to the one onResponse, which tells them apart by the
 * class of the body. An add or delete reply that carries a message triggers a quiet reload, and
 * the list reply refills the same list object the adapter was built on.
 */
package com.zennenia.ui.fragment;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.zennenia.R;
import com.zennenia.base.BaseFragment;
import com.zennenia.imagePicker.FileInformation;
import com.zennenia.imagePicker.ProfilePicDialog;
import com.zennenia.model.ImageDetailModel;
import com.zennenia.preference.CustSharePreference;
import com.zennenia.rest.Rest;
import com.zennenia.rest.restModel.reqModel.ReqDeleteStudentDesigne;
import com.zennenia.rest.restModel.reqModel.ReqGetStudentDesigne;
import com.zennenia.rest.restModel.resModel.ResAddStudentDesigne;
import com.zennenia.rest.restModel.resModel.ResStudentDesigneDeleteModel;
import com.zennenia.rest.restModel.resModel.ResStudentDesigneListModel;
import com.zennenia.ui.adapter.StudentDesignAdapter;
import com.zennenia.ui.dialog.ImageViewInFullSizeFrag;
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
 * Callback is used without a type argument so one onResponse can take the list, add and delete
 * bodies; each is checked with instanceof before it is cast.
 */
public class StudentDesignsFrg extends BaseFragment implements View.OnClickListener, Callback {
    private RecyclerView rcvList;
    private StudentDesignAdapter studentDesignAdapter;
    /**
     * Shared with the adapter: onResponse empties and refills this same object and then notifies,
     * so the grid updates without a new adapter.
     */
    private List<ImageDetailModel> list = new ArrayList<>();
    private LinearLayoutManager layoutManager;
    private TextView tvAddDesigne;
    private Rest rest;
    /**
     * imagePath and selectedImageName hold the large-file path and generated name of the last
     * picked image; both are reset to null on each add tap before the picker opens.
     */
    private String imagePath = null;
    private String selectedImageName = null;

    @Override
    public int getLayoutResourceId() {
        return R.layout.frag_student_designe;
    }

    @Override
    public void initializeComponent() {
        // Rest gets this fragment as its callback, so it has to exist before loadData runs at the
        // end. getView() is dereferenced, so this method must run after the layout is inflated.
        rest = new Rest(getActivity(), this);
        rcvList = (RecyclerView) getView().findViewById(R.id.rcvList);
        tvAddDesigne = (TextView) getView().findViewById(R.id.tvAddDesigne);
        tvAddDesigne.setOnClickListener(this);
        // The adapter is handed this fragment as a listener; for ivDelete and llMain, onClick
        // reads the item's ImageDetailModel from the clicked view's tag.
        studentDesignAdapter = new StudentDesignAdapter(getActivity(), list, this, getResources().getString(R.string.Student_designs));
        layoutManager = new GridLayoutManager(getActivity(), 3);
        rcvList.setLayoutManager(layoutManager);
        rcvList.setAdapter(studentDesignAdapter);
        studentDesignAdapter.notifyDataSetChanged();
        // The first load shows the progress bar; the reloads after an add or delete pass false.
        loadData(true);
    }

    /**
     * Requests the design list for the stored registration number; the list reply is handled in
     * onResponse.
     */
    private void loadData(boolean showPrpgressbar) {
        ReqGetStudentDesigne reqGetStudentDesigne = new ReqGetStudentDesigne();
        reqGetStudentDesigne.regno = Utils.isValidString(CustSharePreference.getUserData().getRegno());
        rest.showStudentDesigneRequest(reqGetStudentDesigne, showPrpgressbar);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ivDelete:
                ImageDetailModel designToDelete = (ImageDetailModel) v.getTag();
                // A view with no tag is ignored. Otherwise the design's did and the user's regno
                // are sent with submit set to "Delete", and the grid changes only after the reply
                // triggers a reload.
                if (designToDelete != null) {
                    ReqDeleteStudentDesigne reqDeleteStudentDesigne = new ReqDeleteStudentDesigne();
                    reqDeleteStudentDesigne.regno = Utils.isValidString(CustSharePreference.getUserData().getRegno());
                    reqDeleteStudentDesigne.did = designToDelete.getDid();
                    reqDeleteStudentDesigne.submit = "Delete";
                    rest.deleteStudentDesigneRequest(reqDeleteStudentDesigne, true);
                }
                break;
            case R.id.llMain:
                ImageDetailModel designToShow = (ImageDetailModel) v.getTag();
                // The full-size viewer opens only when the item has an image value to show.
                if (designToShow != null && designToShow.getImages() != null) {
                    ImageViewInFullSizeFrag imageViewInFullSizeFrag = new ImageViewInFullSizeFrag();
                    imageViewInFullSizeFrag.setUrl(designToShow.getImages());
                    imageViewInFullSizeFrag.show(getFragmentManager(), "ygg");
                }
                break;
            case R.id.tvAddDesigne:
                // Clears the previous pick, so these fields only ever hold the image chosen in
                // this round.
                imagePath = null;
                selectedImageName = null;
                showImagePickerDialog();
                break;

        }

    }

    private void showImagePickerDialog() {
        ProfilePicDialog dialog = ProfilePicDialog.getNewInstance(false);
        dialog.setProfilePicDialogListner(new ProfilePicDialog.ProfilePicDialogListner() {
            @Override
            public void onProfilePicSelected(FileInformation fileInformation) {
                dialog.dismiss();
                //get uploadable file paths
                String imageName = "IMG_" + System.currentTimeMillis();
                // Two scaled copies are requested, 800×800 under large/ and 300×300 under thumb/,
                // both named from the millisecond clock; with a clock value of 1234 the name is
                // IMG_1234. The large path is the one uploaded, and the generated name becomes the
                // design's title.
                String large_file_path = fileInformation.getBitmapPathForUpload(getContext(), 800, 800, "large/" + imageName);
                String thumb_file_path = fileInformation.getBitmapPathForUpload(getContext(), 300, 300, "thumb/" + imageName);
                imagePath = large_file_path;
                selectedImageName = imageName;
                // A null path from the scaling step means no add request is sent.
                if (imagePath != null) {
                    addStudentDesigneApi(selectedImageName, imagePath);
                }
            }

            @Override
            public void onProfilePicRemoved() {

            }
        });
        dialog.showDialog(getContext(), getChildFm());
    }

    /**
     * Builds the multipart add request. The file goes as the part named image with type
     * image/jpeg. regno, title and submit="Add" go as text parts in a map keyed by form field
     * name. With a null path the image part stays null.
     */
    private void addStudentDesigneApi(String imageName, String imagePath) {
        MultipartBody.Part body = null;
        if (imagePath != null) {
            File file = new File(imagePath);
            body = MultipartBody.Part.createFormData("image", file.getName(), RequestBody.create(MediaType.parse("image/jpeg"), file));
        }
        RequestBody regno = rest.createPartFromString(Utils.isValidString(CustSharePreference.getUserData().getRegno()));
        RequestBody title = rest.createPartFromString(Utils.isValidString(imageName));
        RequestBody submit = rest.createPartFromString("Add");
        HashMap<String, RequestBody> mHashmap = new HashMap<>();
        mHashmap.put("regno", regno);
        mHashmap.put("title", title);
        mHashmap.put("submit", submit);
        rest.reqAddStudentDesigne(mHashmap, body, true);
    }

    @Override
    public void onResponse(Call call, Response response) {
        // Whichever request this answers, the response goes through Utils.isValidResponse and the
        // progress dialog is dismissed before the body is examined.
        Utils.isValidResponse(response, true);
        Utils.dismissProgressdialog();
        Object obj = response.body();
        if (obj instanceof ResStudentDesigneListModel) {
            ResStudentDesigneListModel resStudentDesigneListModel = (ResStudentDesigneListModel) obj;
            // A missing data list leaves the grid showing its previous items; an empty one empties it.
            if (resStudentDesigneListModel != null && resStudentDesigneListModel.getData() != null) {
                if (list == null)
                    list = new ArrayList<>();
                else {
                    if (list.size() > 0) {
                        list.clear();
                    }
                }
                list.addAll(resStudentDesigneListModel.getData());
                if (studentDesignAdapter != null) {
                    // itemList is pointed at list again so the adapter also follows the fresh list
                    // made in the null branch above.
                    studentDesignAdapter.itemList = list;
                    studentDesignAdapter.notifyDataSetChanged();
                }
            }
        } else if (obj instanceof ResAddStudentDesigne) {
            ResAddStudentDesigne resAddStudentDesigne = (ResAddStudentDesigne) obj;
            // Only a reply with at least one message shows its first message and reloads; a
            // message list of size 0 changes nothing on screen.
            if (resAddStudentDesigne != null && resAddStudentDesigne.getMessage() != null && resAddStudentDesigne.getMessage().size() > 0) {
                Utils.showToast(Utils.isValidString(resAddStudentDesigne.getMessage().get(0)));
                loadData(false);
            }
        } else if (obj instanceof ResStudentDesigneDeleteModel) {
            ResStudentDesigneDeleteModel resStudentDesigneDeleteModel = (ResStudentDesigneDeleteModel) obj;
            // Same rule as the add reply: a toast of the first message, then a reload without the
            // progress bar, which is how a deleted design leaves the grid.
            if (resStudentDesigneDeleteModel != null && resStudentDesigneDeleteModel.getMessage() != null && resStudentDesigneDeleteModel.getMessage().size() > 0) {
                Utils.showToast(Utils.isValidString(resStudentDesigneDeleteModel.getMessage().get(0)));
                loadData(false);
            }
        }
    }

    @Override
    public void onFailure(Call call, Throwable t) {
        // A failure of any of the three calls ends here; the grid keeps its current items and
        // nothing is retried.
        Utils.dismissProgressdialog();
        Utils.showRequestFailed();
    }


}
