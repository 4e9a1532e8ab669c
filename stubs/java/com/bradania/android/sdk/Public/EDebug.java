/*
 * Stand-in for the speed-test SDK (com.bradania.android.sdk), which no registry serves:
 * only the members that the app calls. Debug log of the SDK.
 */
package com.bradania.android.sdk.Public;

import android.util.Log;

public final class EDebug {
    private static final String TAG = "BradaniaSDK";

    private EDebug() {}

    public static void l(String message) {
        Log.d(TAG, String.valueOf(message));
    }

    public static void l(Throwable throwable) {
        Log.d(TAG, String.valueOf(throwable), throwable);
    }
}
