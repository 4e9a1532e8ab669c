/*
 * Builds the screen state once from the launcher, then on creation starts a countdown and logs a
 * screen view for the order id. A back press and the end of the countdown both emit the same
 * PopBackToMainScreen effect. The countdown never updates the UI state.
 */
package kz.zalvafen.mfs.credit.broker.impl.presentation.screen.confirmation

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.delay
import kotlin.time.Duration.Companion.seconds
import kz.zalvafen.core.ui.extension.launchSafe
import kz.zalvafen.core.ui.extension.setEffectSafely
import kz.zalvafen.core.ui.viewmodel.ChannelViewModel
import kz.zalvafen.mfs.common.util.atomic
import kz.zalvafen.mfs.credit.broker.impl.presentation.analytics.BrokerConfirmationAnalytics

internal class BrokerConfirmationViewModel(
    launcher: BrokerConfirmationLauncher,
    analytics: BrokerConfirmationAnalytics
) : ChannelViewModel<
        BrokerConfirmationAction,
        BrokerConfirmationUiState,
        BrokerConfirmationEffect>(
    BrokerConfirmationUiState(
        title = launcher.title,
        subtitle = launcher.subtitle,
        iconUrl = launcher.iconUrl
    )
)  {

    /**
     * Holds the seconds left, through the atomic delegate. Only the countdown loop decrements it.
     */
    private var remainingSeconds by atomic(launcher.timer)

    init {
        startCountDown()
        analytics.onScreenViewed(launcher.orderId)
    }

    override fun action(action: BrokerConfirmationAction) {
        when(action) {
            is BrokerConfirmationAction.OnBackButtonClicked -> onBackButtonClicked()
        }
    }

    private fun onBackButtonClicked() {
        setEffectSafely(BrokerConfirmationEffect.PopBackToMainScreen)
    }

    private fun startCountDown() {
        viewModelScope.launchSafe {
            // If the timer is 0 or negative, the loop is skipped and the pop effect fires at once.
            // With a timer of 3, it fires after about three one-second delays.
            while (remainingSeconds > 0) {
                delay(1.seconds)
                remainingSeconds--
            }
            setEffect(BrokerConfirmationEffect.PopBackToMainScreen)
        }
    }
}
