package com.zennenia.base;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AppCompatActivity;

import com.zennenia.preference.CustSharePreference;
import com.zennenia.utility.Utils;

/**
 * Every screen: onCreate sets the layout from setView, then runs findView and init in that order.
 */
public abstract class BaseSupportActivity extends AppCompatActivity {

    public abstract int setView();

    public abstract void findView();

    public abstract void init();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        CustSharePreference.init(getApplicationContext());
        Utils.setCurrentActivity(this);
        setContentView(setView());
        findView();
        init();
    }

    @Override
    protected void onResume() {
        super.onResume();
        Utils.setCurrentActivity(this);
    }

    /**
     * Shows fragment in the container, replacing what it held; with addToBackStack, back brings
     * the earlier one again.
     */
    public void setFragment(int container, Fragment fragment, boolean addToBackStack) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction().replace(container, fragment);
        if (addToBackStack) {
            transaction.addToBackStack(null);
        }
        transaction.commit();
    }
}
