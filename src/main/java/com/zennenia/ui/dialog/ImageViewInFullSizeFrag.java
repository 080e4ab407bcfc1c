/*
 * Shows one image, loaded from a URL with Picasso, in a full-screen transparent dialog that has an
 * optional caption and a close icon. The caller must set the URL and caption through the setters
 * before calling show. onCreateDialog reads them only once, through init, while it builds the
 * dialog.
 */
package com.zennenia.ui.dialog;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.DialogFragment;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import com.zennenia.R;
import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;

public class ImageViewInFullSizeFrag extends DialogFragment implements View.OnClickListener {
	private Dialog dialog;
	private ImageView image,crossImage;
	private String url,summary;
	private TextView tvImgSummary;
	private Bundle bundle;

	@NonNull
	@Override
	public Dialog onCreateDialog(Bundle savedInstanceState) {
		// The dialog is kept in a field so that the close-icon handler can dismiss it later.
		dialog = new Dialog(getActivity());
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.setContentView(R.layout.dialog_image);
		Window window = dialog.getWindow();
		window.setGravity(Gravity.BOTTOM);
		// MATCH_PARENT on both axes lets the layout fill the screen, and the transparent
		// background removes the default dialog frame around it.
		window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
		dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		dialog.setCancelable(true);
		bundle=getArguments();
		init();
		return dialog;
	}

	private void init(){
		image = (ImageView) dialog.findViewById(R.id.image);
		crossImage= (ImageView) dialog.findViewById(R.id.crossImage);
		tvImgSummary= (TextView) dialog.findViewById(R.id.tvImgSummary);
		crossImage.setOnClickListener(ImageViewInFullSizeFrag.this);
		Picasso.with(getActivity()).load(url).into(image, new Callback() {
			@Override
			public void onSuccess() {

			}

			@Override
			public void onError() {

			}
		});
		// A null or empty caption makes the text view GONE, so it takes up no space under the
		// image.
		if (!TextUtils.isEmpty(summary)) {
			tvImgSummary.setVisibility(View.VISIBLE);
			tvImgSummary.setText(summary);
		} else
			tvImgSummary.setVisibility(View.GONE);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.crossImage:
				if (dialog != null)
					dialog.dismiss();
				break;
		}
	}

	public void setUrl(String url){
		this.url=url;
	}
	public void setSummary(String summary){
		this.summary=summary;
	}
}
