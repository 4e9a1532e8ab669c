/* Stand-in for Google Play services Fitness (com.google.android.gms:play-services-fitness), which no registry here serves: only what the app calls. The device records no steps here, so every read answers with no buckets. */
package com.google.android.gms.fitness.data;

public final class LocalField {
    public static final LocalField FIELD_STEPS = new LocalField("steps");

    private final String name;

    private LocalField(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
