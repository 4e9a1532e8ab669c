/*
 * Counts down once per second, rewriting the new-credit tab's status text with the remaining
 * seconds, and launches a main-screen refresh in the given scope after every 30 elapsed seconds.
 */
package kz.zalvafen.mfs.credit.broker.impl.presentation.screen.main

import kotlin.time.Duration.Companion.seconds
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kz.zalvafen.core.ui.extension.launchSafe

internal suspend fun BrokerMainViewModel.countDown(
    scope: CoroutineScope,
    subtitle: String,
    status: BrokerMainUiState.Tab.NewCredit.Content.Status,
    remainingSeconds: Int,
    passedSeconds: Int
) {
    var remainingTime = remainingSeconds
    var passedTime = passedSeconds

    // Runs remainingSeconds + 1 times, so the final text shown is 0: starting at 3 shows 3, 2, 1,
    // 0.
    while (remainingTime >= 0) {
        val updatedStatus = brokerTextFormatter.getFormattedText(
            prototype = subtitle,
            seconds = remainingTime
        )
        setState(
            value = uiState.value.copy(
                newCreditTab = uiState.value.newCreditTab?.copy(
                    content = status.copy(text = updatedStatus)
                )
            )
        )
        delay(1.seconds)
        remainingTime--
        passedTime++

        // Reload the main screen every 30 seconds while counting down
        if (passedTime % 30 == 0) {
            // passedSeconds sets the refresh timing: starting at 25, the first refresh launches
            // after 5 ticks.
            scope.launchSafe {
                refreshMainScreen()
            }
        }
    }
}
