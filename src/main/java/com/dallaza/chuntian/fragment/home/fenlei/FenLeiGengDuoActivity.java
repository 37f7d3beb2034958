/*
 * Opened from a category row, this screen shows a boys tab and a girls tab over a pager. initData
 * reads "cate_id" and "sex" from the launching intent. Both sex pages get the same cate_id, with
 * sex fixed to "1" for boys and "0" for girls. The screen restyles tab text when a tab is selected
 * and opens on the tab that matches the incoming sex. onResume and onPause report this page to the
 * analytics agent as a pair, and the back view only finishes the activity.
 */
package com.dallaza.chuntian.fragment.home.fenlei;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.google.android.material.tabs.TabLayout;
import com.dallaza.chuntian.R;
import com.dallaza.chuntian.databinding.ActivityFenleiLayoutBinding;
import com.t.y.mvp.base.BaseActivity;
import com.umeng.analytics.MobclickAgent;
import com.umeng.socialize.utils.ContextUtil;

import java.util.ArrayList;

public class FenLeiGengDuoActivity extends BaseActivity {

    private ActivityFenleiLayoutBinding binding;
    private String cate_id;

    @Override
    protected void bindingView(View view) {
        super.bindingView(view);
        binding = ActivityFenleiLayoutBinding.bind(view);
    }
    @Override
    protected void onResume() {
        super.onResume();
        // Must stay paired with the onPause call below, so the analytics agent can close its
        // record of this page.
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    @Override
    protected void initView() {
        initData();
        binding.flGdBlack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    private void initData() {
        Intent intent = getIntent();
        cate_id = intent.getStringExtra("cate_id");
        String sex = intent.getStringExtra("sex");

        // Both pages get the incoming cate_id whatever the incoming sex is, so FLGDBoysFragment
        // and FLGDGirlsFragment each try to select that category in their own list.
        FLGDBoysFragment flgdBoysFragment = new FLGDBoysFragment();
        Bundle boysbundle = new Bundle();
        boysbundle.putString("cate_id",cate_id);
        boysbundle.putString("sex","1");
        flgdBoysFragment.setArguments(boysbundle);

        FLGDGirlsFragment flgdGirlsFragment = new FLGDGirlsFragment();
        Bundle girlsbundle = new Bundle();
        girlsbundle.putString("cate_id",cate_id);
        girlsbundle.putString("sex","0");
        flgdGirlsFragment.setArguments(girlsbundle);

        ArrayList<Fragment> sexfragments = new ArrayList<>();
        sexfragments.add(flgdBoysFragment);
        sexfragments.add(flgdGirlsFragment);

        // The listener is added before the pager is set up, so the select() calls at the end of
        // this method already pass through it.
        binding.flGdTab.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                View customView = tab.getCustomView();
                // Only tabs whose custom view is a TextView are restyled; a tab without a custom
                // view keeps the TabLayout's own text styling.
                if (customView!=null){
                    if (customView instanceof TextView){
                        TextView textView = (TextView) customView;
                        textView.setTextSize(20);
                        // setTextAppearance runs after setTextSize, so a text size in
                        // FLTabLayoutTextStyle would replace the 20. The colour is set last, so it
                        // wins over any colour in the style.
                        textView.setTextAppearance(R.style.FLTabLayoutTextStyle);
                        textView.setTextColor(ContextCompat.getColor(ContextUtil.getContext(), R.color.home_tab_selected));
                    }
                }

            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                View customView = tab.getCustomView();
                if (customView!=null &&customView instanceof TextView){
                    TextView textView = (TextView) customView;
                    textView.setTextSize(20);
                    textView.setTextColor(ContextCompat.getColor(ContextUtil.getContext(), R.color.home_tab_unselected));
                }
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        binding.flGdTab.setupWithViewPager(binding.flGdViewpager);
        // The activity's own fragment manager holds the two pages. The titles are written after
        // setAdapter because the tabs exist only from then on.
        binding.flGdViewpager.setAdapter(new FenLeiPagerAdapter(getSupportFragmentManager(),sexfragments));
        binding.flGdTab.getTabAt(0).setText("男生");
        binding.flGdTab.getTabAt(1).setText("女生");
        // Example: an intent with sex "0" selects tab 1, the girls page. Any other value leaves
        // the default first tab selected.
        if (sex.equals("1")){
            binding.flGdTab.getTabAt(0).setText("男生").select();
        }else if (sex.equals("0")){
            binding.flGdTab.getTabAt(1).setText("女生").select();
        }

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_fenlei_layout;
    }
}
