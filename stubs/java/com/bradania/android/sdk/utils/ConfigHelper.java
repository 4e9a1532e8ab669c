/*
 * Stand-in for the speed-test SDK (com.bradania.android.sdk), which no registry serves:
 * only the members that the app calls. Gives the SDK config: the stand-in has no remote
 * config, so it is the default one (30 % throughput limits for active and non-active tests).
 */
package com.bradania.android.sdk.utils;

import android.content.Context;
import android.location.Location;

import com.bradania.android.sdk.Models.Config.Config;
import com.bradania.android.sdk.Models.Config.PassiveMeasurement;
import com.bradania.android.sdk.Models.Config.Settings;

public final class ConfigHelper {
    private static final double DEFAULT_THROUGHPUT_PERCENT_LIMIT = 30;

    private ConfigHelper() {}

    public static Config getConfig(Context context, Location location) {
        return new Config(
                new Settings(
                        new PassiveMeasurement(DEFAULT_THROUGHPUT_PERCENT_LIMIT, DEFAULT_THROUGHPUT_PERCENT_LIMIT)
                )
        );
    }
}
