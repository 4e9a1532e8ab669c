/*
 * Handles user actions on a trust-payment result screen. Every button press and back press closes
 * the flow back to startDestinationId through the global navigator. Banner taps also close the
 * flow, then route the banner button's action into the shared deeplink flow. Koin injects the
 * dependencies lazily, so only screen and startDestinationId are parcelled.
 */
package kz.zalvafen.mfs.trust.payment.impl.presentation.screen.result

import android.net.Uri

import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.withContext
import kotlinx.parcelize.Parcelize

import kz.zalvafen.core.domain.model.button.Button
import kz.zalvafen.core.ui.deeplink.DeeplinkFlow
import kz.zalvafen.deeplinks.api.domain.repository.DeeplinkRepository
import kz.zalvafen.mfs.trust.payment.impl.presentation.navigation.TrustPaymentGlobalNavigator
import kz.zalvafen.result.api.domain.model.Banner
import kz.zalvafen.result.api.presentation.behavior.ResultScreenBehavior
import kz.zalvafen.result.api.presentation.model.ScreenDvo

import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

@Parcelize
class TrustPaymentResultScreenBehavior(
    override val screen: ScreenDvo,
    private val startDestinationId: Int,
) : ResultScreenBehavior, KoinComponent {

    private val deeplinkFlow by inject<DeeplinkFlow>()
    private val deeplinkRepository by inject<DeeplinkRepository>()
    private val trustPaymentGlobalNavigator by inject<TrustPaymentGlobalNavigator>()

    override suspend fun onPrimaryButtonClicked(
        actionType: Button.ActionType,
        action: String,
    ) {
        trustPaymentGlobalNavigator.closeFlow(startDestinationId)
    }

    override suspend fun onSecondaryButtonClicked(
        actionType: Button.ActionType,
        action: String,
    ) {
        trustPaymentGlobalNavigator.closeFlow(startDestinationId)
    }

    override suspend fun onBannerClicked(banner: Banner) {
        // NonCancellable lets the emit still run if closing the flow cancels the calling
        // coroutine.
        withContext(NonCancellable) {
            // A banner without a button does nothing, and the flow stays open.
            val button = banner.button ?: return@withContext null
            trustPaymentGlobalNavigator.closeFlow(startDestinationId)
            when (button.actionType) {
                // A short link is resolved to its long URL before parsing, and the result of
                // tryEmit is not checked.
                Button.ActionType.DEEPLINK -> deeplinkFlow.tryEmit(Uri.parse(deeplinkRepository.getLongUrl(button.action)))
                // Native actions are emitted as the raw string, and any other action type only
                // closes the flow.
                Button.ActionType.NATIVE -> deeplinkFlow.tryEmit(button.action)
                else -> Unit
            }
        }
    }

    override suspend fun onBackPressed() {
        trustPaymentGlobalNavigator.closeFlow(startDestinationId)
    }
}
