/*
 * Runs the social login screen. The user must tick the agreement checkbox, after which the QQ or
 * WEIXIN button starts UMShareAPI authorization, the profile is fetched, and the app's own login
 * endpoint is called with signed form fields. On a reply with code 200 and data, the returned uid
 * is written to the login_token shared preferences and the activity finishes; any other outcome
 * leaves the screen open without a message. initView wires the buttons and builds the agreement
 * text, whose two spans open XieYiActivity. The lifecycle overrides forward activity results and
 * saved state to UMShareAPI and release it on destroy.
 */
package com.dallaza.chuntian.login;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.dallaza.chuntian.R;
import com.dallaza.chuntian.RetrofitHelper;
import com.dallaza.chuntian.bean.QqLoginBean;
import com.dallaza.chuntian.databinding.ActivityLoginBinding;
import com.dallaza.chuntian.fragment.mine.activity.XieYiActivity;
import com.dallaza.chuntian.util.CreateSign;
import com.dallaza.chuntian.util.qipao.BubblePopupWindow;
import com.t.y.mvp.base.BaseActivity;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.utils.SocializeUtils;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

/**
 * getLayoutId supplies the layout and bindingView receives its root view; initView dereferences
 * binding, so it relies on bindingView having run first.
 */
public class AuthActivity extends BaseActivity {
    private static final String TAG = "AuthActivity";

    @Override
    protected int getLayoutId() {
        return R.layout.activity_login;
    }

    /**
     * Replaced by a new ProgressDialog on every login tap; the SDK callbacks show and close
     * whichever instance is current.
     */
    private ProgressDialog dialog;
    /**
     * Starts false and changes only through the checkbox listener; both login buttons check it
     * before any authorization starts.
     */
    private boolean agreed;
    private ActivityLoginBinding binding;

    @Override
    protected void bindingView(View view) {
        super.bindingView(view);
        binding = ActivityLoginBinding.bind(view);
    }

    @Override
    protected void initView() {
        binding.loginFinish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        binding.loginCheck.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                agreed = isChecked;
            }
        });

        //QQ登录
        binding.loginQq.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Without agreement no authorization starts; the bubble hint points at the
                // checkbox instead.
                if (agreed == false) {
                    initPop();
                } else {
                    dialog = new ProgressDialog(AuthActivity.this);
                    UMShareAPI.get(AuthActivity.this).isAuthorize(AuthActivity.this, SHARE_MEDIA.QQ);
                    // On completion the dialog closes and authorization fetches the profile; error
                    // and cancel only close the dialog, so the user gets no message.
                    UMShareAPI.get(AuthActivity.this).doOauthVerify(AuthActivity.this, SHARE_MEDIA.QQ, new UMAuthListener() {
                        @Override
                        public void onStart(SHARE_MEDIA share_media) {
                            SocializeUtils.safeShowDialog(dialog);
                        }

                        @Override
                        public void onComplete(SHARE_MEDIA share_media, int i, Map<String, String> map) {
                            SocializeUtils.safeCloseDialog(dialog);
                            authorization(share_media);
                        }

                        @Override
                        public void onError(SHARE_MEDIA share_media, int i, Throwable throwable) {
                            SocializeUtils.safeCloseDialog(dialog);
                        }

                        @Override
                        public void onCancel(SHARE_MEDIA share_media, int i) {
                            SocializeUtils.safeCloseDialog(dialog);
                        }
                    });
                }
            }
        });
        //微信登录
        binding.loginWechat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (agreed == false) {
                    initPop();
                } else {
                    dialog = new ProgressDialog(AuthActivity.this);
                    UMShareAPI.get(AuthActivity.this).isAuthorize(AuthActivity.this, SHARE_MEDIA.WEIXIN);
                    // Same flow as the QQ button but with SHARE_MEDIA.WEIXIN; authorization then
                    // routes to WXlogin by platform.
                    UMShareAPI.get(AuthActivity.this).doOauthVerify(AuthActivity.this, SHARE_MEDIA.WEIXIN, new UMAuthListener() {
                        @Override
                        public void onStart(SHARE_MEDIA share_media) {
                            SocializeUtils.safeShowDialog(dialog);
                        }

                        @Override
                        public void onComplete(SHARE_MEDIA share_media, int i, Map<String, String> map) {
                            SocializeUtils.safeCloseDialog(dialog);
                            authorization(share_media);
                        }

                        @Override
                        public void onError(SHARE_MEDIA share_media, int i, Throwable throwable) {
                            SocializeUtils.safeCloseDialog(dialog);
                        }

                        @Override
                        public void onCancel(SHARE_MEDIA share_media, int i) {
                            SocializeUtils.safeCloseDialog(dialog);
                        }
                    });
                }
            }
        });
        // Builds the clickable agreement text once the listeners are set.
        initData();
    }

    //pop布局的展现
    private void initPop() {
        BubblePopupWindow bubblePopupWindow = new BubblePopupWindow(this);
        View itemView = LayoutInflater.from(this).inflate(R.layout.layout_popup_view, null);
        TextView tvContent = itemView.findViewById(R.id.tvContent);
        tvContent.setText("请先阅读并同意协议");
        bubblePopupWindow.setBubbleView(itemView);
        //填充气泡View
        bubblePopupWindow.show(binding.loginCheck, Gravity.TOP,0f);//设置定位控件
    }

    //协议 点击字体变色
    private void initData() {
         SpannableStringBuilder yinsi;
         yinsi = new SpannableStringBuilder();
        String textOne = "我已阅读并同意";
        String textTwo = "“用户协议”";
        String textThree = "和";
        String textFour = "“隐私政策”";
        String textLast="";
        // The literal must equal textOne + textTwo + textThree + textFour, because every span
        // index below is computed from those piece lengths: 7, 6, 1 and 6 characters, 20 in total.
        yinsi.append("我已阅读并同意“用户协议”和“隐私政策”");

        // Colors [7, 13), the user agreement; the next span colors [14, 20), the privacy policy.
        yinsi.setSpan(new ForegroundColorSpan(Color.rgb(0, 0, 255)), textOne.length(), textOne.length() + textTwo.length(), SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE);// 设置颜色
        binding.loginTitleYinsi.setText(yinsi);
        yinsi.setSpan(new ForegroundColorSpan(Color.rgb(0, 0, 255)), textOne.length() + textTwo.length() + textThree.length(), textOne.length() + textTwo.length() + textThree.length() + textFour.length(), SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE);// 设置颜色
        binding.loginTitleYinsi.setText(yinsi);
        //隐私政策
        final ClickableSpan privacySpan = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                Intent intent = new Intent(AuthActivity.this, XieYiActivity.class);
                intent.putExtra("web_web", "http://policy.example/privacypolicy.html");
                intent.putExtra("title", "隐私政策");
                startActivity(intent);
            }

            // Skipping super.updateDrawState drops the default link styling, so the text keeps the
            // blue from the ForegroundColorSpan and has no underline.
            @Override
            public void updateDrawState(TextPaint ds) {
                //去除超链接的下划线
                ds.setUnderlineText(false);
            }
        };

        //用户服务协议
        final ClickableSpan userAgreementSpan = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                Intent intent = new Intent(AuthActivity.this, XieYiActivity.class);
                intent.putExtra("web_web", "http://mobile.policy.example/AndroidUser");
                intent.putExtra("title", "用户服务协议");
                startActivity(intent);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                //去除超链接的下划线
                ds.setUnderlineText(false);
            }
        };

        //设置部分文字点击事件
        yinsi.setSpan(privacySpan, textOne.length() + textTwo.length() + textThree.length(), textOne.length() + textTwo.length() + textThree.length() + textFour.length() + textLast.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        binding.loginTitleYinsi.setText(yinsi);
        // With textLast empty, the privacy span above covers [14, 20) and this agreement span
        // covers [7, 13), the same ranges as the colors.
        yinsi.setSpan(userAgreementSpan, textOne.length(), textOne.length() + textTwo.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        binding.loginTitleYinsi.setText(yinsi);
        // Without LinkMovementMethod the TextView would not deliver taps to the ClickableSpans.
        binding.loginTitleYinsi.setMovementMethod(LinkMovementMethod.getInstance());


    }


    //用于用友盟sdk获取用户qq昵称头像，id，性别

    private void authorization(SHARE_MEDIA share_media) {
        // Fetches the user profile after OAuth succeeds; onComplete reads the result map's keys
        // and routes by platform, while errors and cancellation are ignored.
        UMShareAPI.get(this).getPlatformInfo(this, share_media, new UMAuthListener() {
            @Override
            public void onStart(SHARE_MEDIA share_media) {
                Log.d(TAG, "onStart 授权开始");
            }

            @Override
            public void onComplete(SHARE_MEDIA share_media, int i, Map<String, String> map) {
                String uid = map.get("uid");
                String openid = map.get("openid");
                String unionid = map.get("unionid");
                String access_token = map.get("access_token");
                String expires_in = map.get("expires_in");
                String name = map.get("name");
                String sex = map.get("gender");
                String iconurl = map.get("iconurl");
                Log.e("12345", "name" + "------" + name);
                Log.e("12345", "iconurl" + "------" + iconurl);
                Log.e("12345", "uid" + "------" + uid);
                Log.e("12345", "openid" + "------" + openid);
                Log.e("12345", "unionid" + "------" + unionid);
                Log.e("12345", "expires_in" + "------" + expires_in);
                Log.e("12345", "gender" + "------" + sex);
                // QQ login sends the access_token to the server, while WEIXIN login sends openid,
                // name and iconurl; any other platform reaches neither branch.
                if (share_media == SHARE_MEDIA.QQ) {
                    login(access_token, name, iconurl);
                } else if (share_media == SHARE_MEDIA.WEIXIN) {
                    WXlogin(openid, name, iconurl);
                }
            }


            @Override
            public void onError(SHARE_MEDIA share_media, int i, Throwable throwable) {

            }

            @Override
            public void onCancel(SHARE_MEDIA share_media, int i) {

            }
        });
    }

    /**
     * Forwards the result so UMShareAPI can complete the authorization it started from this
     * activity and call the listeners registered in initView and authorization.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        /** attention to this below ,must add this **/

        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    //QQ登录
    private void login(String access_token, String name, String iconurl) {
        // Sends only code and type=app; name and iconurl are received but not sent.
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("code", access_token);
        params.put("type", "app");
        // The sign is computed from the finished params map with a fixed key and sent as the sign
        // header, so any field added after this line would not be covered by it.
        String sign = CreateSign.createSign(params, "secret");
        HashMap<String, String> headers = new HashMap<String, String>();
        headers.put("sign", sign);
        // Runs the request on the IO scheduler and delivers results on the main thread, where
        // onNext writes preferences and finishes the activity.
        RetrofitHelper.getInstance(this).getServer().getQqLoginData(
                params, headers
        ).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new Observer<QqLoginBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(QqLoginBean qqLoginBean) {
                        // Only code 200 with non-null data counts as success; any other code, and
                        // network errors, fall into empty branches and leave the screen open.
                        if (qqLoginBean.getCode() == 200 && qqLoginBean.getData() != null) {
                            login_token = getSharedPreferences("login_token",
                                    Context.MODE_PRIVATE);
                            //获得编辑器
                            SharedPreferences.Editor editor = login_token.edit();
                            // String concatenation stores the uid in its text form, whatever type
                            // getUid returns.
                            editor.putString("uid", "" + qqLoginBean.getData().getUid());
                            // commit writes synchronously, so the uid is saved before finish runs.
                            editor.commit();
                            finish();
                        }

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    //微信
    private void WXlogin(String openid, String nickname, String iconurl) {
        // A null openid, name or iconurl from the profile map makes Retrofit fail the request
        // before sending, and that failure reaches the empty onError.
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("openid", openid);
        params.put("name", nickname);
        params.put("iconurl", iconurl);
        params.put("type", "app");

        // Signed the same way as the QQ login, after all four fields are in the map.
        String sign = CreateSign.createSign(params, "secret");
        HashMap<String, String> headers = new HashMap<String, String>();
        headers.put("sign", sign);
        RetrofitHelper.getInstance(this).getServer().getWXLoginData(
                params, headers
        ).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new Observer<QqLoginBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(QqLoginBean qqLoginBean) {
                        // Same success rule and uid storage as the QQ path.
                        if (qqLoginBean.getCode() == 200 && qqLoginBean.getData() != null) {
                            login_token = getSharedPreferences("login_token",
                                    Context.MODE_PRIVATE);
                            //获得编辑器
                            SharedPreferences.Editor editor = login_token.edit();
                            editor.putString("uid", "" + qqLoginBean.getData().getUid());
                            editor.commit();
                            finish();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Releases the UMShareAPI resources held for this activity once it is destroyed.
        UMShareAPI.get(this).release();
    }

    private boolean mHasPermission;
    /**
     * Assigned only when a login succeeds; it holds the login_token preferences file where the uid
     * is stored.
     */
    private SharedPreferences login_token;

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // Passes the bundle to UMShareAPI after the base class has saved its own state.
        super.onSaveInstanceState(outState);
        /** attention to this below ,must add this**/
        UMShareAPI.get(this).onSaveInstanceState(outState);
    }


}
