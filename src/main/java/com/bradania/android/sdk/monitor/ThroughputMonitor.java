/*
 * Estimates device-wide network throughput from TrafficStats byte counters, sampled every 200 ms
 * on two background threads. The speed thread derives download and upload rates and fills raw
 * sample lists while collecting is on. It publishes a stable speed only after five consecutive
 * rolling averages stay within a configured percentage of each other, and -1 otherwise. The
 * traffic thread fills rounded passive sample lists while passive collecting is on. Callers start
 * and stop the threads, toggle collection and drain samples through the synchronized getters, and
 * a separate snapshot records byte counters so later traffic can be measured against them.
 */
package com.bradania.android.sdk.monitor;

import android.content.Context;
import android.location.Location;
import android.net.TrafficStats;
import android.telephony.TelephonyManager;

import com.bradania.android.sdk.Models.Config.Config;
import com.bradania.android.sdk.Public.EDebug;
import com.bradania.android.sdk.Services.PassiveMeasurementsService;
import com.bradania.android.sdk.telephony.TelephonyHelper;
import com.bradania.android.sdk.utils.ConfigHelper;
import com.bradania.android.sdk.utils.Utils;

import java.util.ArrayList;
import java.util.List;

public class ThroughputMonitor {
    private static ThroughputMonitor instance;

    /**
     * Replaced on each start once the previous thread has ended; stop nulls both so a later start
     * builds new threads.
     */
    private Thread passiveThread = null;
    private Thread trafficThread = null;
    private Config config = null;
    private Context context = null;
    private Location location = null;

    /**
     * -1 means no stable value yet; only the speed thread and stop set it.
     */
    private volatile double downloadSpeed = -1;
    private volatile double uploadSpeed = -1;

    /**
     * Raw samples are added only while collecting is true and are guarded by the instance monitor,
     * because the getters drain them.
     */
    private volatile List<Double> downloadSamples = new ArrayList<>();
    private volatile List<Double> uploadSamples = new ArrayList<>();
    private volatile boolean collecting = false;

    private volatile List<Double> passiveDownloadSamples = new ArrayList<>();
    private volatile List<Double> passiveUploadSamples = new ArrayList<>();
    private volatile boolean passiveCollecting = false;

    private ThroughputMonitor() {}

    public static ThroughputMonitor getInstance() {
        if (instance == null) {
            synchronized (ThroughputMonitor.class) {
                if (instance == null) {
                    instance = new ThroughputMonitor();
                }
            }
        }
        return instance;
    }

    /**
     * Context and location are read by the speed thread when it loads config, so they must be set
     * before it starts; calling start while both threads run only updates the fields.
     */
    public void start(Context context, Location location) {
        this.context = context;
        this.location = location;
        if (passiveThread == null || passiveThread.getState() == Thread.State.TERMINATED) {
            startSpeedThread();
        }
        if (trafficThread == null || trafficThread.getState() == Thread.State.TERMINATED) {
            startTrafficThread();
        }
    }

    private void startTrafficThread() {
        trafficThread = new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    while (!Thread.interrupted()) {
                        long startTime = System.currentTimeMillis();
                        double start = getTotalRxMb();
                        double startUp = getTotalTxMb();
                        Thread.sleep(200);
                        long elapsed = System.currentTimeMillis() - startTime;
                        // The counters are in decimal megabytes, so the rate is MB times 8 over
                        // seconds: 0.5 MB more received over 200 ms gives 0.5*8/0.2 = 20 Mbps.
                        double mbps = ((getTotalRxMb() - start)*8) / (elapsed / 1000.0);
                        double mbpsUp = ((getTotalTxMb() - startUp)*8) / (elapsed / 1000.0);

                        synchronized (ThroughputMonitor.this) {
                            if(passiveCollecting) {
                                // A negative rate, as after a counter reset, is not stored.
                                if (mbps >= 0) {
                                    passiveDownloadSamples.add(Utils.round(mbps, 2));
                                }
                                if (mbpsUp >= 0) {
                                    passiveUploadSamples.add(Utils.round(mbpsUp, 2));
                                }
                            }
                        }
                    }
                } catch (Exception ignore) {}
            }
        });
        trafficThread.start();
    }

    private void startSpeedThread() {
        passiveThread = new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    // local copy of passive measurement flag
                    // needed to track when switching between active and non-active tests
                    boolean lastPassiveNotAllowedFlag = PassiveMeasurementsService.passiveNotAllowed;
                    // chosen throughput percentage limits
                    // both get set with config below
                    double limit = 30;
                    // The limits are loaded from config once per thread start; if loading fails
                    // both stay at 30 percent.
                    double nonActiveLimit = 30;
                    //load limit parameter from config
                    try {
                        config = ConfigHelper.getConfig(context, location);
                        if (config != null && config.getSettings() != null && config.getSettings().getPassiveMeasurement() != null) {
                            limit = config.getSettings().getPassiveMeasurement().getThroughputPercentLimitForActiveTests(context);
                            nonActiveLimit = config.getSettings().getPassiveMeasurement().getThroughputPercentLimitForNonActiveTests(context);
                        }
                    } catch (Exception e) {
                        EDebug.l(e);
                    }

                    TelephonyHelper.getInstance().getTelephonyManager(context);

                    List<Double> downloadValues = new ArrayList<>();
                    List<Double> uploadValues = new ArrayList<>();
                    List<Double> stableDownloadValues = new ArrayList<>();
                    List<Double> stableUploadValues = new ArrayList<>();

                    TelephonyManager tm = TelephonyHelper.getInstance().getTelephonyManager(context);
                    // Each pass takes one 200 ms sample, then updates a five-sample rolling
                    // average and the stable history for each direction.
                    while (!Thread.interrupted()) {
                        String currentNetworkTypeName = Utils.getNetworkTypeName(context, tm);
                        long start = System.currentTimeMillis();
                        double startDown = getTotalRxMb();
                        double startUp = getTotalTxMb();

                        Thread.sleep(200);
                        long elapsed = System.currentTimeMillis() - start;
                        double mbps = ((getTotalRxMb() - startDown) * 8) / (elapsed / 1000.0);
                        double mbpsUp = ((getTotalTxMb() - startUp) * 8) / (elapsed / 1000.0);

                        synchronized (ThroughputMonitor.this) {
                            if (collecting) {
                                downloadSamples.add(mbps);
                                uploadSamples.add(mbpsUp);
                            }
                        }
                        // pick the right limit to use based on current state
                        double cutoff = ((PassiveMeasurementsService.passiveNotAllowed ? limit : nonActiveLimit) / 100d);
                        // check if there has been a switch between active and non-active test states
                        if (lastPassiveNotAllowedFlag != PassiveMeasurementsService.passiveNotAllowed) {
                            // if there is, clear the stable download and upload history
                            stableDownloadValues.clear();
                            stableUploadValues.clear();
                            downloadSpeed = -1.0;
                            uploadSpeed = -1.0;
                        }

                        downloadValues.add(mbps);
                        // Only the last five samples are kept, so avgDown is a rolling average
                        // over about one second.
                        if (downloadValues.size() > 5) {
                            downloadValues.remove(0);
                        }
                        double avgDown = average(downloadValues);
                        if (!stableDownloadValues.isEmpty()) {
                            double lastDownAvg = average(stableDownloadValues);
                            // A new rolling average that differs from the stable history by more
                            // than the cutoff restarts the history; a history averaging 10 Mbps
                            // with a new average of 14 Mbps and a cutoff of 0.30 gives 0.4 > 0.30,
                            // so it is cleared.
                            if (Math.abs(avgDown - lastDownAvg) / lastDownAvg > cutoff) {
                                stableDownloadValues.clear();
                            }
                            // This check runs before the current average is added, so a speed is
                            // published only when at least five earlier averages agreed, and the
                            // speed is -1 while the history rebuilds.
                            if (stableDownloadValues.size() >= 5) {
                                downloadSpeed = average(stableDownloadValues);
                            }
                            if (stableDownloadValues.size() < 5) {
                                downloadSpeed = -1.0;
                            }
                        }
                        // Averages too low for the current network type are not added to the
                        // history.
                        if (!isBelowThreshold(avgDown, currentNetworkTypeName)) {
                            stableDownloadValues.add(avgDown);
                        }

                        uploadValues.add(mbpsUp);
                        if (uploadValues.size() > 5) {
                            uploadValues.remove(0);
                        }
                        double avgUp = average(uploadValues);
                        if (!stableUploadValues.isEmpty()) {
                            double lastUpAvg = average(stableUploadValues);
                            if (Math.abs(avgUp - lastUpAvg) / lastUpAvg > cutoff) {
                                stableUploadValues.clear();
                            }
                            if (stableUploadValues.size() >= 5) {
                                uploadSpeed = average(stableUploadValues);
                            }
                            if (stableUploadValues.size() < 5) {
                                uploadSpeed = -1.0;
                            }
                        }
                        if (!isBelowThreshold(avgUp, currentNetworkTypeName)) {
                            stableUploadValues.add(avgUp);
                        }
                        lastPassiveNotAllowedFlag = PassiveMeasurementsService.passiveNotAllowed;
                    }
                } catch (InterruptedException e) {
                    // stopped
                } catch (Exception e) {
                    EDebug.l(e);
                }

                // Reached when the thread is interrupted during sleep or fails, so readers see -1
                // once it stops.
                downloadSpeed = -1;
                uploadSpeed = -1;
            }
        });
        passiveThread.start();
    }

    /**
     * Interrupting ends both loops; the speed thread resets the speeds itself as it exits, and
     * this reset covers the time before it does.
     */
    public void stop() {
        if (passiveThread != null) {
            passiveThread.interrupt();
            passiveThread = null;
        }
        if (trafficThread != null) {
            trafficThread.interrupt();
            trafficThread = null;
        }
        downloadSpeed = -1;
        uploadSpeed = -1;
    }

    /**
     * Returns true for any value below 0.384 Mbps whatever the network name; the earlier checks
     * return sooner for the listed 2G names under 0.064 and 3G names under 0.128. For example, 0.2
     * Mbps on LTE returns true and 0.5 Mbps returns false.
     */
    public boolean isBelowThreshold(double downloadMbps, String currentNetworkTypeName) {
        if (downloadMbps < 0.064) {
            if ("GPRS".contentEquals(currentNetworkTypeName) || "EDGE".contentEquals(currentNetworkTypeName) || "CDMA".contentEquals(currentNetworkTypeName) || "1xRTT".contentEquals(currentNetworkTypeName) || "IDEN".contentEquals(currentNetworkTypeName) || "GSM".contentEquals(currentNetworkTypeName)) {
                return true;
            }
        }
        if (downloadMbps < 0.128) {
            if ("UMTS".contentEquals(currentNetworkTypeName) || "EVDO_0".contentEquals(currentNetworkTypeName) || "EVDO_A".contentEquals(currentNetworkTypeName) || "HSUPA".contentEquals(currentNetworkTypeName) || "HSDPA".contentEquals(currentNetworkTypeName) || "EVDO_B".contentEquals(currentNetworkTypeName) || "EHRPD".contentEquals(currentNetworkTypeName) || "HSPAP".contentEquals(currentNetworkTypeName) || "HSPA".contentEquals(currentNetworkTypeName) || "TD_SCDMA".contentEquals(currentNetworkTypeName)) {
                return true;
            }
        }
        return downloadMbps < 0.384;
    }

    public synchronized double getDownloadSpeed() {
        return downloadSpeed;
    }

    public synchronized double getUploadSpeed() {
        return uploadSpeed;
    }

    public synchronized void startCollecting() {
        collecting = true;
    }

    public synchronized void stopCollecting() {
        collecting = false;
        downloadSamples.clear();
        uploadSamples.clear();
    }

    /**
     * Drains the list: it returns the samples gathered since the last call and empties it, so each
     * sample is handed out once.
     */
    public synchronized List<Double> getDownloadSamples() {
        List<Double> copy = new ArrayList<>(downloadSamples);
        downloadSamples.clear();
        return copy;
    }

    public synchronized List<Double> getUploadSamples() {
        List<Double> copy = new ArrayList<>(uploadSamples);
        uploadSamples.clear();
        return copy;
    }

    public synchronized void startPassiveCollecting() {
        passiveCollecting = true;
    }

    public synchronized void stopPassiveCollecting() {
        passiveCollecting = false;
        passiveDownloadSamples.clear();
        passiveUploadSamples.clear();
    }

    public synchronized List<Double> getPassiveDownloadSamples() {
        List<Double> copy = new ArrayList<>(passiveDownloadSamples);
        passiveDownloadSamples.clear();
        return copy;
    }

    public synchronized List<Double> getPassiveUploadSamples() {
        List<Double> copy = new ArrayList<>(passiveUploadSamples);
        passiveUploadSamples.clear();
        return copy;
    }

    /**
     * Returns 0 for a null or empty list and for a negative mean, so the deviation checks never
     * see a negative stable average.
     */
    private double average(List<Double> values) {
        double sum = 0;
        if (values != null && !values.isEmpty()) {
            for (Double value : values) {
                sum += value;
            }
            double avg = sum / values.size();
            if (avg >= 0) {
                return avg;
            }
        }
        return 0;
    }

    /**
     * TrafficStats counts bytes since boot across all interfaces; dividing by 1,000,000 gives
     * decimal megabytes.
     */
    private double getTotalRxMb() {
        return TrafficStats.getTotalRxBytes() / 1000000.;
    }

    private double getTotalTxMb() {
        return TrafficStats.getTotalTxBytes() / 1000000.;
    }

    //Snapshot feature
    private long snapshotTotalRx = 0, snapshotTotalTx = 0;
    /**
     * Baselines for getTrafficSinceSnapshot; they stay zero until takeSnapshot runs, so earlier
     * calls return the raw counters.
     */
    private long snapshotMobileRx = 0, snapshotMobileTx = 0;

    public void takeSnapshot() {
        try {
            snapshotTotalRx  = TrafficStats.getTotalRxBytes();
            snapshotTotalTx  = TrafficStats.getTotalTxBytes();
            snapshotMobileRx = TrafficStats.getMobileRxBytes();
            snapshotMobileTx = TrafficStats.getMobileTxBytes();
        } catch (Exception e) {
            EDebug.l(e);
        }
    }

    /**
     * Returns byte deltas in the order total received, total sent, mobile received, mobile sent.
     */
    public Long[] getTrafficSinceSnapshot() {
        Long[] t = new Long[4];
        t[0] = TrafficStats.getTotalRxBytes() - snapshotTotalRx;
        t[1] = TrafficStats.getTotalTxBytes() - snapshotTotalTx;
        t[2] = TrafficStats.getMobileRxBytes() - snapshotMobileRx;
        t[3] = TrafficStats.getMobileTxBytes() - snapshotMobileTx;
        return t;
    }
}
