/* Stand-in for Google Play services Fitness (com.google.android.gms:play-services-fitness), which no registry here serves: only what the app calls. The device records no steps here, so every read answers with no buckets. */
package com.google.android.gms.fitness.data;

import java.util.List;

public final class LocalBucket {
    private final List<LocalDataSet> dataSets;

    public LocalBucket(List<LocalDataSet> dataSets) {
        this.dataSets = dataSets;
    }

    public List<LocalDataSet> getDataSets() {
        return dataSets;
    }
}
