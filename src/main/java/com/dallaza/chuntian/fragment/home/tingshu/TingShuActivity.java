/*
 * Fetches the audiobook list once in initView. It signs an empty param map, sends the signature as
 * the "sign" header, and shows the result in a three-column grid through TSDetailsAdapter. The
 * response is handled on the main thread, and a failure shows the throwable's message. onResume
 * and onPause report the screen to MobclickAgent.
 */
package com.dallaza.chuntian.fragment.home.tingshu;

import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;

import com.dallaza.chuntian.R;
import com.dallaza.chuntian.RetrofitHelper;
import com.dallaza.chuntian.bean.TingShuCaiXiHuanBean;
import com.dallaza.chuntian.databinding.ActivityTingShuBinding;
import com.dallaza.chuntian.fragment.home.tingshu.adapter.TSDetailsAdapter;
import com.dallaza.chuntian.util.CreateSign;
import com.t.y.mvp.base.BaseActivity;
import com.umeng.analytics.MobclickAgent;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.HashMap;

/*
听书首页: every audiobook as a cover; a tap opens TingShuDetailsActivity with "id".
 */
public class TingShuActivity extends BaseActivity {
    private ActivityTingShuBinding binding;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_ting_shu;
    }

    @Override
    protected void bindingView(View view) {
        super.bindingView(view);
        binding = ActivityTingShuBinding.bind(view);
    }

    @Override
    protected void initView() {
        binding.tingshuFinish.setOnClickListener(v -> finish());
        // The request needs no params. The same empty map is both sent and signed.
        HashMap<String, String> hashMap = new HashMap<>();
        String sign = CreateSign.createSign(hashMap, "secret");
        HashMap<String, String> signMap = new HashMap<>();
        signMap.put("sign", sign);
        RetrofitHelper.getInstance(this).getServer()
                .getTingShuShouYeData(hashMap, signMap)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new Observer<TingShuCaiXiHuanBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(TingShuCaiXiHuanBean tingShuCaiXiHuanBean) {
                        // The layout manager is set only when data arrives. With 3 columns, 7
                        // books fill 3 rows.
                        binding.tingshuRecycle.setLayoutManager(new GridLayoutManager(TingShuActivity.this, 3));
                        binding.tingshuRecycle.setAdapter(new TSDetailsAdapter(TingShuActivity.this, tingShuCaiXiHuanBean.getData()));
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The toast shows the throwable's message, and the grid stays empty.
                        showToast(e.getMessage());
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // MobclickAgent.onResume and onPause are called as a pair, after the base calls, so each
        // visit to the screen is opened and closed.
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }
}
