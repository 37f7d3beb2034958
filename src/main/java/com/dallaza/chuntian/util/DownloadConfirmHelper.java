/*
 * Holds a listener for the ad SDK's download confirmation. When asked, it shows a dialog on the
 * given activity and passes the user's answer back through the SDK's callback.
 */
package com.dallaza.chuntian.util;

import android.app.Activity;
import android.app.AlertDialog;

import com.qq.e.comm.compliance.DownloadConfirmCallBack;
import com.qq.e.comm.compliance.DownloadConfirmListener;

/**
 * Asks the user before an ad downloads an app. The ads use it when USE_CUSTOM_DIALOG is set.
 */
public class DownloadConfirmHelper {

    /**
     * Public and mutable, so any caller can switch it at run time.
     */
    public static boolean USE_CUSTOM_DIALOG = true;

    public static final DownloadConfirmListener DOWNLOAD_CONFIRM_LISTENER = new DownloadConfirmListener() {
        @Override
        public void onDownloadConfirm(Activity activity, int scenes, String infoUrl, DownloadConfirmCallBack callBack) {
            // Backing out of the dialog calls onCancel through the cancel listener, the same as
            // the negative button, so the callback is not left without an answer.
            new AlertDialog.Builder(activity)
                    .setMessage("是否下载该应用？")
                    .setPositiveButton("下载", (dialog, which) -> callBack.onConfirm())
                    .setNegativeButton("取消", (dialog, which) -> callBack.onCancel())
                    .setOnCancelListener(dialog -> callBack.onCancel())
                    .show();
        }
    };
}
