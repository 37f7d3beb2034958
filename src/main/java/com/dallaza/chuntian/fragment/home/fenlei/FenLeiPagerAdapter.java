/*
 * Adapts a fragment list that the caller builds to a ViewPager. getCount sizes the pager, and
 * getItem returns the fragment at each position.
 */
package com.dallaza.chuntian.fragment.home.fenlei;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.ArrayList;

/**
 * Pages the given fragments in their order; the callers set the tab texts themselves.
 */
public class FenLeiPagerAdapter extends FragmentPagerAdapter {

    private ArrayList<Fragment> fragments;

    public FenLeiPagerAdapter(FragmentManager fm, ArrayList<Fragment> fragments) {
        // With BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, off-screen pages are started but not
        // resumed, so only the page on screen reaches onResume.
        super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.fragments = fragments;
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        // A null list gives an empty pager. Because the count is zero, getItem is never asked for
        // a position.
        return fragments == null ? 0 : fragments.size();
    }
}
