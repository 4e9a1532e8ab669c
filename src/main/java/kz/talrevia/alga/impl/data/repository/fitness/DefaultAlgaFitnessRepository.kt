/*
 * Ties local step recording to a network endpoint. Starting or stopping recording acts on both the
 * local source and the periodic steps worker. Reading the last step count runs on the injected IO
 * context, and sending a count goes to the network.
 */
package kz.talrevia.alga.impl.data.repository.fitness

import android.content.Context
import kotlinx.coroutines.withContext
import kz.talrevia.alga.api.domain.repository.fitness.ExternalAlgaFitnessRepository
import kz.talrevia.alga.impl.data.model.fitness.StepsLastValueApiModelRequest
import kz.talrevia.alga.impl.data.source.local.fitness.StepsRecordingLocalDataSource
import kz.talrevia.alga.impl.data.source.remote.fitness.AlgaFitnessNetworkDataSource
import kz.talrevia.alga.impl.data.worker.fitness.PeriodicStepsWorker
import kz.talrevia.alga.impl.domain.repository.fitness.AlgaFitnessRepository
import kotlin.coroutines.CoroutineContext

internal class DefaultAlgaFitnessRepository(
    private val fitnessNetworkDataSource: AlgaFitnessNetworkDataSource,
    private val stepsRecordingLocalDataSource: StepsRecordingLocalDataSource,
    private val appContext: Context,
    private val coroutineContextIO: CoroutineContext,
) : ExternalAlgaFitnessRepository, AlgaFitnessRepository {

    /**
     * Subscribes locally before scheduling the worker, and passes the flag straight to
     * PeriodicStepsWorker.launch.
     */
    override fun subscribeToStepRecording(isActivityRecordingLaunchLater: Boolean) {
        stepsRecordingLocalDataSource.subscribe()
        PeriodicStepsWorker.launch(appContext, isActivityRecordingLaunchLater)
    }

    /**
     * Undoes both parts of subscribeToStepRecording: the local unsubscribe, then
     * PeriodicStepsWorker.cancelAllWork on the app context.
     */
    override fun unsubscribeFromStepRecording() {
        stepsRecordingLocalDataSource.unsubscribe()
        PeriodicStepsWorker.cancelAllWork(appContext)
    }

    override suspend fun sendStepsLastValue(stepCount: Int) {
        fitnessNetworkDataSource.sendStepsLastValue(StepsLastValueApiModelRequest(stepCount))
    }

    override fun isActivityRecognitionPermissionGranted(): Boolean {
        return stepsRecordingLocalDataSource.isActivityRecognitionPermissionGranted()
    }

    override suspend fun getStepLastValue(): Int {
        // Only this read moves onto coroutineContextIO, and withContext resumes the caller in its
        // own context once the value is returned.
        return withContext(coroutineContextIO) { stepsRecordingLocalDataSource.getStepLastValue() }
    }
}
