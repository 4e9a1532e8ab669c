/* Stand-in for Google Play services Fitness (com.google.android.gms:play-services-fitness), which no registry here serves: only what the app calls. The device records no steps here, so every read answers with no buckets. */
package com.google.android.gms.fitness.data;

public final class LocalDataType {
    public static final LocalDataType TYPE_STEP_COUNT_DELTA = new LocalDataType("com.google.step_count.delta");

    private final String name;

    private LocalDataType(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
