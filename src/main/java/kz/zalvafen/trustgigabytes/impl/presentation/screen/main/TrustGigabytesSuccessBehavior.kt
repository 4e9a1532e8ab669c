/*
 * Decides what the trust-gigabytes success screen does for each user action. The primary button,
 * the secondary button and back each just close the flow through the navigator. A banner click
 * acts on that banner's first button. The three dependencies come from Koin through `inject()` and
 * are marked `IgnoredOnParcel`, so the parcel holds no state and they are resolved again on first
 * use.
 */
package kz.zalvafen.trustgigabytes.impl.presentation.screen.main

import android.net.Uri
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.withContext
import kotlinx.parcelize.IgnoredOnParcel
import kotlinx.parcelize.Parcelize
import kz.zalvafen.core.domain.model.button.Button
import kz.zalvafen.core.ui.deeplink.DeeplinkFlow
import kz.zalvafen.deeplinks.api.domain.repository.DeeplinkRepository
import kz.zalvafen.success.api.domain.model.Banner
import kz.zalvafen.success.api.presentation.screen.success.behavior.SuccessScreenBehavior
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

@Parcelize
internal class TrustGigabytesSuccessBehavior : SuccessScreenBehavior, KoinComponent {
    /**
     * Resolved lazily from Koin on first access and never written to the parcel.
     */
    @IgnoredOnParcel
    val navigator: TrustGigabytesNavigator by inject()

    @IgnoredOnParcel
    val deeplinkFlow: DeeplinkFlow by inject()

    @IgnoredOnParcel
    val deeplinkRepository: DeeplinkRepository by inject()

    override suspend fun onBannerClicked(banner: Banner) {
        // A banner with no buttons is ignored, and any buttons after the first are never used.
        val button = banner.buttons.firstOrNull() ?: return
        handleAction(button)
    }

    override suspend fun onPrimaryButtonClicked(
        actionType: Button.ActionType,
        action: String,
    ) {
        // `actionType` and `action` are ignored, so both buttons behave the same as back.
        navigator.closeTrustGigabytes()
    }

    override suspend fun onSecondaryButtonClicked(
        actionType: Button.ActionType,
        action: String,
    ) {
        navigator.closeTrustGigabytes()
    }

    override suspend fun onBackPressed() {
        navigator.closeTrustGigabytes()
    }

    // Runs in NonCancellable so the deeplink is still emitted after the screen is closed
    private suspend fun handleAction(button: Button) =
        withContext(NonCancellable) {
            // Only `DEEPLINK` buttons do anything; any other action type leaves the screen open.
            when (button.actionType) {
                Button.ActionType.DEEPLINK -> {
                    navigator.closeTrustGigabytes()
                    // The flow is closed first, then the button's action is expanded through the
                    // repository and parsed into a `Uri` for the shared deeplink flow.
                    deeplinkFlow.tryEmit(Uri.parse(deeplinkRepository.getLongUrl(button.action)))
                }

                else -> Unit
            }
        }
}
