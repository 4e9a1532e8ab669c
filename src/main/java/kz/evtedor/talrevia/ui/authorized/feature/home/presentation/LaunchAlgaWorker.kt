package kz.evtedor.talrevia.ui.authorized.feature.home.presentation

/**
 * Subscribes when active, unsubscribes otherwise, so every call acts on the step recording.
 */
private fun HomeViewModel.launchAlgaWorker(isAlgaActive: Boolean) {
    if (isAlgaActive) {
        externalAlgaFitnessRepository.subscribeToStepRecording(false)
    } else {
        externalAlgaFitnessRepository.unsubscribeFromStepRecording()
    }
}
