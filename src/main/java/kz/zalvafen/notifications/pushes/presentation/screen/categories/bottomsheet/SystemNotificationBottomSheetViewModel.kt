/*
 * Turns the bottom sheet's button actions into analytics calls and one-shot effects. State and
 * effect handling are delegated to a DefaultScreenController, which starts with a default
 * SystemNotificationsBottomSheetUiState.
 */
package kz.zalvafen.notifications.pushes.presentation.screen.categories.bottomsheet

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kz.zalvafen.core.ui.compose.mvi.DefaultScreenController
import kz.zalvafen.core.ui.compose.mvi.ScreenController
import kz.zalvafen.core.ui.extension.launchSafe
import kz.zalvafen.core.ui.extension.setEffectSafely
import kz.zalvafen.notifications.pushes.domain.handler.FirebaseTokenHandler
import kz.zalvafen.notifications.pushes.presentation.analytics.PushNotificationAnalytics

class SystemNotificationBottomSheetViewModel(
    private val pushNotificationAnalytics: PushNotificationAnalytics,
    private val firebaseTokenHandler: FirebaseTokenHandler,
) : ViewModel(),
    ScreenController<SystemNotificationBottomSheetAction, SystemNotificationsBottomSheetUiState, SystemNotificationBottomSheetEffect> by DefaultScreenController(
        SystemNotificationsBottomSheetUiState(),
    ) {

    override fun action(action: SystemNotificationBottomSheetAction) {
        when (action) {
            SystemNotificationBottomSheetAction.OnCloseBottomSheetDialog -> {
                // initFirebaseToken only launches a coroutine, so the close effect below is
                // emitted without waiting for the token.
                this.initFirebaseToken()
                this.setEffectSafely(SystemNotificationBottomSheetEffect.CloseBottomSheetDialog)
            }
            SystemNotificationBottomSheetAction.OnOpenButtonClick ->{
                // The open path logs analytics but never touches the Firebase token.
                pushNotificationAnalytics.onEnablePushInCategories()
                this.setEffectSafely(SystemNotificationBottomSheetEffect.OpenSettings)
            }
        }
    }

    private fun initFirebaseToken() {
        // The push-enabled event is reported only after initFirebaseMessagingToken returns without
        // throwing. If that call fails, the event is skipped.
        viewModelScope.launchSafe {
            firebaseTokenHandler.initFirebaseMessagingToken()
            pushNotificationAnalytics.onPushEnable(true)
        }
    }
}
