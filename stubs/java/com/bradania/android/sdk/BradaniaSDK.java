/*
 * Stand-in for the speed-test SDK (com.bradania.android.sdk), which no registry serves:
 * only the members that the app calls. A speed test here measures the device's throughput
 * (ThroughputMonitor) for a few seconds and posts the result as JSON to the results URL,
 * with the auth token as a bearer token.
 */
package com.bradania.android.sdk;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;

import com.bradania.android.sdk.Public.EDebug;
import com.bradania.android.sdk.Services.PassiveMeasurementsService;
import com.bradania.android.sdk.monitor.ThroughputMonitor;
import com.bradania.android.sdk.utils.SharedPreferencesHelper;
import com.bradania.android.sdk.utils.Utils;

import org.json.JSONObject;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.List;

public final class BradaniaSDK {
    private static final String KEY_RESULTS_URL = "send_results_url";
    private static final String KEY_AUTH_TOKEN = "auth_token";
    private static final int PERMISSIONS_REQUEST_CODE = 7301;
    private static final String[] REQUIRED_PERMISSIONS = {
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.READ_PHONE_STATE,
    };

    private BradaniaSDK() {}

    public static void init(Context context) {
        SharedPreferencesHelper.getInstance(context);
    }

    public static void setSendResultsURL(Context context, String url) {
        SharedPreferencesHelper.getInstance(context).putString(KEY_RESULTS_URL, url);
    }

    public static void setAuthToken(Context context, String token) {
        SharedPreferencesHelper.getInstance(context).putString(KEY_AUTH_TOKEN, token);
    }

    public static void askPermissions(Activity activity) {
        activity.requestPermissions(REQUIRED_PERMISSIONS, PERMISSIONS_REQUEST_CODE);
    }

    public static boolean hasRequiredPermissions(Activity activity) {
        for (String permission : REQUIRED_PERMISSIONS) {
            if (activity.checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    public static final class SpeedTest {
        private static final long MEASURE_MILLIS = 10_000L;
        private static volatile boolean running = false;

        private SpeedTest() {}

        /** Starts one test in the background; a call while a test runs is ignored. */
        public static synchronized void startTest(Context context) {
            if (running) return;
            running = true;
            final Context appContext = context.getApplicationContext();
            new Thread(() -> {
                ThroughputMonitor monitor = ThroughputMonitor.getInstance();
                try {
                    PassiveMeasurementsService.passiveNotAllowed = true;
                    monitor.start(appContext, null);
                    monitor.startCollecting();
                    Thread.sleep(MEASURE_MILLIS);
                    double download = average(monitor.getDownloadSamples());
                    double upload = average(monitor.getUploadSamples());
                    sendResult(appContext, download, upload);
                } catch (Exception e) {
                    EDebug.l(e);
                } finally {
                    monitor.stopCollecting();
                    PassiveMeasurementsService.passiveNotAllowed = false;
                    running = false;
                }
            }).start();
        }

        private static double average(List<Double> values) {
            if (values.isEmpty()) return 0;
            double sum = 0;
            for (Double value : values) sum += value;
            return Math.max(0, sum / values.size());
        }

        private static void sendResult(Context context, double downloadMbps, double uploadMbps) throws Exception {
            SharedPreferencesHelper preferences = SharedPreferencesHelper.getInstance(context);
            String url = preferences.getString(KEY_RESULTS_URL, null);
            if (url == null) return;
            JSONObject body = new JSONObject();
            body.put("downloadMbps", Utils.round(downloadMbps, 2));
            body.put("uploadMbps", Utils.round(uploadMbps, 2));
            body.put("timestamp", System.currentTimeMillis());

            HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
            try {
                connection.setRequestMethod("POST");
                connection.setDoOutput(true);
                connection.setRequestProperty("Content-Type", "application/json");
                String token = preferences.getString(KEY_AUTH_TOKEN, null);
                if (token != null) connection.setRequestProperty("Authorization", "Bearer " + token);
                try (OutputStream out = connection.getOutputStream()) {
                    out.write(body.toString().getBytes(StandardCharsets.UTF_8));
                }
                EDebug.l("SpeedTest result sent: HTTP " + connection.getResponseCode());
            } finally {
                connection.disconnect();
            }
        }
    }
}
