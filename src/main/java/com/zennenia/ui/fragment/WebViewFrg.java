package com.zennenia.ui.fragment;

import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.zennenia.R;
import com.zennenia.base.BaseFragment;
import com.zennenia.ui.activities.StartActivity;

/**
 * Shows a page of the institute's site, with the given title in the toolbar.
 */
public class WebViewFrg extends BaseFragment {
    private String title, url;

    @Override
    public int getLayoutResourceId() {
        return R.layout.frg_web_view;
    }

    @Override
    public void initializeComponent() {
        ((StartActivity) getActivity()).setToolBar(false, true, false, true, title);
        WebView webView = (WebView) getView().findViewById(R.id.webView);
        // Links open here, not in a browser
        webView.setWebViewClient(new WebViewClient());
        webView.loadUrl(url);
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setData(String url) {
        this.url = url;
    }
}
