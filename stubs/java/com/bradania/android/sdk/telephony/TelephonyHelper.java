/*
 * Stand-in for the speed-test SDK (com.bradania.android.sdk), which no registry serves:
 * only the members that the app calls. Gives the system TelephonyManager.
 */
package com.bradania.android.sdk.telephony;

import android.content.Context;
import android.telephony.TelephonyManager;

public final class TelephonyHelper {
    private static volatile TelephonyHelper instance;

    private TelephonyHelper() {}

    public static synchronized TelephonyHelper getInstance() {
        if (instance == null) instance = new TelephonyHelper();
        return instance;
    }

    /** Null when the context is null or the device has no telephony service. */
    public TelephonyManager getTelephonyManager(Context context) {
        if (context == null) return null;
        return (TelephonyManager) context.getApplicationContext().getSystemService(Context.TELEPHONY_SERVICE);
    }
}
