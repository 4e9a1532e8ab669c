/*
 * Handles a push-notification deep link once: the first onCheckDeepLink call logs the click to
 * analytics, then emits an event on openCategoryPage telling the UI to open the category page.
 */
package kz.zalvafen.notifications.pushes.presentation

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch
import kz.zalvafen.notifications.pushes.domain.analytics.PushNotificationAnalytics

class DeepLinkCheckingViewModel(
	private val pushNotificationAnalytics: PushNotificationAnalytics
) : ViewModel() {

	private var isFirstLaunched = true

	private val _openCategoryPage = MutableSharedFlow<Unit>()
	val openCategoryPage: SharedFlow<Unit> = _openCategoryPage.asSharedFlow()

	fun onCheckDeepLink(pushNotificationId: String) {
		viewModelScope.launch {
			if (isFirstLaunched) {
				pushNotificationAnalytics.onPushNotificationClicked(pushNotificationId)
				// With no replay or buffer on this flow, the event is lost if nothing is
				// collecting openCategoryPage at that moment.
				_openCategoryPage.emit(Unit)
				isFirstLaunched = false
			}
		}
	}
}
