/*
 * Runs an hourly background job that samples steps for one minute and uploads the cached totals,
 * but only when a step counter is available and the banner reports the service as connected.
 * launch enqueues the job as unique periodic work. WorkManager then calls doWork each period. The
 * worker pulls its dependencies from Koin lazily.
 */
package kz.talrevia.alga.feature.banner.data.worker

import android.content.Context

import androidx.work.BackoffPolicy
import androidx.work.CoroutineWorker
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.PeriodicWorkRequest
import androidx.work.WorkManager
import androidx.work.WorkerParameters

import java.util.concurrent.TimeUnit

import kotlin.time.DurationUnit
import kotlin.time.toDuration

import kotlinx.coroutines.delay

import kz.talrevia.alga.feature.banner.domain.repository.AlgaBannerRepository
import kz.talrevia.alga.feature.banner.domain.usecase.GetAlgaBannerUseCase
import kz.talrevia.alga.utils.StepCounterProvider

import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class PeriodicStepsWorker(
    appContext: Context,
    workerParams: WorkerParameters
) : CoroutineWorker(appContext, workerParams), KoinComponent {
    /**
     * Resolved lazily through Koin because WorkManager builds the worker with only a context and
     * parameters.
     */
    private val algaBannerRepository: AlgaBannerRepository by inject()
    private val getAlgaBannerUseCase: GetAlgaBannerUseCase by inject()
    private val stepCounterProvider: StepCounterProvider by inject()

    override suspend fun doWork(): Result {
        return try {
            val healthAppAvailable = stepCounterProvider.isAvailable()
            val banner = getAlgaBannerUseCase.execute(false)
            if (healthAppAvailable && banner.serviceConnected) {
                // Listen to the step sensor for one minute before sending the collected data
                stepCounterProvider.registerEventListener()
                // The finally block removes the listener even if the coroutine is cancelled during
                // the delay, for example when WorkManager stops the work.
                try {
                    delay(1.toDuration(DurationUnit.MINUTES))
                } finally {
                    stepCounterProvider.unregisterEventListener()
                }
                val info = stepCounterProvider.getCachedStepInfo()
                algaBannerRepository.sendData(
                    kilocalories = info.totalCaloriesBurned,
                    steps = info.totalSteps
                )
            }
            Result.success()
        } catch (e: Throwable) {
            Result.retry()
        }
    }

    companion object {
        fun launch(context: Context) {
            // Runs at most once per hour. With LINEAR backoff at 30 minutes, each retry waits 30
            // minutes times the attempt count, so the third retry waits about 90 minutes.
            val request = PeriodicWorkRequest.Builder(
                PeriodicStepsWorker::class.java,
                1,
                TimeUnit.HOURS
            ).setBackoffCriteria(
                BackoffPolicy.LINEAR,
                30,
                TimeUnit.MINUTES
            ).build()

            // UPDATE keeps an already enqueued job under this fixed name and applies the new
            // request to it, so repeated launch calls don't create duplicate jobs.
            WorkManager.getInstance(context).enqueueUniquePeriodicWork(
                "javaClass",
                ExistingPeriodicWorkPolicy.UPDATE,
                request
            )
        }
    }
}
