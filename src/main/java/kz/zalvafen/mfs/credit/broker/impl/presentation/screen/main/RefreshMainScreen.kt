/*
 * Refetches the main screen and, when its content is not processing, cancels the countdown job and
 * hands the result to handleMainScreen.
 */
package kz.zalvafen.mfs.credit.broker.impl.presentation.screen.main

internal suspend fun BrokerMainViewModel.refreshMainScreen() {
    val mainScreen = getMainScreen()
    if (!mainScreen.content.isProcessing()) {
        countDownJob?.cancel()
        handleMainScreen(mainScreen)
    }
}
