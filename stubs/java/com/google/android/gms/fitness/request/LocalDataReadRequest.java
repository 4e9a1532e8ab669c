/* Stand-in for Google Play services Fitness (com.google.android.gms:play-services-fitness), which no registry here serves: only what the app calls. The device records no steps here, so every read answers with no buckets. */
package com.google.android.gms.fitness.request;

import com.google.android.gms.fitness.data.LocalDataType;
import java.util.concurrent.TimeUnit;

/**
 * Keeps the builder's aggregate type, bucket length and time range, with times stored as
 * milliseconds, so getStartTime(MICROSECONDS) after setTimeRange(1500, end, MICROSECONDS) gives
 * 1000; build() checks none of the values.
 */
public final class LocalDataReadRequest {
    private final LocalDataType aggregate;
    private final long bucketMillis;
    private final long startMillis;
    private final long endMillis;

    private LocalDataReadRequest(LocalDataType aggregate, long bucketMillis, long startMillis, long endMillis) {
        this.aggregate = aggregate;
        this.bucketMillis = bucketMillis;
        this.startMillis = startMillis;
        this.endMillis = endMillis;
    }

    public LocalDataType getAggregate() {
        return aggregate;
    }

    public long getStartTime(TimeUnit unit) {
        return unit.convert(startMillis, TimeUnit.MILLISECONDS);
    }

    public long getEndTime(TimeUnit unit) {
        return unit.convert(endMillis, TimeUnit.MILLISECONDS);
    }

    public static final class Builder {
        private LocalDataType aggregate;
        private long bucketMillis;
        private long startMillis;
        private long endMillis;

        public Builder aggregate(LocalDataType dataType) {
            this.aggregate = dataType;
            return this;
        }

        public Builder bucketByTime(int duration, TimeUnit unit) {
            this.bucketMillis = unit.toMillis(duration);
            return this;
        }

        public Builder setTimeRange(long start, long end, TimeUnit unit) {
            this.startMillis = unit.toMillis(start);
            this.endMillis = unit.toMillis(end);
            return this;
        }

        public LocalDataReadRequest build() {
            return new LocalDataReadRequest(aggregate, bucketMillis, startMillis, endMillis);
        }
    }
}
