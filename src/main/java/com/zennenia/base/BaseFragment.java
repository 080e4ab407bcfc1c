package com.zennenia.base;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * Every section: its view is inflated from getLayoutResourceId, and initializeComponent runs each
 * time that view has been made, so getView() is ready there.
 */
public abstract class BaseFragment extends Fragment {

    public abstract int getLayoutResourceId();

    public abstract void initializeComponent();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(getLayoutResourceId(), container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initializeComponent();
    }

    /**
     * Sections that take clicks override this; the others ignore them. ProfileFrg and DashBoardFrg
     * declare View.OnClickListener and take this one, so it can't go.
     */
    public void onClick(View v) {
    }

    public FragmentManager getChildFm() {
        return getChildFragmentManager();
    }
}
