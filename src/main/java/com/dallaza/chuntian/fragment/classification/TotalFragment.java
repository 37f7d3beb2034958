/*
 * Shows a server list for one of three request codes, switched by three buttons. The `type` field
 * holds the current code. Each click disables its own button, enables the other two, stores its
 * code in `type` and calls initData. initData sends a signed request built from `userid` and
 * `type` on the IO scheduler, then on the main thread puts a new TotalAdapter over the reply's
 * data into the RecyclerView. initView uses `binding`, so bindView must have run first.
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

public class TotalFragment extends BaseFragment {
    private TotalfragmentLayoutBinding binding;
    /**
     * Code sent as the "type" parameter; it starts as "3" so that it matches the first button
     * being shown as chosen.
     */
    private String type="3";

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
        // A disabled button marks the current choice, and exactly one of the three is disabled at
        // any time.
        binding.totalZhou.setEnabled(false);
        binding.totalYue.setEnabled(true);
        binding.totalZong.setEnabled(true);
        binding.totalZhou.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                binding.totalZhou.setEnabled(false);
                binding.totalYue.setEnabled(true);
                binding.totalZong.setEnabled(true);
                type="3";
                initData();

            }
        });
        binding.totalYue.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                binding.totalZhou.setEnabled(true);
                binding.totalYue.setEnabled(false);
                binding.totalZong.setEnabled(true);
                type="4";
                initData();
            }
        });
        binding.totalZong.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                binding.totalZhou.setEnabled(true);
                binding.totalYue.setEnabled(true);
                binding.totalZong.setEnabled(false);
                type="5";
                initData();
            }
        });
        // Loads the list for the starting code without waiting for a click.
        initData();
    }

    private void initData() {
        HashMap<String, String> params = new HashMap<>();
        params.put("userid", "0");
        params.put("type", type);
        // The sign is computed over the same map that is sent, so any parameter added after this
        // line is not covered by it.
        String sign = CreateSign.createSign(params, "secret");
        HashMap<String, String> heders = new HashMap<>();
        heders.put("sign", sign);
        // The request runs on the IO scheduler and the callbacks run on the main thread, because
        // onNext touches views.
        RetrofitHelper.getInstance(getActivity()).getServer().getLianGengData(params,heders).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new Observer<LianGengBean>() {

                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(LianGengBean lianGengBean) {

                        List<LianGengBean.DataBean> data = lianGengBean.getData();
                        // `xian` is only ever made visible here and never hidden, so after one
                        // non-null reply it stays shown across later switches.
                        if (data!=null){
                            binding.xian.setVisibility(View.VISIBLE);
                        }
                        // A new layout manager and adapter are set on every reply, so switching
                        // replaces the rows rather than appending to them; `data` is passed on as
                        // is, even when null.
                        binding.totalRecycle.setLayoutManager(new LinearLayoutManager(getActivity()));
                        binding.totalRecycle.setNestedScrollingEnabled(false);
                        binding.totalRecycle.setAdapter(new TotalAdapter(data, getActivity()));

                    }

                    @Override
                    public void onError(Throwable e) {
                        // On failure only a toast is shown, and the buttons and `type` keep the
                        // newly chosen code.
                        showToast("网络异常，请稍后再试");
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
}
