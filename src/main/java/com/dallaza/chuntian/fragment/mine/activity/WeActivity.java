/*
 * Shows the app_name string and the installed versionName read from PackageManager.
 */
package com.dallaza.chuntian.fragment.mine.activity;

import android.content.pm.PackageManager;
import android.view.View;

import com.dallaza.chuntian.R;
import com.dallaza.chuntian.databinding.ActivityWeBinding;
import com.t.y.mvp.base.BaseActivity;

/**
 * About: the app's name and installed version.
 */
public class WeActivity extends BaseActivity {
    private ActivityWeBinding binding;

    @Override
    protected void bindingView(View view) {
        super.bindingView(view);
        binding = ActivityWeBinding.bind(view);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_we;
    }

    @Override
    protected void initView() {
        binding.weFinish.setOnClickListener(v -> finish());
        binding.weName.setText(R.string.app_name);
        try {
            // Flag 0 asks for the basic PackageInfo of this app's own package. If the package is
            // not found, the stack trace is printed and the version text keeps its layout value.
            String versionName = getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
            // The version follows the prefix, so a versionName of "1.2" shows as "版本 1.2".
            binding.weVersion.setText("版本 " + versionName);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
    }
}
