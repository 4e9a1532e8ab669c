/*
 * Stand-in for the speed-test SDK (com.bradania.android.sdk), which no registry serves:
 * only the members that the app calls. Holds the flag that tells passive measurements
 * that an active test is running.
 */
package com.bradania.android.sdk.Services;

public final class PassiveMeasurementsService {
    /** True while an active speed test runs, so passive measurements must not. */
    public static volatile boolean passiveNotAllowed = false;

    private PassiveMeasurementsService() {}
}
