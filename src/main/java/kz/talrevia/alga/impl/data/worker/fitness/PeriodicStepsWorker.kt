package kz.talrevia.alga.impl.data.worker.fitness

import android.content.Context

import androidx.work.BackoffPolicy
import androidx.work.CoroutineWorker
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.PeriodicWorkRequestBuilder
import androidx.work.WorkManager
import androidx.work.WorkerParameters

import java.util.concurrent.TimeUnit

import kz.talrevia.alga.api.domain.usecase.fitness.SyncStepsLastValueUseCase

import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

/**
 * `PeriodicStepsWorker` is responsible for periodically syncing
 * the last steps value, retrying on failure
 */
internal class PeriodicStepsWorker(
    appContext: Context,
    workerParams: WorkerParameters,
) : CoroutineWorker(appContext, workerParams), KoinComponent {

    /**
     * Resolved lazily from Koin, since WorkManager builds the worker with only a context and
     * parameters.
     */
    private val syncStepsLastValueUseCase: SyncStepsLastValueUseCase by inject()

    /**
     * Any thrown failure turns into retry, so WorkManager reschedules the run using the linear
     * backoff set in launch.
     */
    override suspend fun doWork(): Result = runCatching {
        syncStepsLastValueUseCase(false)
    }.fold(
        onSuccess = { Result.success() },
        onFailure = { Result.retry() },
    )

    companion object {
        /**
         * Method responsible for launching worker
         * @param context - app context
         * @param isDeferredLaunch - determines whether the worker run will be postponed or not
         * Default value - false, it means that the worker will start
         * as soon as possible, if it is true - the worker will start after 15 minutes
         */
        fun launch(
            context: Context,
            isDeferredLaunch: Boolean = false,
        ) {
            // Runs every 30 minutes, and retries back off linearly in 30-minute steps.
            val repeatingRequest = PeriodicWorkRequestBuilder<PeriodicStepsWorker>(REPEAT_INTERVAL, TimeUnit.MINUTES)
                .setBackoffCriteria(
                    BackoffPolicy.LINEAR,
                    BACKOFF_DELAY,
                    TimeUnit.MINUTES,
                )
                .addTag(WORKER_TAG)
                .also {
                    // A deferred launch waits 15 minutes before the first run.
                    if (isDeferredLaunch) it.setInitialDelay(INITIAL_DELAY, TimeUnit.MINUTES)
                }
                .build()

            // The unique name is fixed and the policy is UPDATE, so repeated launches update one
            // work entry instead of stacking duplicates.
            WorkManager
                .getInstance(context)
                .enqueueUniquePeriodicWork(
                    "javaClass",
                    ExistingPeriodicWorkPolicy.UPDATE,
                    repeatingRequest,
                )
        }

        // Cancels by tag, which every request built in launch carries.
        fun cancelAllWork(context: Context) {
            WorkManager.getInstance(context).cancelAllWorkByTag(WORKER_TAG)
        }
    }
}

private const val REPEAT_INTERVAL = 30L
private const val INITIAL_DELAY = 15L
private const val BACKOFF_DELAY = 30L
private const val WORKER_TAG = "STEP_RECORDING_SYNC"
