package kz.evtedor.talrevia.ui.authorized.feature.home.presentation

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kz.talrevia.alert.api.presentation.analytics.ExternalAlertAnalytics
import kz.talrevia.alert.api.presentation.model.AlertDvo
import kz.talrevia.daily.pack.api.presentation.screen.behavior.DailyPackSuccessPageResult
import kz.talrevia.legacy.deeplink.domain.repository.LegacyDeeplinkRepository
import kz.talrevia.tariff.api.presentation.screen.tariff.connection.TariffSuccessPageResult
import kz.evtedor.talrevia.ui.authorized.feature.home.presentation.controller.HomeControllerDelegateHost
import kz.zalvafen.ads.tracking.api.domain.repository.AdsTrackingRepository
import kz.zalvafen.communication.popup.api.presentation.model.PopupDvo
import kz.zalvafen.communication.popup.api.presentation.screen.popup.PopupLauncher
import kz.zalvafen.core.domain.model.button.Button.ActionType
import kz.zalvafen.core.domain.util.ext.empty
import kz.zalvafen.core.ui.extension.launchSafe
import kz.zalvafen.core.ui.model.button.ButtonDvo
import kz.zalvafen.core.ui.viewmodel.ReplyViewModel
import kz.zalvafen.feature.toggle.api.domain.repository.FeatureToggleRepository
import kz.zalvafen.nbm.tariff.contract.api.presentation.screen.connected.TariffContractConnectedResultAction
import kz.zalvafen.notifications.pushes.domain.repository.PushCategoryRepository
import kz.zalvafen.notifications.pushes.domain.repository.PushNotificationDataRepository
import kz.zalvafen.notifications.pushes.presentation.analytics.PushNotificationAnalytics

// Members used here and declared in the rest of this class:
//   private fun onInitFirebaseToken()
//   private fun onSendPushEnable(isEnable: Boolean)
//   fun handleActionResult(action: String, actionType: Button.ActionType, extra: String? = null)
//   fun openBrowserScreen(title: String, url: String, toolbarType: ToolbarType? = null)
class HomeViewModel(
    private val pushCategoryRepository: PushCategoryRepository,
    private val pushNotificationDataRepository: PushNotificationDataRepository,
    private val pushNotificationAnalytics: PushNotificationAnalytics,
    private val alertAnalytics: ExternalAlertAnalytics,
    private val featureToggleRepository: FeatureToggleRepository,
    private val adsTrackingRepository: AdsTrackingRepository,
    private val deeplinkLocalDataSourceRepository: LegacyDeeplinkRepository,
) : ReplyViewModel<HomeAction, HomeUiState, HomeEffect>(), HomeControllerDelegateHost {

    private val unreadMessageCount = MutableStateFlow(0)

    private fun handleAlertButtonClick(alert: AlertDvo) {
        viewModelScope.launchSafe {
            alertAnalytics.onAlertButtonClick(alert.code)

            when (val button = alert.button) {
                is ButtonDvo.SmallButton -> {
                    when (button.actionType) {
                        ActionType.WEB -> openBrowserScreen(title = String.empty, url = button.action)
                        ActionType.NATIVE -> when (button.action) {
                            "replenish" -> setEffect(HomeEffect.OpenRefillBalanceScreen)
                        }
                        else -> Unit
                    }
                }
                null -> Unit
            }
        }
    }

    private var popup: PopupDvo? = null

    fun parseAlertDeeplink() {
        viewModelScope.launchSafe {
            val deeplinkSub1 = deeplinkLocalDataSourceRepository.getDeeplinkSub1()
            val deeplinkSub2 = deeplinkLocalDataSourceRepository.getDeeplinkSub2()

            deeplinkLocalDataSourceRepository.clearDeeplinkSub1()
            deeplinkLocalDataSourceRepository.clearDeeplinkSub2()

            if (deeplinkSub1.isEmpty() || deeplinkSub2.isEmpty()) return@launchSafe

            if ("WEB".contains(deeplinkSub1)) {
                openBrowserScreen(title = String.empty, url = deeplinkSub2)
            }
        }
    }

    private fun onPushNotificationPermissionRequest(isGranted: Boolean) {
        setState(uiState.value.copy(isNotificationPermissionDialogShown = true))

        viewModelScope.launchSafe {
            pushNotificationDataRepository.setNotitficationsPermissionDialogShown(true)
            pushNotificationAnalytics.onSystemPushNotificationAllow(isAllow = isGranted)
        }

        when (isGranted) {
            true -> onInitFirebaseToken()
            false -> onSendPushEnable(isEnable = false)
        }
    }

    private fun handleSuccessPageResult(result: Any) {
        when (result) {
            is TariffSuccessPageResult -> handleActionResult(
                action = result.action,
                actionType = result.actionType,
            )

            is DailyPackSuccessPageResult -> handleActionResult(
                action = result.action,
                actionType = result.actionType,
            )

            is TariffContractConnectedResultAction -> handleActionResult(
                action = result.action,
                actionType = ActionType.valueOf(result.actionType),
            )
        }
    }

    private fun showPopup() {
        setEffectSafely(HomeEffect.OpenPopupBottomSheet(PopupLauncher(key = TAG, data = popup)))
    }

    private suspend fun getUnreadPushNotificationsCount(isForce: Boolean): Int {
        if (!isForce) {
            return unreadMessageCount.value
        }

        val result = pushCategoryRepository.getPushCategories()

        val count = result.totalUnreadCount ?: 0

        unreadMessageCount.update { count }
        pushNotificationDataRepository.setUnreadPushNotificationCount(count)

        return count
    }

    private suspend fun shouldShowBellAnimation(): Boolean {
        val isEnabled = featureToggleRepository.getFeatureToggleValue(BELL_ANIMATION_KEY)

        if (!isEnabled) return false

        val shown = pushNotificationDataRepository.isNotificationsBellAnimationsShown()

        return !shown
    }

    private fun handleAdvertisingId() {
        viewModelScope.launchSafe {
            adsTrackingRepository.handleAdvertisingId()
        }
    }

    companion object {
        private const val TAG = "HomeFragment"
        const val BELL_ANIMATION_KEY = "talrevia_bell_communication_isAnimationEnabled"
    }
}
