/*
 * Handles taps on the success screen shown after a QR payment. Button, extra-action and banner
 * taps all go through one routine that first closes the QR payment flow and then routes by action
 * type. Native actions open the history page or go to the shared deeplink flow. Deeplinks are
 * expanded to long URLs, and web actions open a browser. Back press only closes the flow.
 * Dependencies are injected lazily through Koin rather than passed in the constructor.
 */
package kz.zalvafen.mfs.finance.impl.presentation.payment.qr.confirm

import android.net.Uri

import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.withContext
import kotlinx.parcelize.Parcelize

import kz.zalvafen.core.domain.model.button.Button.ActionType
import kz.zalvafen.core.ui.deeplink.DeeplinkFlow
import kz.zalvafen.deeplinks.api.domain.repository.DeeplinkRepository
import kz.zalvafen.mfs.finance.impl.presentation.navigation.payment.qr.QrPaymentNavigation
import kz.zalvafen.mfs.finance.impl.presentation.navigation.payment.qr.QrPaymentNavigator
import kz.zalvafen.success.api.domain.model.Banner
import kz.zalvafen.success.api.presentation.screen.success.behavior.SuccessScreenBehavior
import kz.zalvafen.success.api.presentation.screen.success.model.ExtraActionDvo

import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

/**
 * A native action with this value opens payment history instead of being emitted as a deeplink.
 */
private const val SHOW_HISTORY = "showHistory"

@Parcelize
internal class QrPaymentSuccessBehavior() : SuccessScreenBehavior, KoinComponent {

    private val deeplinkFlow: DeeplinkFlow by inject()
    private val qrPaymentNavigator: QrPaymentNavigator by inject()
    private val deeplinkRepository: DeeplinkRepository by inject()

    override suspend fun onPrimaryButtonClicked(actionType: ActionType, action: String) {
        handleNavigationByActionType(actionType, action)
    }

    override suspend fun onSecondaryButtonClicked(actionType: ActionType, action: String) {
        handleNavigationByActionType(actionType, action)
    }

    override suspend fun onExtraActionClicked(action: ExtraActionDvo) {
        handleNavigationByActionType(action.actionType, action.action)
    }

    override suspend fun onBannerClicked(banner: Banner) {
        // Only the banner's first button is acted on; a banner with no buttons does nothing.
        banner.buttons.firstOrNull()?.let { button ->
            handleNavigationByActionType(button.actionType, button.action)
        }
    }

    override suspend fun onBackPressed() {
        qrPaymentNavigator.navigate(QrPaymentNavigation.CloseQrPaymentFlow)
    }

    private suspend fun handleNavigationByActionType(
        actionType: ActionType,
        action: String
    ) = withContext(NonCancellable) {
        // The flow is closed before routing. Action types not matched below are ignored after the
        // close.
        qrPaymentNavigator.navigate(QrPaymentNavigation.CloseQrPaymentFlow)
        when (actionType) {
            ActionType.NATIVE -> {
                when (action) {
                    SHOW_HISTORY -> qrPaymentNavigator.navigate(QrPaymentNavigation.ToHistoryPage)
                    else -> deeplinkFlow.tryEmit(action)
                }
            }
            ActionType.DEEPLINK -> {
                // Short deeplinks are resolved to their long form before being parsed into a Uri.
                val longUrl = deeplinkRepository.getLongUrl(action)
                deeplinkFlow.tryEmit(Uri.parse(longUrl))
            }
            ActionType.WEB -> qrPaymentNavigator.navigate(QrPaymentNavigation.OpenBrowser(action))
            else -> Unit
        }
    }
}
