/*
 * Builds a suspend block that uses the Alga fitness repository to turn step recording on when
 * isAlgaActive is true and off otherwise.
 */
package kz.evtedor.talrevia.ui.authorized.feature.home.presentation

import kotlinx.coroutines.CoroutineScope

internal fun launchAlgaWorkerBlock(
    isAlgaActive: Boolean,
    delegate: HomeViewModel,
): suspend CoroutineScope.() -> Unit = { with(delegate) {
    if (isAlgaActive) {
        externalAlgaFitnessRepository.subscribeToStepRecording(false)
    } else {
        externalAlgaFitnessRepository.unsubscribeFromStepRecording()
    }
} }
