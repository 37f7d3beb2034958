// Stand-in for the GDT (Tencent Ads) SDK's DownloadConfirmListener, which is not served by Maven Central.
package com.qq.e.comm.compliance;

import android.app.Activity;

/** Asked before an ad downloads an app; the answer goes to the callback. */
public interface DownloadConfirmListener {

    void onDownloadConfirm(Activity activity, int scenes, String infoUrl, DownloadConfirmCallBack callBack);
}
