/*
 * Stand-in for the speed-test SDK (com.bradania.android.sdk), which no registry serves:
 * only the members that the app calls. The SDK config.
 */
package com.bradania.android.sdk.Models.Config;

public class Config {
    private final Settings settings;

    public Config(Settings settings) {
        this.settings = settings;
    }

    public Settings getSettings() {
        return settings;
    }
}
