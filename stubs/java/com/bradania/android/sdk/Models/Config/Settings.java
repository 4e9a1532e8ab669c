/*
 * Stand-in for the speed-test SDK (com.bradania.android.sdk), which no registry serves:
 * only the members that the app calls. Settings part of the SDK config.
 */
package com.bradania.android.sdk.Models.Config;

public class Settings {
    private final PassiveMeasurement passiveMeasurement;

    public Settings(PassiveMeasurement passiveMeasurement) {
        this.passiveMeasurement = passiveMeasurement;
    }

    public PassiveMeasurement getPassiveMeasurement() {
        return passiveMeasurement;
    }
}
