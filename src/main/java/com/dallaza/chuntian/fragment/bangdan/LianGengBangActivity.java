/*
 * Shows a ranking list whose variant is picked by the "type" intent extra. initView reads that
 * extra, swaps the header image and both titles when it is "2", starts a flicker on two star
 * images, and then calls initData. initData signs the request parameters with CreateSign and
 * fetches the list on an IO thread. On the main thread, the returned data is handed to
 * BangDanAdapter. Network errors only show a toast.
 */
package com.dallaza.chuntian.fragment.bangdan;

import android.view.View;
import android.view.WindowManager;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.dallaza.chuntian.R;
import com.dallaza.chuntian.RetrofitHelper;
import com.dallaza.chuntian.bean.LianGengBean;
import com.dallaza.chuntian.databinding.ActivityLianGengBangBinding;
import com.dallaza.chuntian.fragment.bangdan.adapter.BangDanAdapter;
import com.dallaza.chuntian.util.CreateSign;
import com.t.y.mvp.base.BaseActivity;
import com.umeng.analytics.MobclickAgent;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.HashMap;
import java.util.List;

public class LianGengBangActivity extends BaseActivity {
    private ActivityLianGengBangBinding binding;
    /**
     * Read once from the intent. It drives both the header choice and the "type" request
     * parameter.
     */
    private String type;
    @Override
    protected void bindingView(View view) {
        super.bindingView(view);
        binding = ActivityLianGengBangBinding.bind(view);
    }
    @Override
    protected int getLayoutId() {
        return R.layout.activity_lian_geng_bang;
    }
    @Override
    protected void onResume() {
        super.onResume();
        // Opens the analytics page session, which onPause closes, so the two calls stay paired.
        MobclickAgent.onResume(this);
    }
    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    @Override
    protected void initView() {
        // Clearing FLAG_FULLSCREEN lets the status bar show on this screen.
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        type = getIntent().getStringExtra("type");
        binding.liangengbangFinish.setOnClickListener(v -> {
            finish();
        });
        if(type.equals("2")){
            binding.liangengbangImg.setImageResource(R.drawable.yuanchuang);
            binding.bangdanToolbarTitle.setText("原创PK榜");
            binding.bangdanImgTitle.setText("原创PK榜");
        }
        //闪烁图片
        setFlickerAnimation(binding.bangdanXingImg1, binding.bangdanXingImg2);
        initData();
    }

    private void setFlickerAnimation(ImageView adImg1, ImageView adImg2) {
        // The alpha runs from 1 to 0 over 1000 ms. Repeat count 2 with REVERSE gives three passes
        // (fade out, fade in, fade out), about 3000 ms in all. No fill-after is set, so the images
        // return to full alpha afterwards.
        Animation animation = new AlphaAnimation(1, 0.0f);
        animation.setDuration(1000);
        animation.setInterpolator(new LinearInterpolator()); // do not alter animation rate
        //播放速率均匀
        animation.setRepeatCount(2);
        animation.setRepeatMode(Animation.REVERSE);
        //定义动画重复完成后播放的方式
        adImg1.setAnimation(animation);
        // Both images share one Animation instance, so they flicker in step.
        adImg2.setAnimation(animation);
    }


    private void initData() {
        // map holds the request parameters; the sign computed over them travels in a separate map
        // passed as the second argument.
        HashMap<String, String> map = new HashMap<>();
        map.put("userid","0");
        map.put("type",type);
        String mm = CreateSign.createSign(map,"secret");
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("sign", mm);
        RetrofitHelper.getInstance(this).getServer().getLianGengData(map,hashMap).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribeWith(new Observer<LianGengBean>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {

                    }

                    @Override
                    public void onNext(LianGengBean lianGengBean) {
                        // The adapter is built even when data is null; only the divider view
                        // depends on the null check.
                        List<LianGengBean.DataBean> data = lianGengBean.getData();
                        if(data != null){
                            binding.xian.setVisibility(View.VISIBLE);
                        }
                        binding.lianggengbangRecycle.setLayoutManager(new LinearLayoutManager(LianGengBangActivity.this));
                        binding.lianggengbangRecycle.setNestedScrollingEnabled(false);
                        binding.lianggengbangRecycle.setAdapter(new BangDanAdapter(LianGengBangActivity.this,data));
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        // Any failure only shows a toast, and the list stays unset.
                        showToast("网络异常，请稍后再试");
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
}
