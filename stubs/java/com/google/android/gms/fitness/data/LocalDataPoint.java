/* Stand-in for Google Play services Fitness (com.google.android.gms:play-services-fitness), which no registry here serves: only what the app calls. The device records no steps here, so every read answers with no buckets. */
package com.google.android.gms.fitness.data;

import java.util.Map;

public final class LocalDataPoint {
    private final Map<LocalField, LocalValue> values;

    public LocalDataPoint(Map<LocalField, LocalValue> values) {
        this.values = values;
    }

    public LocalValue getValue(LocalField field) {
        LocalValue value = values.get(field);
        return value != null ? value : new LocalValue(0);
    }
}
