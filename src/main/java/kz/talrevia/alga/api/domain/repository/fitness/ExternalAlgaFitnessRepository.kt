package kz.talrevia.alga.api.domain.repository.fitness

/**
 * Both calls are non-suspending, unlike the other repository methods shown here.
 */
interface ExternalAlgaFitnessRepository {

    // region Public methods

    fun subscribeToStepRecording(isActivityRecordingLaunchLater: Boolean)

    fun unsubscribeFromStepRecording()

    // endregion Public methods
}
