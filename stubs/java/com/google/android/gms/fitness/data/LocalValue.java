/* Stand-in for Google Play services Fitness (com.google.android.gms:play-services-fitness), which no registry here serves: only what the app calls. The device records no steps here, so every read answers with no buckets. */
package com.google.android.gms.fitness.data;

public final class LocalValue {
    private final int value;

    public LocalValue(int value) {
        this.value = value;
    }

    public int asInt() {
        return value;
    }
}
