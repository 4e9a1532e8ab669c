/*
 * Routes clicks on a "connected" result screen of the tariff contract flow either into the app's
 * deeplink pipeline or back to the caller as a navigation result. Banner and chevron clicks go
 * through openAction, which expands DEEPLINK actions to a long URL and checks them as a Uri, while
 * other actions are checked as raw strings. A handled link opens the main screen and is emitted on
 * the shared deeplink flow. Otherwise a result is sent and the main screen is opened. Dependencies
 * are resolved lazily through Koin.
 */
package kz.zalvafen.nbm.tariff.contract.impl.presentation.screen.connected

import android.net.Uri
import kotlin.coroutines.cancellation.CancellationException
import kotlinx.parcelize.Parcelize
import kz.zalvafen.core.domain.model.button.Button
import kz.zalvafen.core.ui.deeplink.DeeplinkCoordinator
import kz.zalvafen.core.ui.deeplink.DeeplinkFlow
import kz.zalvafen.core.ui.navigation.NavigationResultManager
import kz.zalvafen.deeplinks.api.domain.repository.DeeplinkRepository
import kz.zalvafen.nbm.tariff.contract.api.presentation.screen.connected.TariffContractConnectedResultAction
import kz.zalvafen.nbm.tariff.contract.impl.presentation.navigation.TariffContractNavigator
import kz.zalvafen.result.api.domain.model.Banner
import kz.zalvafen.result.api.presentation.behavior.ResultScreenBehavior
import kz.zalvafen.result.api.presentation.model.ChevronDvo
import kz.zalvafen.result.api.presentation.model.ScreenDvo
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

/**
 * Only the constructor properties are parcelled; the injected services are not part of the parcel.
 */
@Parcelize
class ConnectedResultScreenBehavior(
    private val screenDvo: ScreenDvo,
    override val extraActions: List<ChevronDvo>
) : ResultScreenBehavior, KoinComponent {

    private val tariffContractNavigator: TariffContractNavigator by inject()
    private val deeplinkFlow: DeeplinkFlow by inject()
    private val deeplinkRepository: DeeplinkRepository by inject()
    private val deeplinkCoordinator: DeeplinkCoordinator by inject()
    private val navigationResultManager: NavigationResultManager by inject()

    override val screen: ScreenDvo
        get() = screenDvo

    override suspend fun onBannerClicked(banner: Banner) {
        // A banner without a button does nothing.
        banner.button?.let { openAction(it.action, it.actionType) }
    }

    override suspend fun onPrimaryButtonClicked(actionType: Button.ActionType, action: String) {
        // Both arguments are ignored, so the primary button always opens my tariff.
        tariffContractNavigator.openMyTariff()
    }

    override suspend fun onChevronClicked(chevronDvo: ChevronDvo) {
        openAction(chevronDvo.action, chevronDvo.actionType)
    }

    private suspend fun openAction(action: String, actionType: Button.ActionType) {
        // Any exception other than cancellation from resolving, checking or emitting in
        // handleUriAction leads to the raw fallback, so openMain may run twice.
        if (actionType != Button.ActionType.DEEPLINK) {
            // Non-deeplink actions skip short-link resolution and are checked as plain strings.
            handleRawAction(action, actionType)
        } else {
            // Falls back to the raw action when the short link cannot be resolved
            runCatching { handleUriAction(action, actionType) }
                .onFailure { if (it is CancellationException) throw it; handleRawAction(action, actionType) }
        }
    }

    private suspend fun handleRawAction(action: String, actionType: Button.ActionType) {
        if (deeplinkCoordinator.canHandleDeeplink(action)) {
            tariffContractNavigator.openMain()
            deeplinkFlow.tryEmit(action)
        } else {
            sendResult(action, actionType)
        }
    }

    private suspend fun handleUriAction(action: String, actionType: Button.ActionType) {
        // The action is treated as a short link and resolved to a long URL before parsing.
        val uriString = deeplinkRepository.getLongUrl(action)
        val uri = Uri.parse(uriString)
        if (deeplinkCoordinator.canHandleDeeplink(uri)) {
            tariffContractNavigator.openMain()
            deeplinkFlow.tryEmit(uri)
        } else {
            // The original short action is sent, not the resolved long URL.
            sendResult(action, actionType)
        }
    }

    private fun sendResult(action: String, actionType: Button.ActionType) {
        // The action type is sent as its enum constant name under a fixed key, after which the
        // main screen is opened.
        navigationResultManager.sendResult(
            TariffContractConnectedResultAction(action, actionType.name),
            "TariffContractConnectedResultAction_RESULT_KEY"
        )
        tariffContractNavigator.openMain()
    }
}
