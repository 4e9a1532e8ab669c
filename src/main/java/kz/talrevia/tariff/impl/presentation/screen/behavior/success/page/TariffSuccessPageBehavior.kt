/*
 * Routes taps on a success screen into one handler: the primary button, the first button of a
 * banner and extra actions. Depending on the action type and string, the handler either publishes
 * a navigation result or emits the action on the deeplink flow, and then pops back to home.
 * Dependencies are injected lazily through Koin and left out of the parcel.
 */
package kz.talrevia.tariff.impl.presentation.screen.behavior.success.page

import kotlinx.parcelize.IgnoredOnParcel
import kotlinx.parcelize.Parcelize
import kz.talrevia.tariff.api.presentation.screen.tariff.connection.TariffSuccessPageResult
import kz.talrevia.tariff.impl.R
import kz.zalvafen.core.domain.model.button.Button
import kz.zalvafen.core.ui.deeplink.DeeplinkCoordinator
import kz.zalvafen.core.ui.deeplink.DeeplinkFlow
import kz.zalvafen.core.ui.navigation.NavigationResultManager
import kz.zalvafen.core.ui.navigation.Router
import kz.zalvafen.success.api.domain.model.Banner
import kz.zalvafen.success.api.presentation.screen.success.behavior.SuccessScreenBehavior
import kz.zalvafen.success.api.presentation.screen.success.model.ExtraActionDvo
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

/**
 * Native action strings handled in navigateByAction; any other native action is emitted as a
 * deeplink.
 */
private const val SHOW_MY_TARIFF = "showMyTariff"
private const val SHOW_DETAILING = "showDetailing"
private const val SHOW_AUTO_PAYMENT = "showAutopay"

@Parcelize
class TariffSuccessPageBehavior : SuccessScreenBehavior, KoinComponent {

    @IgnoredOnParcel
    private val router by inject<Router>()

    @IgnoredOnParcel
    private val deeplinkFlow by inject<DeeplinkFlow>()

    @IgnoredOnParcel
    private val navigationResultManager by inject<NavigationResultManager>()

    @IgnoredOnParcel
    private val deeplinkCoordinator by inject<DeeplinkCoordinator>()

    override suspend fun onPrimaryButtonClicked(
        actionType: Button.ActionType,
        action: String
    ) {
        handleAction(
            action = action,
            actionType = actionType
        )
    }

    override suspend fun onBannerClicked(banner: Banner) {
        // A banner without buttons does nothing, and only its first button is used.
        val button = banner.buttons.firstOrNull() ?: return
        handleAction(
            action = button.action,
            actionType = button.actionType
        )
    }

    override suspend fun onExtraActionClicked(action: ExtraActionDvo) {
        handleAction(
            action = action.action,
            actionType = action.actionType
        )
    }

    private suspend fun handleAction(
        action: String,
        actionType: Button.ActionType
    ) {
        // For action types other than DEEPLINK and NATIVE, nothing is sent and the back stack is
        // left as it is.
        when (actionType) {
            Button.ActionType.DEEPLINK -> {
                sendNavigationResult(action, actionType)
                popToMain()
            }

            Button.ActionType.NATIVE -> navigateByAction(action = action, actionType = actionType)
            else -> {}
        }
    }

    private suspend fun navigateByAction(
        action: String,
        actionType: Button.ActionType,
    ) {
        // For example, SHOW_AUTO_PAYMENT always goes out as a result, while SHOW_MY_TARIFF goes
        // out as a deeplink only if the coordinator accepts it.
        when (action) {
            SHOW_MY_TARIFF,
            SHOW_DETAILING -> handleDeeplinkOrSendResult(action, actionType)

            SHOW_AUTO_PAYMENT -> sendNavigationResult(action, actionType)

            else -> deeplinkFlow.tryEmit(action)
        }
        // Runs after the result or deeplink has been dispatched, for every native action.
        popToMain()
    }

    private suspend fun handleDeeplinkOrSendResult(
        action: String,
        actionType: Button.ActionType
    ) {
        // Prefers deeplink navigation and falls back to handing the action to whoever listens for
        // the result.
        if (deeplinkCoordinator.canHandleDeeplink(action)) {
            deeplinkFlow.tryEmit(action)
        } else {
            sendNavigationResult(action, actionType)
        }
    }

    private fun sendNavigationResult(
        action: String,
        actionType: Button.ActionType,
    ) {
        // Listeners must use this same fixed key to receive the result.
        navigationResultManager.sendResult(
            TariffSuccessPageResult(
                action = action,
                actionType = actionType
            ),
            "SUCCESS_PAGE_RESULT_KEY"
        )
    }

    private fun popToMain() {
        // Non-inclusive, so home stays on the stack as the visible screen.
        router.popBackStack(
            destinationId = R.id.homeFragment,
            inclusive = false
        )
    }
}
