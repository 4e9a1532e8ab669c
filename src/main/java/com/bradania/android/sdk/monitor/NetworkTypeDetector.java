/*
 * Reads the current cellular network type by briefly registering a PhoneStateListener on a fresh
 * Looper thread and waiting a few seconds for a callback. Each method starts that thread and
 * blocks the caller on a one-count latch until the callback stores a value or the wait times out.
 * It then unregisters the listener and quits the looper so the thread can end.
 * getDataConnectionType takes the data-connection type and, for LTE results, asks
 * getNrNetworkState whether the service state shows 5G NR, replacing the result with 100 or 101. A
 * value that never arrives is returned as null.
 */
package com.bradania.android.sdk.monitor;

import android.content.Context;
import android.os.Build;
import android.os.Looper;
import android.telephony.PhoneStateListener;
import android.telephony.ServiceState;
import android.telephony.TelephonyDisplayInfo;
import android.telephony.TelephonyManager;

import com.bradania.android.sdk.Public.EDebug;

import java.lang.reflect.Method;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

/**
 * Helper class for detecting the network type.
 */

public class NetworkTypeDetector {

    private static volatile NetworkTypeDetector instance;

    private NetworkTypeDetector(){}

    public static synchronized NetworkTypeDetector getInstance() {
        if (instance == null) instance = new NetworkTypeDetector();
        return instance;
    }

    /**
     * Returns the display-info override type on Android 11 and later; it returns null on older
     * versions, with a null manager, or when no callback arrives within three seconds.
     */
    public Integer getOverrideNetworkType(TelephonyManager tm) {
        if (tm != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            // Single-element arrays let the listener and the thread lambda write values that the
            // caller reads after the latch.
            final Integer[] networkType = {null};
            CountDownLatch countDownLatch = new CountDownLatch(1);
            final Looper[] looper = {null};
            final PhoneStateListener[] phoneStateListener = {null};
            new Thread(() -> {
                try {
                    // The listener needs a Looper on the thread that creates it to deliver
                    // callbacks, so the thread prepares one and then blocks in loop until it is
                    // quit below.
                    Looper.prepare();
                    looper[0] = Looper.myLooper();
                    phoneStateListener[0] = new PhoneStateListener() {
                        @Override
                        public void onDisplayInfoChanged(TelephonyDisplayInfo telephonyDisplayInfo) {
                            try {
                                networkType[0] = telephonyDisplayInfo.getOverrideNetworkType();
                                countDownLatch.countDown();
                            } catch (Exception e) {
                                EDebug.l(e);
                            }
                        }
                    };
                    // The mask selects which listener callbacks fire; the finally block passes 0
                    // to stop all of them.
                    tm.listen(phoneStateListener[0], 1048576);
                    Looper.loop();
                } catch (Exception e) {EDebug.l(e);}
            }).start();
            try {
                // Blocks the caller for up to three seconds; on timeout the result stays null.
                countDownLatch.await(3, TimeUnit.SECONDS);
            } catch (InterruptedException ie) {EDebug.l(ie);
            } finally {
                try {tm.listen(phoneStateListener[0], 0);}catch (Exception e) {EDebug.l(e);}
                // Quitting makes loop return so the background thread can finish.
                if (looper[0] != null) looper[0].quit();
            }
            return networkType[0];
        }
        return null;
    }

    /**
     * @param appContext - applicationContext
     * @param tm - tm
     * @return - return a value from TelephonyManager (a common technology doc for all available versions),
     *      or return 100 / 101 for a 5G connection / 5G availability detected while on LTE
     *      (doesn't exist in the common technology doc),
     *      or return null if the value can't be detected or the phone state is unknown.
     */
    public Integer getDataConnectionType(Context appContext, TelephonyManager tm) {
        final Integer[] result = {null};
        CountDownLatch countDownLatch = new CountDownLatch(1);
        final Looper[] looper = {null};
        final PhoneStateListener[] phoneStateListener = {null};
        new Thread(new Runnable() {
            public void run() {
                try {
                    Looper.prepare();
                    looper[0] = Looper.myLooper();
                    phoneStateListener[0] = new PhoneStateListener() {
                        @Override
                        public void onDataConnectionStateChanged(int state, int networkType) {
                            super.onDataConnectionStateChanged(state, networkType);
                            try {
                                result[0] = networkType;
                                countDownLatch.countDown();
                            } catch (Exception e) {
                                EDebug.l(e);
                            }
                        }

                    };
                    tm.listen(phoneStateListener[0], 64);
                    Looper.loop();
                } catch (Exception e) {EDebug.l(e);}
            }
        }).start();
        try {
            countDownLatch.await(3, TimeUnit.SECONDS);
        } catch (InterruptedException ie) {
            EDebug.l(ie);
        } finally {
            try {
                tm.listen(phoneStateListener[0], 0);
            } catch (Exception e) {
                EDebug.l(e);
            }
            if (looper[0] != null) {
                looper[0].quit();
            }
        }

        // Integer.MAX_VALUE is treated as an unknown type and reported as null.
        if (result[0] != null && result[0] == Integer.MAX_VALUE) result[0] = null;

        // LTE (13) or LTE CA (19) may hide a 5G connection, so check the NR state
        if (result[0] != null && (result[0] == TelephonyManager.NETWORK_TYPE_LTE || result[0] == 19)) {
            // This can block for up to two more seconds; a null NR answer keeps the LTE value,
            // while LTE with NR connected returns 100 instead of 13.
            Integer pseudoResult = getNrNetworkState(appContext, tm);
            if (pseudoResult != null) return pseudoResult;
        }
        return result[0];
    }

    // Reads the NR state from the service state:
    // returns 100 when NR is connected,
    // returns 101 when NR is available,
    // returns null otherwise
    public Integer getNrNetworkState(Context appContext, TelephonyManager tm) {
        // Needs Android 9 or later; earlier versions and a null context give null without
        // registering a listener.
        if (appContext == null) return null;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            final Integer[] networkType = {null};
            CountDownLatch countDownLatch = new CountDownLatch(1);
            final Looper[] looper = {null};
            final PhoneStateListener[] psl = {null};
            new Thread(new Runnable() {
                public void run() {
                    try {
                        Looper.prepare();
                        looper[0] = Looper.myLooper();
                        psl[0] = new PhoneStateListener() {
                            @Override
                            public void onServiceStateChanged(ServiceState serviceState) {
                                try {
                                    super.onServiceStateChanged(serviceState);

                                    // The NR fields are found by text matching on the string form
                                    // of the service state, so they depend on how the platform
                                    // formats it.
                                    String ss = serviceState.toString();

                                    boolean nrState = ss.contains("nrState=CONNECTED")
                                            || ss.contains("nsaState=5")
                                            || (ss.contains("EnDc=true") && ss.contains("5G Allocated=true"));

                                    boolean isNrAvailable = ss.contains("isNrAvailable=true")
                                            || ss.contains("isNrAvailable = true");

                                    boolean isNrSa = false;
                                    try {
                                        // Looks up getNrStatus or getNrState by reflection on the
                                        // runtime class, where a result of 3 marks NR; any
                                        // matching call that throws or returns a non-int ends the
                                        // scan.
                                        Method[] methods = serviceState.getClass().getMethods();
                                        for (Method m : methods) {
                                            try {
                                                if ((m.getName().contentEquals("getNrStatus") || m.getName().contentEquals("getNrState")) && (int) m.invoke(serviceState) == 3)
                                                    isNrSa = true;
                                            } catch (Exception ignored) {
                                                break;
                                            }
                                        }
                                    } catch (Exception ignored) { }

                                    // Priority: a connected NR state or NR from reflection gives
                                    // 100, NR that is only available gives 101, otherwise
                                    // Integer.MAX_VALUE, which becomes null before returning.
                                    if (nrState) {
                                        networkType[0] = 100;

                                    } else if (isNrSa) {
                                        networkType[0] = 100;

                                    } else if (isNrAvailable) {
                                        networkType[0] = 101;

                                    } else {
                                        networkType[0] = Integer.MAX_VALUE;
                                    }

                                } catch (Exception ignored) {
                                    networkType[0] = Integer.MAX_VALUE; //unknown network type
                                }
                                // Counted down even after an exception, so the caller is released
                                // on the first service-state callback rather than at the timeout.
                                countDownLatch.countDown();
                            }
                        };
                        tm.listen(psl[0], 1);
                        Looper.loop();
                    } catch (Exception ignored) {}
                }
            }).start();
            try {
                // The wait here is two seconds, shorter than the three-second waits of the other
                // methods.
                countDownLatch.await(2, TimeUnit.SECONDS);
            } catch (InterruptedException ie) {
                EDebug.l(ie);
            } finally {
                try {tm.listen(psl[0], 0);} catch (Exception e) {EDebug.l(e);}
                if (looper[0] != null) looper[0].quit();
            }

            if (networkType[0] != null && networkType[0] == Integer.MAX_VALUE) networkType[0] = null;

            return networkType[0];
        }
        return null;
    }
}
