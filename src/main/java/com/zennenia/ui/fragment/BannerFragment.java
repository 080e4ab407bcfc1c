package com.zennenia.ui.fragment;

import android.widget.ImageView;

import com.zennenia.R;
import com.zennenia.base.BaseFragment;
import com.zennenia.utility.Utils;

/**
 * One page of the start screen's slider: the image at the given address.
 */
public class BannerFragment extends BaseFragment {
    private String url;

    @Override
    public int getLayoutResourceId() {
        return R.layout.frg_banner;
    }

    @Override
    public void initializeComponent() {
        Utils.loadImage(getActivity(), url, (ImageView) getView().findViewById(R.id.ivBanner));
    }

    public void setData(String url) {
        this.url = url;
    }
}
