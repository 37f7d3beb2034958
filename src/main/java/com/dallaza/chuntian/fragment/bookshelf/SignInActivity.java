/*
 * Loads the sign-in streak from the server and signs the user in for today. initView reads uid
 * once, wires the buttons and requests the streak. signIn sends the same userid-only params, and
 * after a successful sign-in it requests the streak again so both labels show the new day. Each
 * request signs its params with CreateSign.signHeader, runs on the io scheduler and reports on the
 * main thread.
 */
package com.dallaza.chuntian.fragment.bookshelf;

import android.content.Context;
import android.view.View;

import com.dallaza.chuntian.R;
import com.dallaza.chuntian.RetrofitHelper;
import com.dallaza.chuntian.bean.ContinuousSignBean;
import com.dallaza.chuntian.bean.SignInBean;
import com.dallaza.chuntian.databinding.SignInActivityBinding;
import com.dallaza.chuntian.util.CreateSign;
import com.t.y.mvp.base.BaseActivity;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

/**
 * Today's sign-in: shows the streak and signs today in; the server pays the day's gold coins and
 * refuses a second sign-in on the same day.
 */
public class SignInActivity extends BaseActivity {

    /**
     * Set in bindingView, before initView touches any view.
     */
    private SignInActivityBinding binding;
    /**
     * Read once in initView from the login_token preferences, and "0" when none is stored. Both
     * requests send this value.
     */
    private String uid;

    @Override
    protected void bindingView(View contentView) {
        super.bindingView(contentView);
        binding = SignInActivityBinding.bind(contentView);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.sign_in_activity;
    }

    @Override
    protected void initView() {
        uid = getSharedPreferences("login_token", Context.MODE_PRIVATE).getString("uid", "0");
        binding.signInFinish.setOnClickListener(v -> finish());
        binding.signInButton.setOnClickListener(v -> signIn());
        // The streak is fetched as soon as the screen opens.
        initStreak();
    }

    private void initStreak() {
        Map<String, String> params = new HashMap<>();
        params.put("userid", uid);
        RetrofitHelper.getInstance(this).getServer().getCon_SignData(params, CreateSign.signHeader(params))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ContinuousSignBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(ContinuousSignBean bean) {
                        if (bean.getCode() == 200) {
                            // signcon is the current streak, so 3 shows "3天". With signdays 4 and
                            // goldcoin 20 the second label reads "再连签4天可获得20金币". Any code other
                            // than 200 leaves both labels as they were.
                            binding.signInCon.setText(bean.getData().getSigncon() + "天");
                            binding.signInMoney.setText("再连签" + bean.getData().getSigndays() + "天可获得" + bean.getData().getGoldcoin() + "金币");
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Every failure shows the same network message, and the labels keep their
                        // old text.
                        showToast("网络异常，请稍后再试");
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    private void signIn() {
        Map<String, String> params = new HashMap<>();
        params.put("userid", uid);
        RetrofitHelper.getInstance(this).getServer().getSignInData(params, CreateSign.signHeader(params))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<SignInBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(SignInBean bean) {
                        // A code other than 200 shows the server's msg, so its refusal reaches the
                        // user word for word.
                        if (bean.getCode() == 200) {
                            showToast("签到成功，获得" + bean.getData().getGoldcoin() + "金币");
                            // The streak is reloaded only after a successful sign-in, because a
                            // refused sign-in changes nothing.
                            initStreak();
                        } else {
                            showToast(bean.getMsg());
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
}
