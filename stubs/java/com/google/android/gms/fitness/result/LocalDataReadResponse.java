/* Stand-in for Google Play services Fitness (com.google.android.gms:play-services-fitness), which no registry here serves: only what the app calls. The device records no steps here, so every read answers with no buckets. */
package com.google.android.gms.fitness.result;

import com.google.android.gms.fitness.data.LocalBucket;
import java.util.List;

public final class LocalDataReadResponse {
    private final List<LocalBucket> buckets;

    public LocalDataReadResponse(List<LocalBucket> buckets) {
        this.buckets = buckets;
    }

    public List<LocalBucket> getBuckets() {
        return buckets;
    }
}
