/*
 * Records and reads the device's step counts through the Play services local recording client.
 * subscribe starts recording step deltas only when activity recognition is allowed, and
 * unsubscribe stops it. getStepLastValue sums the deltas recorded from local midnight to the end
 * of the current hour, so it relies on recording having been started by subscribe. All three calls
 * share one client, created lazily from the held Context.
 */
package kz.talrevia.alga.impl.data.source.local.fitness

import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import androidx.core.content.ContextCompat
import com.google.android.gms.fitness.FitnessLocal
import com.google.android.gms.fitness.LocalRecordingClient
import com.google.android.gms.fitness.data.LocalDataType
import com.google.android.gms.fitness.data.LocalField
import com.google.android.gms.fitness.request.LocalDataReadRequest
import com.google.android.gms.fitness.result.LocalDataReadResponse
import com.google.android.gms.tasks.Task
import java.time.LocalDateTime
import java.time.ZoneId
import java.time.temporal.ChronoUnit
import java.util.concurrent.TimeUnit
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.suspendCancellableCoroutine

class StepsRecordingLocalDataSource(private val context: Context) {

    /**
     * Built on first use, so constructing this class does not touch Play services.
     */
    private val localRecordingClient: LocalRecordingClient by lazy {
        FitnessLocal.getLocalRecordingClient(context)
    }

    fun subscribe() {
        // Without the permission the subscription is skipped silently, so callers get no signal
        // here that recording did not start.
        if (isActivityRecognitionPermissionGranted()) {
            localRecordingClient.subscribe(LocalDataType.TYPE_STEP_COUNT_DELTA)
        }
    }

    fun unsubscribe() {
        // Runs whatever the permission state is.
        localRecordingClient.unsubscribe(LocalDataType.TYPE_STEP_COUNT_DELTA)
    }

    fun isActivityRecognitionPermissionGranted(): Boolean {
        // ACTIVITY_RECOGNITION is a runtime permission only from API 29 (Q); on older releases it
        // is treated as granted.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            return checkActivityRecognition()
        }
        return true
    }

    @SuppressLint("MissingPermission")
    suspend fun getStepLastValue(): Int {
        // Turns the Task callbacks into a suspending call that resumes with the summed step total
        // or throws the task's exception.
        return suspendCancellableCoroutine { continuation ->
            val endData =
                LocalDateTime
                    .now()
                    .atZone(ZoneId.systemDefault())
                    .truncatedTo(ChronoUnit.HOURS)
                    .plusHours(ADDITIONAL_HOUR)
            // Stepping back one hour before taking the date keeps the start at today's midnight
            // even at 23:xx, when the end rolls over to 00:00 the next day.
            val startDate =
                endData
                    .minusHours(ADDITIONAL_HOUR)
                    .toLocalDate()
                    .atStartOfDay(ZoneId.systemDefault())

            val readRequest = LocalDataReadRequest.Builder()
                .aggregate(LocalDataType.TYPE_STEP_COUNT_DELTA)
                .bucketByTime(AGGREGATION_DURATION, TimeUnit.MINUTES)
                .setTimeRange(startDate.toEpochSecond(), endData.toEpochSecond(), TimeUnit.SECONDS)
                .build()

            val task: Task<LocalDataReadResponse> = localRecordingClient.readData(readRequest)

            task.addOnSuccessListener { localDataReadResponse ->
                var steps = 0
                // Each data point in every bucket adds its FIELD_STEPS value, and an empty
                // response gives 0.
                for (bucket in localDataReadResponse.buckets) {
                    for (dataSet in bucket.dataSets) {
                        for (dataPoint in dataSet.dataPoints) {
                            steps +=
                                dataPoint
                                    .getValue(LocalField.FIELD_STEPS)
                                    .asInt()
                        }
                    }
                }
                // Skips resuming when the coroutine was cancelled while the read was pending.
                if (continuation.isActive) {
                    continuation.resume(steps)
                }
            }.addOnFailureListener { e: Exception ->
                continuation.resumeWithException(e)
            }
        }
    }

    private fun checkActivityRecognition(): Boolean {
        return ContextCompat
            .checkSelfPermission(context, Manifest.permission.ACTIVITY_RECOGNITION) ==
                PackageManager.PERMISSION_GRANTED
    }
}

// Length of one step count bucket, in minutes.
private const val AGGREGATION_DURATION = 15

// Hours added past the current truncated hour to form the end of the read range.
private const val ADDITIONAL_HOUR = 1L
