/* Stand-in for Google Play services Fitness (com.google.android.gms:play-services-fitness), which no registry here serves: only what the app calls. The device records no steps here, so every read answers with no buckets. */
package com.google.android.gms.fitness;

import android.content.Context;
import com.google.android.gms.fitness.data.LocalDataType;
import com.google.android.gms.fitness.request.LocalDataReadRequest;
import com.google.android.gms.fitness.result.LocalDataReadResponse;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import java.util.Collections;

public class LocalRecordingClient {
    private final Context context;

    LocalRecordingClient(Context context) {
        this.context = context;
    }

    public Task<Void> subscribe(LocalDataType dataType) {
        return Tasks.forResult(null);
    }

    public Task<Void> unsubscribe(LocalDataType dataType) {
        return Tasks.forResult(null);
    }

    public Task<LocalDataReadResponse> readData(LocalDataReadRequest request) {
        return Tasks.forResult(new LocalDataReadResponse(Collections.emptyList()));
    }
}
