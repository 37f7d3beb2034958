// Stand-in for the GDT (Tencent Ads) SDK's DownloadConfirmCallBack, which is not served by Maven Central.
package com.qq.e.comm.compliance;

public interface DownloadConfirmCallBack {

    void onConfirm();

    void onCancel();
}
