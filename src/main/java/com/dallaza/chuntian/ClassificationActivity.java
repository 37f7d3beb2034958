/*
 * Shows six ranking lists as tabs of a ViewPager, each tab title taken from titles at the same
 * index as its fragment in fragments. A back button closes the screen. The string extra "type",
 * when present, is parsed as a number and picks the tab shown first: "3", for example, opens 推荐榜.
 */
package com.dallaza.chuntian;


import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.dallaza.chuntian.fragment.classification.DaShangFragment;
import com.dallaza.chuntian.fragment.classification.RenQiFragment;
import com.dallaza.chuntian.fragment.classification.TotalFragment;
import com.dallaza.chuntian.fragment.classification.TuiJianFragment;
import com.dallaza.chuntian.fragment.classification.WanbenFragment;
import com.dallaza.chuntian.fragment.classification.ZhuiShuFragment;
import com.google.android.material.tabs.TabLayout;
import com.t.y.mvp.base.BaseActivity;

/**
 * The rankings, one tab each. The optional "type" extra is the index of the tab to open.
 */
public class ClassificationActivity extends BaseActivity {
    /**
     * Tab titles in page order; index i labels fragments[i], so both arrays must keep the same
     * length and order.
     */
    private final String[] titles = {"总榜", "打赏榜", "人气榜", "推荐榜", "完本榜", "追书榜"};
    /**
     * Each fragment is created once per activity instance and handed back by getItem for its
     * position.
     */
    private final Fragment[] fragments = {new TotalFragment(), new DaShangFragment(), new RenQiFragment(),
            new TuiJianFragment(), new WanbenFragment(), new ZhuiShuFragment()};

    @Override
    protected int getLayoutId() {
        return R.layout.activity_classification;
    }

    @Override
    protected void initView() {
        findViewById(R.id.classification_finish).setOnClickListener(v -> finish());
        ViewPager pager = findViewById(R.id.classification_pager);
        // With BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT only the page on screen is resumed; the pages
        // beside it stay at most started.
        pager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager(),
                FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            @NonNull
            @Override
            public Fragment getItem(int position) {
                return fragments[position];
            }

            @Override
            public int getCount() {
                return fragments.length;
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return titles[position];
            }
        });
        TabLayout tabs = findViewById(R.id.classification_tab);
        // Binding the TabLayout to the pager creates one tab per page, titled by getPageTitle.
        tabs.setupWithViewPager(pager);
        String type = getIntent().getStringExtra("type");
        if (type != null) {
            // Runs after the tabs are bound, so the chosen page and its tab are selected together;
            // ViewPager clamps an index outside 0..5 to the nearest page.
            pager.setCurrentItem(Integer.parseInt(type));
        }
    }
}
