/*
 * Reads the installed version code and requests the latest version record from the server, sending
 * an empty parameter map with a signed header. The two versions are compared on the main thread.
 * The result is stored as a boolean preference, and when a newer version exists, offer shows a
 * dialog that opens the download address with an ACTION_VIEW intent. The network call runs on the
 * IO scheduler and the reply on the main thread, so the preference write and the dialog happen on
 * the UI thread.
 */
package com.dallaza.chuntian.util.banbengengxin;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.net.Uri;

import androidx.appcompat.app.AlertDialog;

import com.dallaza.chuntian.RetrofitHelper;
import com.dallaza.chuntian.bean.VersionBean;
import com.dallaza.chuntian.util.CreateSign;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.HashMap;

/**
 * Asks the server for the newest version. When it is newer than the installed one, it is offered in
 * a dialog, and "updater" in "UpDater" is set (the dot on 设置's 检查更新); otherwise the flag is cleared.
 */
public class AutoUpdater {

    private final Context context;

    public AutoUpdater(Context context) {
        this.context = context;
    }

    /**
     * Throws when the package lookup fails, before any request is sent.
     */
    public void UpDownLoad() throws PackageManager.NameNotFoundException {
        // The integer versionCode is what is compared with the server's value; the version name is
        // only shown in the dialog.
        int installed = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
        HashMap<String, String> params = new HashMap<>();
        HashMap<String, String> head = new HashMap<>();
        // The signature covers the same empty map sent as parameters, so it reduces to the hash of
        // the key alone; any parameter added to the request must also be in the signed map.
        head.put("sign", CreateSign.createSign(params, "secret"));
        RetrofitHelper.getInstance(context).getServer().getVersionData(params, head)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<VersionBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(VersionBean versionBean) {
                        // Any code other than 200 returns here and leaves the stored flag
                        // unchanged.
                        if (versionBean.getCode() != 200) {
                            return;
                        }
                        VersionBean.DataBean newest = versionBean.getData();
                        // Example: installed 12 and server 13 gives true; an equal or lower server
                        // code gives false.
                        boolean newer = newest.getVersioncode() > installed;
                        SharedPreferences preferences = context.getSharedPreferences("UpDater", Context.MODE_PRIVATE);
                        // Written on each reply with code 200, so the flag clears once the app is
                        // up to date; apply saves it asynchronously.
                        preferences.edit().putBoolean("updater", newer).apply();
                        if (newer) {
                            offer(newest);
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

    private void offer(VersionBean.DataBean newest) {
        // The builder shows the dialog directly, so the context must be one that can host a
        // dialog, such as an activity.
        new AlertDialog.Builder(context)
                .setTitle("发现新版本 " + newest.getVersionname())
                .setMessage(newest.getContent())
                .setPositiveButton("立即更新", (dialog, which) -> {
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(newest.getUrl()));
                    // NEW_TASK lets the intent start even when the context is not an activity.
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(intent);
                })
                .setNegativeButton("以后再说", null)
                .show();
    }
}
