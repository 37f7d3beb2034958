/*
 * Shows a ranked book list that a week, month or all-time button switches between, using the type
 * codes 15, 16 and 17. initView puts the buttons in their week state, registers their handlers and
 * loads the first list. Taps update the button states and type before they reload through
 * initData. initData signs the request parameters, fetches on the io scheduler and, back on the
 * main thread, swaps in a TotalAdapter for the result or shows a toast.
 */
package com.dallaza.chuntian.fragment.classification;

import android.view.View;

import androidx.annotation.NonNull;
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

public class WanbenFragment extends BaseFragment {

    /**
     * Set in bindView and used by every other method; initView must not run before it is assigned.
     */
    private TotalfragmentLayoutBinding binding;
    /**
     * Current period code; handlers overwrite it, and initData copies it into each request map.
     */
    private String type = "15"; // 周:15 月:16 总:17
    @Override
    protected void bindView(View view) {
        super.bindView(view);
        binding = TotalfragmentLayoutBinding.bind(view);
    }

    @Override
    protected void initView() {
        // Week starts selected to match type's starting code; the disabled button is the one that
        // cannot be tapped.
        binding.totalZhou.setEnabled(false);
        binding.totalYue.setEnabled(true);
        binding.totalZong.setEnabled(true);
        binding.totalZhou.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                binding.totalZhou.setEnabled(false);
                binding.totalYue.setEnabled(true);
                binding.totalZong.setEnabled(true);
                // Each handler writes its code first, because initData reads the field rather than
                // taking an argument.
                type = "15";
                initData();
            }
        });
        binding.totalYue.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                binding.totalZhou.setEnabled(true);
                binding.totalYue.setEnabled(false);
                binding.totalZong.setEnabled(true);
                type = "16";
                initData();
            }
        });
        binding.totalZong.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                binding.totalZhou.setEnabled(true);
                binding.totalYue.setEnabled(true);
                binding.totalZong.setEnabled(false);
                type = "17";
                initData();
            }
        });
        // Requests the week list straight away when the view is set up.
        initData();
    }

    private void initData() {
        HashMap<String, String> map = new HashMap<>();
        map.put("userid", "0");
        map.put("type", type);
        // The signature is taken over both entries of map, so both must be in place before this
        // line.
        String signValue = CreateSign.createSign(map, "secret");
        HashMap<String, String> sign = new HashMap<>();
        sign.put("sign", signValue);

        // Requests overlap when buttons are tapped quickly, and the response that arrives last
        // sets the list.
        RetrofitHelper.getInstance(getActivity()).getServer().getLianGengData(map, sign)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new Observer<LianGengBean>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {

                    }

                    @Override
                    public void onNext(@NonNull LianGengBean lianGengBean) {
                        List<LianGengBean.DataBean> data = lianGengBean.getData();
                        // A null list skips showing xian, and the adapter below treats null as an
                        // empty list.
                        if (data != null) {
                            binding.xian.setVisibility(View.VISIBLE);
                        }
                        binding.totalRecycle.setNestedScrollingEnabled(false);
                        // Each response builds a new adapter from its own list, so earlier rows
                        // are discarded, not merged.
                        binding.totalRecycle.setLayoutManager(new LinearLayoutManager(getActivity()));
                        binding.totalRecycle.setAdapter(new TotalAdapter(data, getActivity()));
                    }

                    // A failed request is told to the user and leaves the views unchanged, so the
                    // previous list stays on screen.
                    @Override
                    public void onError(@NonNull Throwable e) {
                        showToast("网络异常，请稍后再试");
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.totalfragment_layout;
    }
}
