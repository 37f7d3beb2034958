/*
 * Reports whether the device has a connected active network, as NETWORK_AVAILABLE (0) or
 * NETWORK_NONE (1).
 */
package com.dallaza.chuntian;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class NetUtil {

    public static final int NETWORK_NONE = 1;
    public static final int NETWORK_AVAILABLE = 0;

    /** 1 when the device has no connected network. */
    public static int getNetWorkStart(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A missing ConnectivityManager is treated like having no active network.
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        // An active network that is not connected also gives NETWORK_NONE.
        return info != null && info.isConnected() ? NETWORK_AVAILABLE : NETWORK_NONE;
    }
}
