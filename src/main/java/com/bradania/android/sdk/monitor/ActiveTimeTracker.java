/*
 * Accumulates named active-time totals across app runs. recordStart stamps an in-memory start time
 * per name. saveLap adds the time since that stamp to a per-name total, kept as one JSON object in
 * shared preferences, and then restamps. getElapsed adds the running span to the stored total, and
 * clearLap returns that sum and then drops the stored total. Every read and write of the start map
 * and the JSON goes through the instance monitor, including the background thread of saveLap.
 */
package com.bradania.android.sdk.monitor;

import android.content.Context;

import com.bradania.android.sdk.Public.EDebug;
import com.bradania.android.sdk.utils.SharedPreferencesHelper;

import java.util.HashMap;

import org.json.JSONObject;

public class ActiveTimeTracker {
    private static ActiveTimeTracker instance;
    /**
     * Held in memory only, so start stamps are lost when the process ends while the stored totals
     * survive.
     */
    private HashMap<String, Long> startTimes;

    private ActiveTimeTracker() {
        startTimes = new HashMap<>();
    }

    public static ActiveTimeTracker getInstance() {
        if (instance == null) {
            synchronized (ActiveTimeTracker.class) {
                if (instance == null) {
                    instance = new ActiveTimeTracker();
                }
            }
        }
        return instance;
    }

    public synchronized void recordStart(String name) {
        startTimes.put(name, System.currentTimeMillis());
    }

    public synchronized void saveLap(Context context, String name) {
        // The lap is written on a new thread that takes the same monitor as the synchronized
        // methods, so it waits until the caller releases the lock and cannot interleave with
        // another read-modify-write of the JSON.
        new Thread(() -> {
            synchronized (ActiveTimeTracker.this) {
            try {
                long currentTime = System.currentTimeMillis();
                if (context == null || name == null) {
                    EDebug.l("@ TimerHelper::saveLap: context == null || name == null");
                    return;
                }
                // A name with no recorded start saves nothing, so the first saveLap for a name
                // must follow recordStart.
                if (!startTimes.containsKey(name) || startTimes.get(name) == null) {
                    EDebug.l("@ TimerHelper::saveLap: map != key name");
                    return;
                }
                Long startTime = startTimes.get(name);
                JSONObject savedData = loadJson(context);
                Long savedTime = 0L;
                if (savedData.has(name)) {
                    try {
                        savedTime = savedData.getLong(name);
                    } catch (Exception e) {
                        EDebug.l(e);
                    }
                }
                // Example: started at 1000 ms, now 6000 ms, stored 2000 ms gives 7000 ms; the
                // start is then reset to now so the next lap does not count those 5000 ms twice.
                long updatedTime = currentTime - startTime + savedTime;
                try {
                    savedData.put(name, updatedTime);
                } catch (Exception e) {
                    EDebug.l(e);
                }
                storeJson(context, savedData.toString());
                recordStart(name);
            } catch (Exception e) {
                EDebug.l(e);
            }
            }
        }).start();
    }

    public synchronized Long getElapsed(Context context, String name) {
        try {
            long currentTime = System.currentTimeMillis();
            JSONObject jsonData = loadJson(context);
            Long totalTime = 0L;
            if (jsonData.has(name)) {
                try {
                    totalTime = jsonData.getLong(name);
                } catch (Exception e) {
                    EDebug.l(e);
                }
            }
            // Without a start stamp the running span is zero and only the stored total is
            // returned; with stored 7000 ms, a start at 6000 ms and now at 9000 ms the result is
            // 10000 ms.
            Long startTime = currentTime;
            if (startTimes.containsKey(name) && startTimes.get(name) != null) {
                startTime = startTimes.get(name);
            }
            return currentTime - startTime + totalTime;
        } catch (Exception e) {
            EDebug.l(e);
            // A null return signals any failure while reading.
            return null;
        }
    }

    public synchronized Long clearLap(Context context, String name) {
        // Elapsed time is read before the stored total is removed, and restamping at the end makes
        // the next getElapsed count from this call.
        Long elapsed = getElapsed(context, name);
        JSONObject jsonData = loadJson(context);
        jsonData.remove(name);
        storeJson(context, jsonData.toString());
        recordStart(name);
        return elapsed;
    }

    private synchronized void storeJson(Context context, String json) {
        SharedPreferencesHelper.getInstance(context).putString("counter_pm_total_active_time", json);
    }

    private synchronized JSONObject loadJson(Context context) {
        String jsonString = SharedPreferencesHelper.getInstance(context).getString("counter_pm_total_active_time", (String) null);

        // A missing and an unparsable preference value both give an empty object, so callers see a
        // total of zero.
        if (jsonString == null) {
            // Return an empty JSONObject
            return new JSONObject();
        } else {
            // Debug message
            EDebug.l("TimerHelper::getJsonObjectFromSharedPref(): DB data -> " + jsonString);

            // Try to parse data to the JSONObject
            JSONObject jsonObject;
            try {
                jsonObject = new JSONObject(jsonString);
            } catch (Exception e) {
                // Return an empty JSONObject
                return new JSONObject();
            }
            return jsonObject;
        }
    }
}
