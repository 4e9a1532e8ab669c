/*
 * Stand-in for the speed-test SDK (com.bradania.android.sdk), which no registry serves:
 * only the members that the app calls. Passive-measurement part of the SDK config.
 */
package com.bradania.android.sdk.Models.Config;

import android.content.Context;

public class PassiveMeasurement {
    private final double throughputPercentLimitForActiveTests;
    private final double throughputPercentLimitForNonActiveTests;

    public PassiveMeasurement(double throughputPercentLimitForActiveTests, double throughputPercentLimitForNonActiveTests) {
        this.throughputPercentLimitForActiveTests = throughputPercentLimitForActiveTests;
        this.throughputPercentLimitForNonActiveTests = throughputPercentLimitForNonActiveTests;
    }

    /** Allowed change, in percent, of a stable throughput while an active test runs. */
    public double getThroughputPercentLimitForActiveTests(Context context) {
        return throughputPercentLimitForActiveTests;
    }

    /** Allowed change, in percent, of a stable throughput while no active test runs. */
    public double getThroughputPercentLimitForNonActiveTests(Context context) {
        return throughputPercentLimitForNonActiveTests;
    }
}
