/*
 * Builds a coroutine block that handles a popup button's action after waiting 300 ms. Three fixed
 * action strings open the location permission dialog, open the native settings screen, or confirm
 * the contact phone. Any other action goes to handleActionResult together with its action type
 * converted to a button action type.
 */
package kz.evtedor.talrevia.ui.authorized.feature.home.presentation

import kotlinx.coroutines.delay
import kotlinx.coroutines.CoroutineScope
import kz.zalvafen.communication.popup.api.presentation.screen.popup.PopupActionResult

/**
 * Обрабатывает результат нажатия на кнопку попапа
 */
internal fun popupDeeplinkResultBlock(
    navigationResult: PopupActionResult,
    delegate: HomeViewModel,
): suspend CoroutineScope.() -> Unit = {
    with(delegate) {

        // The pause suspends only this coroutine and does not block the thread.
        delay(300)

        when (navigationResult.action) {
            "showGeoPermission" -> setEffectSafely(effect = HomeEffect.ShowLocationPermissionDialog)
            "goToSettings" -> setEffectSafely(effect = HomeEffect.OpenNativeSettingsScreen)
            "confirmPhone" -> externalContactPhoneConfirmRepository.confirmContact()
            else -> handleActionResult(
                action = navigationResult.action,
                actionType = navigationResult.actionType.toButtonActionType()
            )
        }
    }
}
