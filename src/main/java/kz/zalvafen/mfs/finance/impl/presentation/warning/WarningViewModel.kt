/*
 * Shows a warning screen built from launcher data and turns its single button press into one
 * navigation effect. The initial state copies the title, the text and the button title, which is
 * empty when there is no button. A press is handled only once, and the button's action type
 * selects a deeplink lookup, a browser link or a return to the main page.
 */
package kz.zalvafen.mfs.finance.impl.presentation.warning

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow
import kz.zalvafen.core.domain.model.button.Button
import kz.zalvafen.core.ui.compose.mvi.DefaultScreenController
import kz.zalvafen.core.ui.compose.mvi.ScreenController
import kz.zalvafen.core.ui.extension.launchSafe
import kz.zalvafen.core.ui.extension.setEffectSafely
import kz.zalvafen.deeplinks.api.domain.repository.DeeplinkRepository

internal class WarningViewModel(
    private val launcher: WarningLauncher,
    private val deeplinkRepository: DeeplinkRepository,
) : ViewModel(),
    ScreenController<WarningAction, WarningUiState, WarningEffect> by DefaultScreenController(
        initialState = WarningUiState(
            title = launcher.title,
            text = launcher.text,
            btnText = launcher.button?.title.orEmpty(),
        ),
    ) {

    /**
     * Set on the first press and never reset, so later taps emit no further effects, even after a
     * failed deeplink lookup.
     */
    private var isNavigationStarted = false

    override fun action(action: WarningAction) {
        when (action) {
            WarningAction.OnBtnClicked -> onBtnClicked()
        }
    }

    private fun onBtnClicked() {
        if (isNavigationStarted) return
        isNavigationStarted = true

        val navigationAction = launcher.button
        // With no button or an empty action there is nothing to open, so the screen only returns
        // to the main page.
        if (navigationAction == null || navigationAction.action.isEmpty()) {
            setEffectSafely(WarningEffect.ReturnToMainPage)
            return
        }

        // Only DEEPLINK and WEB pass the action string on; NATIVE and any other type return to the
        // main page.
        when (navigationAction.actionType) {
            Button.ActionType.DEEPLINK -> {
                openDeeplink(navigationAction.action)
            }

            Button.ActionType.NATIVE -> {
                setEffectSafely(WarningEffect.ReturnToMainPage)
            }

            Button.ActionType.WEB -> {
                setEffectSafely(WarningEffect.OpenBrowser(navigationAction.action))
            }

            else -> {
                setEffectSafely(WarningEffect.ReturnToMainPage)
            }
        }
    }

    private fun openDeeplink(shortUrl: String) {
        // On failure to resolve the short link, fall back to the main page
        val errorHandler: suspend (Throwable) -> Unit = {
            setEffectSafely(WarningEffect.ReturnToMainPage)
        }
        // The short link is resolved asynchronously, and on success the long URL returned by the
        // repository is emitted instead of the short one.
        viewModelScope.launchSafe(onError = errorHandler) {
            val longUrl = deeplinkRepository.getLongUrl(shortUrl)
            setEffectSafely(WarningEffect.OpenDeeplink(longUrl))
        }
    }
}
