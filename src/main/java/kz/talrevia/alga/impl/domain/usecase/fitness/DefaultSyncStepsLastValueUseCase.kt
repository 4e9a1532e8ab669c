/*
 * Sends the latest recorded step count when the activity-recognition permission is granted and,
 * unless forced, the details repository reports a connection. A count of zero is never sent.
 */
package kz.talrevia.alga.impl.domain.usecase.fitness

import kz.talrevia.alga.api.domain.usecase.fitness.SyncStepsLastValueUseCase
import kz.talrevia.alga.impl.domain.repository.detail.AlgaDetailsRepository
import kz.talrevia.alga.impl.domain.repository.fitness.AlgaFitnessRepository

class DefaultSyncStepsLastValueUseCase(
    private val fitnessRepository: AlgaFitnessRepository,
    private val detailsRepository: AlgaDetailsRepository,
) : SyncStepsLastValueUseCase {

    override suspend fun invoke(force: Boolean) {
        val isPermissionGranted = fitnessRepository.isActivityRecognitionPermissionGranted()
        // The force flag bypasses only the connection check, so the permission is still required.
        val isConnected = if (force) {
            true
        } else {
            detailsRepository.isConnected()
        }

        if (isPermissionGranted && isConnected) {
            val stepsLastValue = fitnessRepository.getStepLastValue()
            // For example, a last value of 0 returns without sending, while 1200 is sent.
            if (stepsLastValue != NO_STEPS) {
                fitnessRepository.sendStepsLastValue(stepsLastValue)
            }
        }
    }
}

private const val NO_STEPS = 0
