/*
 * Lets the user submit a friend's invite code and shows the server's reply in a popup. initView
 * may fill the title and hint with a reward amount from the launching intent. On a button press it
 * reads the trimmed input, signs a request built from the stored uid and that code, and sends it
 * on the IO scheduler. Replies with codes 200 through 204 pass their message to initPopupwindow on
 * the main thread; other codes and network errors show nothing. The popup dims the activity
 * window, and its button clears the input so another code can be entered.
 */
package com.dallaza.chuntian.fragment.mine.activity;

import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.dallaza.chuntian.R;
import com.dallaza.chuntian.RetrofitHelper;
import com.dallaza.chuntian.bean.InviteCodeBean;
import com.dallaza.chuntian.databinding.InvitecodeActivityBinding;
import com.dallaza.chuntian.util.CreateSign;
import com.t.y.mvp.base.BaseActivity;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.HashMap;

public class InvitionCodeActivity extends BaseActivity {
    private InvitecodeActivityBinding binding;
    @Override
    protected void bindingView(View view) {
        // initView uses only the binding stored here, so this must run before it.
        binding = InvitecodeActivityBinding.bind(view);
    }

    @Override
    protected void initView() {
        // With no "reward" extra, the title and hint keep their layout text.
        String reward = getIntent().getStringExtra("reward");
        if(reward!= null){
            binding.titleInviteJinbijiangli.setText("填写邀请码立得"+reward+"金币");
            binding.inviteEditText.setHint("输入好友的邀请码，双方可得"+reward+"金币");
        }
        binding.inviteCodeFinish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        binding.inviteCodeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // uid is read on every press and falls back to "0" when none is stored.
                String uid = getSharedPreferences("login_token", MODE_PRIVATE).getString("uid", "0");
                String inviteCode  = binding.inviteEditText.getText().toString().trim();
                // Input that is empty after trimming, such as only spaces, shows a toast and sends
                // no request.
                if(inviteCode.length() > 0){
                    HashMap<String, String> params = new HashMap<>();
                    params.put("userid", uid);
                    params.put("invitecode", inviteCode);
                    // The signature covers both userid and invitecode and is sent as a "sign"
                    // header.
                    String sign = CreateSign.createSign(params,"secret");
                    HashMap<String,String> head = new HashMap<>();
                    head.put("sign",sign);
                    Observer<InviteCodeBean> inviteCodeObserver = new Observer<InviteCodeBean>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                        }
                        @Override
                        public void onNext(InviteCodeBean inviteCodeBean) {
                            // All five recognised codes act the same way and show the server's
                            // message; any other code gives no feedback.
                            if(inviteCodeBean.getCode() ==200 ){
                                initPopupwindow(inviteCodeBean.getMsg());
                            }else if(inviteCodeBean.getCode()==201 ){
                                initPopupwindow(inviteCodeBean.getMsg());
                            }else if(inviteCodeBean.getCode()==202 ){
                                initPopupwindow(inviteCodeBean.getMsg() );
                            }else if(inviteCodeBean.getCode()==203 ){
                                initPopupwindow(inviteCodeBean.getMsg() );
                            }else if(inviteCodeBean.getCode()==204 ){
                                initPopupwindow(inviteCodeBean.getMsg() );
                            }
                        }
                        // Network or parsing failures are ignored, so the user sees no popup or
                        // toast.
                        @Override
                        public void onError(Throwable e) {
                        }
                        @Override
                        public void onComplete() {
                        }
                    };
                    RetrofitHelper.getInstance(InvitionCodeActivity.this).getServer().getInviteCodeData(params,head)
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribeWith(inviteCodeObserver);
                }else{
                    showToast("请先填写邀请码");
                }
            }
        });
    }

    /**
     * Shows message in a centred popup and dims the activity window to half opacity. Dismissing
     * restores full opacity.
     */
    private void initPopupwindow(String message) {
        //布局文件
        View view= LayoutInflater.from(this).inflate(R.layout.exchange_pop_layout,null);
        //设置宽和高
        PopupWindow popupWindow = new PopupWindow(view,ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.
                LayoutParams.WRAP_CONTENT,true);
        //设置背景图
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        //点击消失的设置参数
        popupWindow.setOutsideTouchable(false);
        // Overrides the true focusable flag passed to the constructor; with outside touches also
        // turned off, the popup's button is the dismissal path the code provides.
        popupWindow.setFocusable(false);
        //设置透明度的参数
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        //设置透明度
        lp.alpha = 0.5f;
        //显示透明度
        getWindow().setAttributes(lp);
        //按钮控件的初始化
        TextView title = view.findViewById(R.id.exchange_pop_title);
        TextView but = view.findViewById(R.id.exchange_pop_but);
        // Shows the server message as given, with no fallback text.
        title.setText(message);
        but.setOnClickListener( new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Dismissing fires the OnDismissListener below, which restores full window
                // opacity.
                popupWindow.dismiss();
                // Clearing the input readies the field for a new code after each reply.
                binding.inviteEditText.setText("");
            }
        });
        //显示pop窗口
        View rooter= LayoutInflater.from(this).inflate(R.layout.invitecode_activity,null);
        // Centres the popup with zero offsets; the dismiss listener is attached after this call,
        // which is early enough because dismissal can only come from a later button tap.
        popupWindow.showAtLocation(rooter, Gravity.CENTER, 0,0);
        //设置监听事件
        popupWindow.setOnDismissListener( new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                //设置透明度
                lp.alpha = 1f;
                //显示透明度
                getWindow().setAttributes(lp);
            }
        });
    }

    @Override
    protected int getLayoutId() {
        // The same layout id is inflated again in initPopupwindow to get the view passed to
        // showAtLocation.
        return R.layout.invitecode_activity;
    }
}
