/*
 * Sends clicks on the success screen's primary button, banner and extra actions into one
 * dispatcher. Depending on the action type and action string, the dispatcher posts a
 * DailyPackSuccessPageResult, emits the action on the deeplink flow, or ignores it. Every handled
 * case then pops the back stack to the home fragment. Dependencies come lazily from Koin, so
 * instances hold no state of their own.
 */
package kz.talrevia.daily.pack.impl.presentation.screen.behavior.success.page

import android.os.Parcel
import android.os.Parcelable
import kz.talrevia.daily.pack.api.presentation.screen.behavior.DailyPackSuccessPageResult
import kz.talrevia.daily.pack.impl.R
import kz.zalvafen.core.domain.model.button.Button.ActionType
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
 * navigateByAction matches these strings only for NATIVE actions.
 */
private const val SHOW_AUTO_PAYMENT = "showAutopay"
private const val SHOW_MY_TARIFF = "showMyTariff"
private const val SHOW_DETAILING = "showDetailing"

class DailyPackSuccessPageBehavior : SuccessScreenBehavior, KoinComponent {
    private val router: Router by inject()
    private val deeplinkFlow: DeeplinkFlow by inject()
    private val navigationResultManager: NavigationResultManager by inject()
    private val deeplinkCoordinator: DeeplinkCoordinator by inject()

    override suspend fun onPrimaryButtonClicked(actionType: ActionType, action: String) =
        handleActionByNavigateType(action, actionType)

    /**
     * Only the first banner button is used, so a banner with no buttons does nothing.
     */
    override suspend fun onBannerClicked(banner: Banner) {
        banner.buttons.firstOrNull()?.let { handleActionByNavigateType(it.action, it.actionType) }
    }

    override suspend fun onExtraActionClicked(action: ExtraActionDvo) =
        handleActionByNavigateType(action.action, action.actionType)

    /**
     * DEEPLINK actions go back as a navigation result, not onto deeplinkFlow. Types other than
     * DEEPLINK and NATIVE leave the back stack untouched.
     */
    private suspend fun handleActionByNavigateType(action: String, actionType: ActionType) {
        when (actionType) {
            ActionType.DEEPLINK -> {
                sendSuccessPageNavigationResult(action, actionType)
                popToMain()
            }

            ActionType.NATIVE -> navigateByAction(action, actionType)
            else -> {}
        }
    }

    private suspend fun navigateByAction(action: String, actionType: ActionType) {
        when (action) {
            // Autopay always returns as a result, without asking the coordinator.
            SHOW_AUTO_PAYMENT -> {
                sendSuccessPageNavigationResult(action, actionType)
                popToMain()
            }

            // For example, if canHandleDeeplink("showMyTariff") is true, the action is emitted as
            // a deeplink; otherwise it is sent as a result.
            SHOW_MY_TARIFF,
            SHOW_DETAILING,
                -> {
                handleDeeplinkOrSendResult(action, actionType)
                popToMain()
            }

            else -> {
                // Any other native action string is emitted unchanged as a deeplink.
                deeplinkFlow.tryEmit(action)
                popToMain()
            }
        }
    }

    private suspend fun handleDeeplinkOrSendResult(action: String, actionType: ActionType) {
        if (deeplinkCoordinator.canHandleDeeplink(action)) {
            deeplinkFlow.tryEmit(action)
        } else {
            sendSuccessPageNavigationResult(action, actionType)
        }
    }

    private fun sendSuccessPageNavigationResult(action: String, actionType: ActionType) {
        // A listener must register under this exact key string to receive the result.
        navigationResultManager.sendResult(
            result = DailyPackSuccessPageResult(action, actionType),
            key = "SUCCESS_PAGE_RESULT_KEY",
        )
    }

    private fun popToMain() {
        // With inclusive = false, homeFragment stays on the stack and becomes the visible
        // destination.
        router.popBackStack(R.id.homeFragment, inclusive = false)
    }

    override fun describeContents(): Int = 0

    // Marker value; read back and discarded by createFromParcel.
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(1)
    }

    companion object CREATOR : Parcelable.Creator<DailyPackSuccessPageBehavior> {
        override fun createFromParcel(parcel: Parcel): DailyPackSuccessPageBehavior {
            // Reading the int keeps the parcel position matched to what writeToParcel wrote.
            parcel.readInt()
            return DailyPackSuccessPageBehavior()
        }

        override fun newArray(size: Int): Array<DailyPackSuccessPageBehavior?> =
            arrayOfNulls(size)
    }
}
