/*
 * Contract for subscribing to step recording, checking the activity-recognition permission, and
 * reading or sending the last step count.
 */
package kz.talrevia.alga.impl.domain.repository.fitness

interface AlgaFitnessRepository {
    fun subscribeToStepRecording(isActivityRecordingLaunchLater: Boolean)

    fun isActivityRecognitionPermissionGranted(): Boolean

    suspend fun sendStepsLastValue(stepCount: Int)

    suspend fun getStepLastValue(): Int
}
