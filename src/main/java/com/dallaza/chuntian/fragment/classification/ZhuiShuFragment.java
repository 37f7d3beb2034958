/*
 * Shows a server list for one of three request codes, chosen with the same three-button layout and
 * the same list adapter as the other ranking page. The `type` field holds the current code,
 * starting at "15". A click disables the pressed button, enables the other two, sets `type` and
 * reloads through initData. initData signs `userid` and `type`, sends the request on the IO
 * scheduler and, on the main thread, installs a fresh TotalAdapter over the reply's data.
 */
package com.dallaza.chuntian.fragment.classification;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.dallaza.chuntian.R;
import com.dallaza.chuntian.RetrofitHelper;
import com.dallaza.chuntian.bean.LianGengBean;
import com.dallaza.chuntian.databinding.TotalfragmentLayoutBinding;
import com.dallaza.chuntian.util.CreateSign;
import com.t.y.mvp.base.BaseFragment;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.HashMap;
import java.util.List;

public class ZhuiShuFragment extends BaseFragment {
    private TotalfragmentLayoutBinding binding;
    /**
     * Current code for the "type" parameter; the buttons set it to "15", "16" or "17".
     */
    private String type="15";

    @Override
    protected int getLayoutId() {
        return R.layout.totalfragment_layout;
    }

    @Override
    protected void bindView(View view) {
        super.bindView(view);
        binding = TotalfragmentLayoutBinding.bind(view);
    }

    @Override
    protected void initView() {
        // The first button starts disabled because `type` starts at its code.
        binding.totalZhou.setEnabled(false);
        binding.totalYue.setEnabled(true);
        binding.totalZong.setEnabled(true);
        binding.totalZhou.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                binding.totalZhou.setEnabled(false);
                binding.totalYue.setEnabled(true);
                binding.totalZong.setEnabled(true);
                type="15";
                initData();

            }
        });
        binding.totalYue.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                binding.totalZhou.setEnabled(true);
                binding.totalYue.setEnabled(false);
                binding.totalZong.setEnabled(true);
                type="16";
                initData();
            }
        });
        binding.totalZong.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                binding.totalZhou.setEnabled(true);
                binding.totalYue.setEnabled(true);
                binding.totalZong.setEnabled(false);
                type="17";
                initData();
            }
        });
        // First load, using the starting code.
        initData();
    }

    private void initData() {
        HashMap<String, String> params = new HashMap<>();
        params.put("userid", "0");
        params.put("type", type);
        // The sign covers both entries of `params`, so it must be computed after both are put.
        String sign = CreateSign.createSign(params, "secret");
        HashMap<String, String> heders = new HashMap<>();
        heders.put("sign", sign);
        // onNext changes views, so the reply is observed on the main thread while the call itself
        // runs on the IO scheduler.
        RetrofitHelper.getInstance(getActivity()).getServer().getLianGengData(params,heders).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new Observer<LianGengBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(LianGengBean lianGengBean) {
                        List<LianGengBean.DataBean> data = lianGengBean.getData();
                        // A null list leaves `xian` as it was; once shown, it is not hidden again
                        // here.
                        if (data!=null){
                            binding.xian.setVisibility(View.VISIBLE);
                        }
                        binding.totalRecycle.setNestedScrollingEnabled(false);
                        binding.totalRecycle.setLayoutManager(new LinearLayoutManager(getActivity()));
                        // A new adapter on each reply replaces the previous rows entirely.
                        binding.totalRecycle.setAdapter(new TotalAdapter(data, getActivity()));

                    }

                    @Override
                    public void onError(Throwable e) {
                        // A failed reload leaves the old rows on screen while the buttons already
                        // show the new choice.
                        showToast("网络异常，请稍后再试");
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
}
