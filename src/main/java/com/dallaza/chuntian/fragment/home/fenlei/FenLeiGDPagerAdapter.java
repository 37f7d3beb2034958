package com.dallaza.chuntian.fragment.home.fenlei;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import java.util.ArrayList;

/**
 * Pages the category fragments of FenLeiGengDuoActivity, one per category, as FenLeiPagerAdapter does.
 */
public class FenLeiGDPagerAdapter extends FenLeiPagerAdapter {

    public FenLeiGDPagerAdapter(FragmentManager fm, ArrayList<Fragment> fragments) {
        super(fm, fragments);
    }
}
