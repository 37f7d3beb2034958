/*
 * Holds three pages for one category, titled all, free and paid, and passes each page the
 * "cate_id" string this fragment was given. AllFenLeiGdFragment, FreeFenLeiGdFragment and
 * PaidFenLeiGdFragment are added in that order, which fixes them at tab positions 0, 1 and 2.
 */
package com.dallaza.chuntian.fragment.home.fenlei;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.dallaza.chuntian.R;
import com.dallaza.chuntian.databinding.FragmentFenleigd3LayoutBinding;
import com.t.y.mvp.base.BaseFragment;

import java.util.ArrayList;

public class FenLeiGDFragment extends BaseFragment {

    private FragmentFenleigd3LayoutBinding binding;
    @Override
    protected void bindView(View view) {
        super.bindView(view);
        binding = FragmentFenleigd3LayoutBinding.bind(view);
    }

    @Override
    protected void initView() {
        super.initView();
        String cate_id = getArguments().getString("cate_id");
        AllFenLeiGdFragment allFenLeiGdFragment = new AllFenLeiGdFragment();
        // Each child gets its own Bundle, because a fragment keeps the arguments object it is
        // given.
        Bundle allbundle = new Bundle();
        allbundle.putString("cate_id",cate_id);
        allFenLeiGdFragment.setArguments(allbundle);

        FreeFenLeiGdFragment freeFenLeiGdFragment = new FreeFenLeiGdFragment();
        Bundle freebundle = new Bundle();
        freebundle.putString("cate_id",cate_id);
        freeFenLeiGdFragment.setArguments(freebundle);

        PaidFenLeiGdFragment paidFenLeiGdFragment = new PaidFenLeiGdFragment();
        Bundle paidbundle = new Bundle();
        paidbundle.putString("cate_id",cate_id);
        paidFenLeiGdFragment.setArguments(paidbundle);

        ArrayList<Fragment> fragments = new ArrayList<>();
        fragments.add(allFenLeiGdFragment);
        fragments.add(freeFenLeiGdFragment);
        fragments.add(paidFenLeiGdFragment);
        // The TabLayout is attached before the adapter is set and builds its tabs once the adapter
        // arrives, so the titles are written only after setAdapter.
        binding.flGd3Tab.setupWithViewPager(binding.flGd3Viewpager);
        binding.flGd3Viewpager.setAdapter(new FenLeiPagerAdapter(getChildFragmentManager(),fragments));
        // Selecting tab 0 makes the screen open on the all page.
        binding.flGd3Tab.getTabAt(0).setText("全部").select();
        binding.flGd3Tab.getTabAt(1).setText("免费");
        binding.flGd3Tab.getTabAt(2).setText("付费");

    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_fenleigd3_layout;
    }
}
