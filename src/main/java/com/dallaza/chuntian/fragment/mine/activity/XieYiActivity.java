/*
 * Shows a web page inside the app. The page URL and an optional title arrive as intent extras; the
 * title goes into a header text view and the URL is loaded into a WebView with JavaScript and DOM
 * storage turned on. initView reads the binding, so it relies on bindingView having run first.
 * bindingView is where the view binding is created and where the close control is wired to finish
 * the screen. Analytics session timing is resumed and paused along with the activity lifecycle.
 */
package com.dallaza.chuntian.fragment.mine.activity;

import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.dallaza.chuntian.R;
import com.dallaza.chuntian.databinding.ActivityUserAgreementBinding;
import com.t.y.mvp.base.BaseActivity;
import com.umeng.analytics.MobclickAgent;

public class XieYiActivity extends BaseActivity {


    /**
     * Created in bindingView and null until then.
     */
    private ActivityUserAgreementBinding binding;

    @Override
    protected void bindingView(View view) {
        super.bindingView(view);
        binding = ActivityUserAgreementBinding.bind(view);

        binding.xieyiFinish.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(XieYiActivity.this); // 统计时长
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(XieYiActivity.this); // 统计时长
    }

    @Override
    protected void initView() {
        // Either extra may be absent, in which case getStringExtra returns null.
        String web_web = getIntent().getStringExtra("web_web");
        String title = getIntent().getStringExtra("title");
        // A missing title clears the header text rather than leaving whatever the layout set.
        if (title != null){
            binding.userTitle.setText(title);
        }else {
            binding.userTitle.setText(null);
        }
        binding.weWeb.getSettings().setJavaScriptEnabled(true);
        binding.weWeb.getSettings().setDomStorageEnabled(true);
        binding.weWeb.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);//允许JS自动打开新窗口
        binding.weWeb.setWebChromeClient(new WebChromeClient());
        binding.weWeb.loadUrl(web_web);
        // Clicked links are loaded into this same WebView rather than being handed off elsewhere.
        binding.weWeb.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                return false;
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_user_agreement;
    }

}
