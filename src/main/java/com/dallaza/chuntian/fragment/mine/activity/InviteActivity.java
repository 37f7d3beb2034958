/*
 * Loads the signed-in user's invite code and share link from the server, then wires the copy and
 * share buttons around them. initView gets the clipboard service and starts initData, which builds
 * a request keyed by the stored uid, signs it and subscribes on the IO scheduler, with results
 * delivered on the main thread. A response with code 200 and a non-null invite code fills the code
 * text and attaches the copy button; if a URL is also present, initShare attaches the two share
 * buttons. Until such a response arrives, neither the copy button nor the share buttons have click
 * listeners.
 */
package com.dallaza.chuntian.fragment.mine.activity;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;

import com.dallaza.chuntian.R;
import com.dallaza.chuntian.RetrofitHelper;
import com.dallaza.chuntian.bean.InviteBean;
import com.dallaza.chuntian.databinding.InviteActivityBinding;
import com.dallaza.chuntian.util.CreateSign;
import com.t.y.mvp.base.BaseActivity;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMWeb;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.HashMap;

public class InviteActivity extends BaseActivity {
    private InviteActivityBinding binding;
    /**
     * Set in initView before the request starts; the copy listener that uses it is attached only
     * after a response.
     */
    private ClipboardManager mClipboardManager;//复制粘贴管理器

    /**
     * Assigned in initShare after the share listeners are attached; each click reads the field
     * when it happens, so by then it is set, and all four of its callbacks are empty.
     */
    private UMShareListener umShareListener;
    @Override
    protected void bindingView(View view) {
        super.bindingView(view);
        binding = InviteActivityBinding.bind(view);
    }

    @Override
    protected void initView() {
        //创建剪切板管理器
        mClipboardManager = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
        initData();

        binding.detailsFinish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    /**
     * Both buttons build the same web card, with a fixed title and a description that embeds
     * inviteCode, and differ only in the share target they display.
     */
    private void initShare(String link,String inviteCode) {
        binding.inviteWechat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UMWeb  web = new UMWeb(link);
                web.setTitle("来不及解释了，快上车！");//标题
                web.setDescription("填写我的邀请码["+inviteCode+"],还能获得专属奖励！");//描述
                new ShareAction(InviteActivity.this)
                        .withMedia(web)
                        .setDisplayList(SHARE_MEDIA.WEIXIN)
                        .setCallback(umShareListener)
                        .open();

            }
        });
        binding.inviteQq.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UMWeb  web = new UMWeb(link);
                web.setTitle("来不及解释了，快上车！");//标题
                web.setDescription("填写我的邀请码["+ inviteCode +"],还能获得专属奖励！");//描述
                new ShareAction(InviteActivity.this)
                        .withMedia(web)
                        .setDisplayList(SHARE_MEDIA.QQ)
                        .setCallback(umShareListener)
                        .open();
            }
        });
        // The listener is created once per successful response; since the button listeners above
        // read the field only when clicked, creating it last does not leave them with null.
        umShareListener = new UMShareListener() {
            @Override
            public void onStart(SHARE_MEDIA share_media) {
            }
            @Override
            public void onResult(SHARE_MEDIA share_media) {
            }
            @Override
            public void onError(SHARE_MEDIA share_media, Throwable throwable) {
            }
            @Override
            public void onCancel(SHARE_MEDIA share_media) {
            }
        };

    }

    private void initData() {
        binding.inviteTitle.setText("邀请好友安装\n益读小说");
        binding.inviteTitle1.setText("输入您的\n邀请码");
        binding.inviteTitle2.setText("好友阅读\n您得红包");
        // Falls back to uid "0" when no login value is stored, so the request is still sent.
        String uid = getSharedPreferences("login_token", MODE_PRIVATE).getString("uid", "0");
        HashMap<String,String> params = new HashMap<>();
        params.put("userid",uid);
        // The signature covers only the params map and travels separately as a "sign" header next
        // to those params.
        String sign = CreateSign.createSign(params,"secret");
        HashMap<String,String> head = new HashMap<>();
        head.put("sign",sign);
        Observer<InviteBean> inviteObserver = new Observer<InviteBean>() {
            @Override
            public void onSubscribe(Disposable d) {
            }
            @Override
            public void onNext(InviteBean inviteBean) {
                // Any other code, or a null invite code, leaves the page as laid out, with no
                // message.
                if(inviteBean.getCode() == 200){
                    if(inviteBean.getData().getInvitecode() != null){
                        binding.inviteCode.setText(inviteBean.getData().getInvitecode());
                        if(inviteBean.getData().getUrl()!=null){
                            initShare(inviteBean.getData().getUrl(),inviteBean.getData().getInvitecode());
                        }
                        binding.inviteButton.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Copies the text view's current text, trimmed, rather than the
                                // value from the response.
                                ClipData clipData = ClipData.newPlainText("Invite_Title", binding.inviteCode.getText().toString().trim());
                                // 将ClipData内容放到系统剪贴板里。
                                mClipboardManager.setPrimaryClip(clipData);
                                showToast("复制成功");
                            }
                        });
                    }
                }
            }
            @Override
            public void onError(Throwable e) {
                // Any failure in the request or the response stream ends here with a generic
                // network toast.
                showToast("请检查网络");
            }
            @Override
            public void onComplete() {
            }
        };
        // The request runs on the IO scheduler and the observer runs on the main thread, which it
        // needs because it updates views.
        RetrofitHelper.getInstance(this).getServer().getInviteData(params,head)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(inviteObserver);

    }

    @Override
    protected int getLayoutId() {
        return R.layout.invite_activity;
    }
}
