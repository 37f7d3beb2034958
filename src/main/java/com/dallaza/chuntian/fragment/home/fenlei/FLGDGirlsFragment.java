/*
 * Shows the categories returned for one sex as tabs over a pager, and opens on the tab of the
 * category it was started with. initView reads "cate_id" and "sex" from the arguments, so both
 * must be set before the fragment is shown. initData then signs a request that holds only the sex,
 * runs it on an IO thread and handles the reply on the main thread. The reply builds one
 * FenLeiGDFragment per category, binds them to the pager, then titles the tabs and selects one.
 * The subscription is stored in a field so that onDestroyView can dispose it.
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

public class FLGDGirlsFragment extends BaseFragment {

    private String cate_id;
    private String sex;
    /** The category request, disposed with the view so a late reply touches no closed page. */
    private Disposable disposable;
    private FragmentFlgdLayoutBinding binding;
    @Override
    protected void bindView(View view) {
        super.bindView(view);
        binding = FragmentFlgdLayoutBinding.bind(view);
    }

    @Override
    protected void initView() {
        super.initView();
        Bundle arguments = getArguments();
        // Both values stay strings here; cate_id is parsed to an int only when it is matched
        // against the categories in the reply.
        cate_id = arguments.getString("cate_id");
        sex = arguments.getString("sex");
        initData();
    }

    private void initData() {
        HashMap<String, String> maps = new HashMap<>();
        maps.put("sex",sex);
        // The sign is computed from the same map that is sent as request data, so a parameter put
        // into maps after this line is still sent but was never given to createSign.
        String sign = CreateSign.createSign(maps, "secret");
        HashMap<String, String> header = new HashMap<>();
        header.put("sign",sign);
        RetrofitHelper.getInstance(getActivity()).getServer().getFLGDFLData(maps,header)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new Observer<FenLeiGDBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposable = d;
                    }

                    @Override
                    public void onNext(FenLeiGDBean fenLeiGDBean) {
                        List<FenLeiGDBean.DataBean> data = fenLeiGDBean.getData();
                        ArrayList<Fragment> gdFragments = new ArrayList<>();
                        for (int i = 0; i < data.size(); i++) {
                            FenLeiGDFragment fenLeiGDFragment = new FenLeiGDFragment();
                            Bundle bundle = new Bundle();
                            // The id is stored as a string because FenLeiGDFragment reads it with
                            // getString.
                            bundle.putString("cate_id",""+data.get(i).getCate_id());
                            fenLeiGDFragment.setArguments(bundle);
                            gdFragments.add(fenLeiGDFragment);
                        }
                        // The child fragment manager nests the page fragments inside this
                        // fragment, so they are tied to its lifecycle.
                        binding.flGd2Viewpaer.setAdapter(new FenLeiGDPagerAdapter(getChildFragmentManager(),gdFragments));
                        // The tabs are built from the adapter's pages, so the titles below can
                        // only be written after this call.
                        binding.flGd2Tablayout.setupWithViewPager(binding.flGd2Viewpaer);
                        for (int i = 0; i < data.size(); i++) {
                            binding.flGd2Tablayout.getTabAt(i).setText(data.get(i).getName());
                        }

                        // Example: started with cate_id "12" and given categories with ids 10, 12
                        // and 15, this loop selects the tab at index 1; with no match, the
                        // TabLayout's default selection stays.
                        for (int i = 0; i < data.size(); i++) {
                            if (Integer.parseInt(cate_id)==data.get(i).getCate_id()) {
                                binding.flGd2Tablayout.getTabAt(i).setText(data.get(i).getName()).select();
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A failed request only shows a network-error toast, and the pager stays
                        // empty.
                        showToast("网络异常，请稍后再试");
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_flgd_layout;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        disposable.dispose();
    }
}
