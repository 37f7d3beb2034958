/*
 * Builds a tabbed pager of category pages for the "sex" argument and opens it on the tab whose id
 * matches the "cate_id" argument. initView reads both arguments and calls initData, which sends a
 * signed request carrying only sex. For each returned category, the reply creates one
 * FenLeiGDFragment that gets that category's id as its "cate_id" argument. It then links the pager
 * to the tab layout, titles the tabs with the category names and selects the matching one. The
 * request's Disposable is kept so onDestroyView can dispose of it.
 */
package com.dallaza.chuntian.fragment.home.fenlei;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.dallaza.chuntian.R;
import com.dallaza.chuntian.RetrofitHelper;
import com.dallaza.chuntian.bean.FenLeiGDBean;
import com.dallaza.chuntian.databinding.FragmentFlgdLayoutBinding;
import com.dallaza.chuntian.util.CreateSign;
import com.t.y.mvp.base.BaseFragment;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class FLGDBoysFragment extends BaseFragment {
    private FragmentFlgdLayoutBinding binding;
    /**
     * Used only on this device to pick the starting tab; it is compared with each id through
     * Integer.parseInt, so it must hold an integer.
     */
    private String cate_id;
    private String sex;
    /** The category request, disposed with the view so a late reply touches no closed page. */
    private Disposable disposable;
    @Override
    protected int getLayoutId() {
        return R.layout.fragment_flgd_layout;
    }

    @Override
    protected void bindView(View view) {
        super.bindView(view);
        binding = FragmentFlgdLayoutBinding.bind(view);
    }

    @Override
    protected void initView() {
        super.initView();
        // Requires non-null arguments holding "cate_id" and "sex".
        Bundle arguments = getArguments();
        cate_id = arguments.getString("cate_id");
        sex=arguments.getString("sex");
        initData();
    }

    private void initData() {
        HashMap<String, String> params = new HashMap<>();

        // Only sex is sent and signed; cate_id is not part of the request.
        params.put("sex",sex);
        String sign = CreateSign.createSign(params, "secret");
        HashMap<String, String> headers = new HashMap<>();
        headers.put("sign",sign);
        RetrofitHelper.getInstance(getActivity()).getServer().getFLGDFLData(params,headers).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new Observer<FenLeiGDBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposable = d;
                    }

                    @Override
                    public void onNext(FenLeiGDBean fenLeiGDBean) {
                        List<FenLeiGDBean.DataBean> data = fenLeiGDBean.getData();
                        final ArrayList<Fragment> gdFragments = new ArrayList<>();
                        for (int a=0;a<data.size();a++){
                            FenLeiGDFragment fenLeiGDFragment = new FenLeiGDFragment();
                            Bundle bundle = new Bundle();
                            // The id is stored as a String, turned into text by the "" prefix,
                            // because each page reads "cate_id" as a String.
                            bundle.putString("cate_id",""+data.get(a).getCate_id());
                            fenLeiGDFragment.setArguments(bundle);
                            gdFragments.add(fenLeiGDFragment);
                        }
                        // The child fragment manager is used because the pages live inside this
                        // fragment.
                        binding.flGd2Viewpaer.setAdapter(new FenLeiGDPagerAdapter(getChildFragmentManager(),gdFragments));
                        // setupWithViewPager makes one tab per adapter page, so tab a matches page
                        // a, and the loop below then sets each tab's title to its category name.
                        binding.flGd2Tablayout.setupWithViewPager(binding.flGd2Viewpaer);
                        for (int a=0;a<data.size();a++){
                            binding.flGd2Tablayout.getTabAt(a).setText(data.get(a).getName());
                        }
                        // 选中传入的分类对应的标签
                        for (int a = 0; a < data.size(); a++) {
                            // Example: with cate_id "12" and a third category whose id is 12, tab
                            // 2 is selected; if no id matches, no tab is selected here.
                            if (Integer.parseInt(cate_id) ==data.get(a).getCate_id()){
                                binding.flGd2Tablayout.getTabAt(a).setText(data.get(a).getName()).select();
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        showToast("网络异常，请稍后再试");
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Disposes of the category request stored in onSubscribe, so a late reply does not touch
        // the destroyed view.
        disposable.dispose();
    }

}
