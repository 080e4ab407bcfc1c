/*
 * Offers a gallery pick, a cancel and, only when getNewInstance got true, a remove choice, and
 * reports the outcome to the single listener set through setProfilePicDialogListner. Create it
 * with getNewInstance so the arguments bundle exists, set the listener, then call showDialog. A
 * gallery tap starts ACTION_GET_CONTENT from this fragment, and the picked uri comes back in
 * onActivityResult wrapped in a FileInformation. The listener is called with no null check, so it
 * must be set before the dialog is shown.
 */
package com.zennenia.imagePicker;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zennenia.R;

/**
 * Lets the user pick an image from the gallery, or remove the current one where that is offered.
 * The dialog stays open until the listener dismisses it.
 */
public class ProfilePicDialog extends DialogFragment implements View.OnClickListener {
    /**
     * Request code that onActivityResult matches to know a result belongs to the gallery intent
     * started in onClick.
     */
    private static final int PICK_IMAGE = 201;
    private static final String SHOW_REMOVE = "showRemove";
    private ProfilePicDialogListner profilePicDialogListner;

    public interface ProfilePicDialogListner {
        void onProfilePicSelected(FileInformation fileInformation);

        void onProfilePicRemoved();
    }

    /**
     * showRemove goes into the arguments bundle instead of a field, so onCreateView reads it back
     * through getArguments.
     */
    public static ProfilePicDialog getNewInstance(boolean showRemove) {
        ProfilePicDialog dialog = new ProfilePicDialog();
        Bundle bundle = new Bundle();
        bundle.putBoolean(SHOW_REMOVE, showRemove);
        dialog.setArguments(bundle);
        return dialog;
    }

    public void setProfilePicDialogListner(ProfilePicDialogListner profilePicDialogListner) {
        this.profilePicDialogListner = profilePicDialogListner;
    }

    /**
     * The context argument is not used; the dialog is shown through the given manager under a
     * fixed tag.
     */
    public void showDialog(Context context, FragmentManager fragmentManager) {
        show(fragmentManager, "ProfilePicDialog");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_profile_pic, container, false);
        view.findViewById(R.id.tvGallery).setOnClickListener(this);
        view.findViewById(R.id.tvCancel).setOnClickListener(this);
        View tvRemove = view.findViewById(R.id.tvRemove);
        tvRemove.setOnClickListener(this);
        // GONE rather than INVISIBLE, so a hidden remove choice takes no space; EDriveFrg passes
        // false here.
        tvRemove.setVisibility(getArguments().getBoolean(SHOW_REMOVE) ? View.VISIBLE : View.GONE);
        return view;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tvGallery:
                Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
                intent.setType("image/*");
                startActivityForResult(intent, PICK_IMAGE);
                break;
            case R.id.tvRemove:
                // Remove dismisses before telling the listener, unlike a picked image, where
                // dismissing is left to the listener.
                dismiss();
                profilePicDialogListner.onProfilePicRemoved();
                break;
            case R.id.tvCancel:
                dismiss();
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only a successful result for this request code with a uri reaches the listener; a
        // cancelled pick does nothing and the dialog stays open.
        if (requestCode == PICK_IMAGE && resultCode == Activity.RESULT_OK && data != null && data.getData() != null) {
            profilePicDialogListner.onProfilePicSelected(new FileInformation(data.getData()));
        }
    }
}
