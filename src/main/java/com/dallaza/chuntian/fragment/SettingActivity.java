/*
 * Builds the settings screen, where initView wires each row of the layout binding in turn. The
 * about row opens WeActivity and shows a version name, preferring the "vername" entry in the
 * "login_token" preferences over the package's own versionName. The update row shows a dot from
 * the "UpDater" flag and runs AutoUpdater on tap. The cache row shows the cache size and clears it
 * after a confirming popup. The logout row wipes "login_token" after a confirming popup and
 * restarts MainActivity as a fresh task. A switch holds a screen-on wake lock, which onDestroy
 * releases.
 */
package com.dallaza.chuntian.fragment;

import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.drawable.BitmapDrawable;
import android.os.PowerManager;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.CompoundButton;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import com.dallaza.chuntian.MainActivity;
import com.dallaza.chuntian.R;
import com.dallaza.chuntian.databinding.SettingActivityBinding;
import com.dallaza.chuntian.fragment.mine.activity.WeActivity;
import com.dallaza.chuntian.util.CacheDataManager;
import com.dallaza.chuntian.util.banbengengxin.AutoUpdater;
import com.t.y.mvp.base.BaseActivity;

public class SettingActivity extends BaseActivity {
    private SettingActivityBinding binding;
    /**
     * Replaced with a new lock each time the switch turns on; released when the switch turns off
     * or in onDestroy.
     */
    private PowerManager.WakeLock wakeLock;

    @Override
    protected void bindingView(View view) {
        super.bindingView(view);
        // Every init method called from initView reads views through this binding.
        binding = SettingActivityBinding.bind(view);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.setting_activity;
    }

    @Override
    protected void initView() {
        initWe();
        initRenew();
        initLogout();
        initCach();
        //初始化息屏
        initScreen();
        binding.transactionFinish.setOnClickListener(v -> {
            finish();
        });
    }

    private void initCach() {
        try {
            // Reading the size can throw; on failure the label keeps whatever text the layout gave
            // it.
            binding.settingHuancun.setText(CacheDataManager.getTotalCacheSize(this));
        } catch (Exception e) {
            e.printStackTrace();
        }
        binding.settingCache.setOnClickListener(v -> {
            CacheDataManager.clearAllCache(this);
            binding.settingHuancun.setText("");
        });
        // This handler asks for confirmation in a popup before clearing anything.
        binding.settingCache.setOnClickListener(v -> {
            try {
                // Tapping does nothing when the reported size is exactly "0.0M".
                if (!CacheDataManager.getTotalCacheSize(this).equals("0.0M")) {
                    View inflate = LayoutInflater.from(this).inflate(R.layout.popupwindow_cache, null);
                    // The empty background drawable together with setOutsideTouchable lets a tap
                    // outside the popup close it.
                    PopupWindow popupWindow = new PopupWindow(inflate, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
                    popupWindow.setBackgroundDrawable(new BitmapDrawable());
                    popupWindow.setOutsideTouchable(true);
                    //获取焦点
                    popupWindow.setFocusable(true);
                    // The same lp object is captured by the dismiss listener, which sets alpha
                    // back to 1. Every way of closing the popup therefore undims the window.
                    WindowManager.LayoutParams lp = getWindow().getAttributes();
                    // 背景透明度 0.0~1.0
                    lp.alpha = 0.5f;
                    // 设置背景透明度
                    getWindow().setAttributes(lp);
                    //点击事件
                    TextView no = inflate.findViewById(R.id.pop_finish_no);
                    TextView yes = inflate.findViewById(R.id.pop_finish_yes);
                    View contentView = LayoutInflater.from(this).inflate(R.layout.setting_activity, null);
                    popupWindow.showAtLocation(contentView, Gravity.CENTER, 0, 0);
                    no.setOnClickListener(v1 -> {
                        popupWindow.dismiss();
                    });
                    yes.setOnClickListener(v1 -> {
                        // Dismissing first restores the window alpha before the clear starts.
                        popupWindow.dismiss();
                        CacheDataManager.clearAllCache(this);
                        try {
                            // The size is read again after clearing, so the label shows what is
                            // left rather than a blank.
                            binding.settingHuancun.setText(CacheDataManager.getTotalCacheSize(this));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        Toast toast = Toast.makeText(getApplicationContext(), "清除缓存成功", Toast.LENGTH_SHORT);
                        toast.setGravity(Gravity.CENTER, 0, 0);
                        toast.show();
                    });
                    //添加pop窗口关闭事件，主要是实现关闭时改变背景的透明度
                    popupWindow.setOnDismissListener(() -> {
                        lp.alpha = 1f;
                        getWindow().setAttributes(lp);
                    });
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        });
    }
    //息屏设置
    private void initScreen() {
        binding.mineScreen.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            private static final String TAG = "MineFragment";

            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    PowerManager pm = ((PowerManager) getSystemService(POWER_SERVICE));
                    // FULL_WAKE_LOCK keeps the screen and keyboard lit, and ACQUIRE_CAUSES_WAKEUP
                    // turns the screen on when the lock is acquired.
                    wakeLock = pm.newWakeLock(
                            PowerManager.FULL_WAKE_LOCK | PowerManager.ACQUIRE_CAUSES_WAKEUP, TAG);
                    // No timeout is given, so the lock stays held until the switch is turned off
                    // or the screen is closed (onDestroy).
                    wakeLock.acquire();
                } else {
                    // The null check covers turning the switch off before it was ever turned on.
                    if (wakeLock != null) {
                        wakeLock.release();
                    }
                }
            }
        });

    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // isHeld skips the release when the switch has already let the lock go.
        if (wakeLock != null && wakeLock.isHeld()) {
            wakeLock.release();
        }
    }

    private void initRenew() {
        // The flag defaults to false when it was never written, so the dot stays hidden.
        boolean updater = getSharedPreferences("UpDater", MODE_PRIVATE).getBoolean("updater", false);
        if(updater == true){
            binding.settingDian.setVisibility(View.VISIBLE);
        }else {
            binding.settingDian.setVisibility(View.GONE);
        }
        binding.settingRenew.setOnClickListener(v -> {
            try {
                // If AutoUpdater throws NameNotFoundException, it is only printed and the user
                // sees nothing.
                new AutoUpdater(this).UpDownLoad();
            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
            }
        });
    }

    private void initWe() {
        binding.settingWe.setOnClickListener(v -> {
            startActivity(new Intent(this,WeActivity.class));
        });
        // "0" is returned when no version name was saved, and in that case the label falls back to
        // the installed package's versionName.
        String vername = getSharedPreferences("login_token", MODE_PRIVATE).getString("vername", "0");
        if(vername != "0"){
            binding.settingWeBanben.setText(vername);
        }else {
            try {
                // Flags of 0 fetch only the basic package info, which is enough for versionName.
                String versionName = getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
                binding.settingWeBanben.setText(versionName);
            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
            }
        }
    }

    private void initLogout() {
        // This preferences object is captured by the yes handler below and cleared there.
        SharedPreferences preferences = getSharedPreferences("login_token", MODE_PRIVATE);
        String uid = preferences.getString("uid", "0");
        if(uid != "0"){
            binding.settingFinish.setVisibility(View.VISIBLE);
        }else {
            binding.settingFinish.setVisibility(View.GONE);
        }
        binding.settingFinish.setOnClickListener(v -> {
            View inflate = LayoutInflater.from(this).inflate(R.layout.popupwindow_finish,null);
            PopupWindow popupWindow = new PopupWindow(inflate,ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT,true);
            popupWindow.setBackgroundDrawable(new BitmapDrawable());
            popupWindow.setOutsideTouchable(true);
            //获取焦点
            popupWindow.setFocusable(true);
            WindowManager.LayoutParams lp = getWindow().getAttributes();
            // 背景透明度 0.0~1.0
            lp.alpha = 0.5f;
            // 设置背景透明度
            getWindow().setAttributes(lp);
            //点击事件
            TextView no = inflate.findViewById(R.id.pop_finish_no);
            TextView yes = inflate.findViewById(R.id.pop_finish_yes);
            View contentView = LayoutInflater.from(this).inflate(R.layout.setting_activity,null);
            popupWindow.showAtLocation(contentView, Gravity.CENTER,0,0);
            no.setOnClickListener(v1 -> {
                popupWindow.dismiss();
            });
            yes.setOnClickListener(v1 -> {
                // clear() removes every key in "login_token", including uid and vername. commit()
                // writes synchronously, so the store is empty before MainActivity starts.
                preferences.edit().clear().commit();
                popupWindow.dismiss();
                binding.settingFinish.setVisibility(View.GONE);
                Intent intent = new Intent(this,MainActivity.class);
                // CLEAR_TASK together with NEW_TASK discards the current task, this screen
                // included, so MainActivity becomes its only activity. The "mine" extra is passed
                // along to it.
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK|Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.putExtra("mine","mine");
                startActivity(intent);
            });
            //添加pop窗口关闭事件，主要是实现关闭时改变背景的透明度
            popupWindow.setOnDismissListener(() -> {
                lp.alpha = 1f;
                getWindow().setAttributes(lp);
            });
        });
    }
}
