package kz.evtedor.talrevia.ui.authorized.feature.home.presentation

import androidx.lifecycle.viewModelScope
import com.google.firebase.messaging.FirebaseMessaging
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.delay
import kz.talrevia.home.api.presentation.analytics.ExternalHomeAnalytics
import kz.talrevia.legacy.deeplink.domain.repository.LegacyDeeplinkRepository
import kz.talrevia.push.api.domain.repository.PushNotificationsRepository
import kz.evtedor.talrevia.ui.authorized.data.repository.UserDataRepository
import kz.evtedor.talrevia.ui.authorized.feature.home.presentation.controller.HomeControllerDelegateHost
import kz.zalvafen.core.domain.util.ext.empty
import kz.zalvafen.core.ui.compose.widget.lce.ResourceText
import kz.zalvafen.core.ui.compose.widget.snackbar.SnackbarType
import kz.zalvafen.core.ui.deeplink.DeeplinkFlow
import kz.zalvafen.core.ui.extension.launchSafe
import kz.zalvafen.core.ui.viewmodel.ReplyViewModel
import kz.zalvafen.eshop.presentation.analytics.ExternalMobileNumberSaleAnalytics
import kz.zalvafen.feature.toggle.api.domain.repository.FeatureToggleRepository
import kz.zalvafen.fmc.sharing.api.presentation.analytics.ExternalSharingAnalytics
import kz.zalvafen.gamecenter.api.domain.repository.GameCenterRepository
import kz.zalvafen.gamecenter.api.presentation.analytics.GameCenterAnalytics
import kz.zalvafen.notifications.pushes.domain.handler.FirebaseTokenHandler
import kz.zalvafen.notifications.pushes.domain.repository.PushNotificationLanguageRepository
import kz.zalvafen.notifications.pushes.presentation.analytics.PushNotificationAnalytics

class HomeViewModel(
    private val firebaseTokenHandler: FirebaseTokenHandler,
    private val userDataRepository: UserDataRepository,
    private val pushNotificationLanguageRepository: PushNotificationLanguageRepository,
    private val pushNotificationAnalytics: PushNotificationAnalytics,
    private val externalHomeAnalytics: ExternalHomeAnalytics,
    private val mobileNumberSaleAnalytics: ExternalMobileNumberSaleAnalytics,
    private val pushNotificationsRepository: PushNotificationsRepository,
    private val deeplinkFlow: DeeplinkFlow,
    private val coroutineContextDefault: CoroutineContext,
    private val firebaseMessaging: FirebaseMessaging,
    private val featureToggleRepository: FeatureToggleRepository,
    private val gameCenterRepository: GameCenterRepository,
    private val gameCenterAnalytics: GameCenterAnalytics,
    private val externalSharingAnalytics: ExternalSharingAnalytics,
    private val deeplinkLocalDataSourceRepository: LegacyDeeplinkRepository,
) : ReplyViewModel<HomeAction, HomeUiState, HomeEffect>(),
    HomeControllerDelegateHost {

    private fun onSharingInfoClicked(
        deeplinkValue: String,
        isPaid: Boolean,
        isDonor: Boolean,
    ) {
        viewModelScope.launchSafe {
            externalSharingAnalytics.onSharingInfoClick(isPaid, isDonor)
            // Donors follow the given deeplink; all other users go to the recipients route.
            deeplinkFlow.tryEmit(if (isDonor) deeplinkValue else SHOW_RECEPIENTS)
        }
    }

    private fun onFirstLaunchedCheck() {
        viewModelScope.launchSafe(coroutineContextDefault) {
            // The flag is cleared only after the language send returns, so a failed send is
            // retried on a later launch.
            val isFirstLaunched = userDataRepository.isFirstLaunched()
            if (isFirstLaunched) {
                pushNotificationLanguageRepository.sendLocalLanguage()
                userDataRepository.setNotFirstLaunched()
            }
        }
    }

    private fun getGameCenterBanner() {
        viewModelScope.launchSafe(coroutineContextDefault) {
            val featureToggle = featureToggleRepository.getFeatureToggleMap()
            // A null map or a missing key counts as off, and no banner is requested.
            if (featureToggle?.get(GAME_CENTER_FEATURE_TOGGLE) == true) {
                setState(
                        uiState.value.copy(gameCenterBanner = gameCenterRepository.getGoamaMainBanner()),
                    )
            }
        }
    }

    private fun onGameCenterBannerClicked(order: Int?) {
        // Analytics fires before the screen effect; order is passed on as is and may be null.
        gameCenterAnalytics.onGameCenterBannerMainClicked()
        setEffectSafely(HomeEffect.OpenGameCenterBrowserScreen(order))
    }

    private fun onInitFirebaseToken() {
        viewModelScope.launchSafe(coroutineContextDefault) {
            val isEnabled = pushNotificationsRepository.getPushNotificationsState()
            // Passing true here only reports analytics and never unregisters; the stored state
            // still decides below whether to subscribe.
            onSendPushEnable(true)
            // Topic subscription and token setup run only while pushes are enabled in the
            // repository.
            if (isEnabled) {
                firebaseMessaging.subscribeToTopic(TOPIC_PUSH_INFO)
                firebaseTokenHandler.initFirebaseMessagingToken()
            }
        }
    }

    /**
     * Analytics records enabled only when both the stored state and isEnable are true, while the
     * user property always takes the stored state.
     */
    private fun onSendPushEnable(isEnable: Boolean) {
        val pushNotificationsState = pushNotificationsRepository.getPushNotificationsState()
        pushNotificationAnalytics.onPushEnable(pushNotificationsState && isEnable)
        externalHomeAnalytics.setUserPushProperty(pushNotificationsState)
        if (!isEnable) {
            // Unregistering runs in its own coroutine, so the topic unsubscribe below does not
            // wait for it.
            viewModelScope.launchSafe(coroutineContextDefault) {
                firebaseTokenHandler.unregisterDevice()
            }
            firebaseMessaging.unsubscribeFromTopic(TOPIC_PUSH_INFO)
        }
    }

    private fun showStateMessage(
        message: String,
        snackbarType: SnackbarType,
    ) {
        viewModelScope.launchSafe {
            setEffect(
                HomeEffect.ShowSnackbar(
                    ResourceText.String(message),
                    snackbarType,
                ),
            )
        }
    }

    private suspend fun onEshopNumbersMainScreenOpen() {
        mobileNumberSaleAnalytics.onOpenedFromMain()
        setEffect(HomeEffect.OpenEshopMainScreen)
    }

    private fun handleReplenishAction() {
        viewModelScope.launchSafe(coroutineContextDefault) {
            // The refill screen opens 300 ms after the action.
            delay(300L)
            setEffect(HomeEffect.OpenRefillBalanceScreen)
        }
    }

    private suspend fun openStoriesScreenByDeeplink(deeplinkSub1: String?) {
        openStories(
            deeplinkSub1,
            emptyList(),
            String.empty,
            false,
        )
        // The stored deeplink is cleared only after openStories returns, so a failure leaves it in
        // place.
        deeplinkLocalDataSourceRepository.clearDeeplinkValue()
    }

    companion object {
        private const val TOPIC_PUSH_INFO = "pushInfoTalrevia"
        private const val GAME_CENTER_FEATURE_TOGGLE = "talrevia_btn_game_centre"
        private const val SHOW_RECEPIENTS = "showRecepient"
    }
}
