/*
 * Backs a ViewPager of banner pages, one BannerFragment per list string, each given its string
 * through setData.
 */
package com.zennenia.ui.adapter;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.zennenia.ui.fragment.BannerFragment;

import java.util.List;

public class ViewPagerAdapter extends FragmentStatePagerAdapter {
    int tabCount;
    List<String> listItem;
    Context context;

    public ViewPagerAdapter(Context context, FragmentManager fm, List<String> listItem) {
        super(fm);
        this.listItem = listItem;
        this.context = context;
    }

    @Override
    public Fragment getItem(int position) {
        // Called whenever the pager needs a page it does not hold, so each call builds a fresh
        // fragment.
        BannerFragment bannerFragment = new BannerFragment();
        bannerFragment.setData(listItem.get(position));
        return bannerFragment;
    }

    @Override
    public int getCount() {
        // The list must be non-null, and its size is the page count.
        return listItem.size();
    }
}
