/*
 * Drives the in-app browser screen from a BrowserLauncher. At creation it either writes session
 * cookies and then decides what to load, or, when the device has no WebView, shows a warning
 * status with one button. Web urls stay in Loading until the screen reports OnPageFinished, while
 * other url types are handed over as data and show Content at once. Back presses and the warning
 * button become one-shot effects. Every state change copies uiState.value, so each step keeps the
 * fields set earlier.
 */
package kz.zalvafen.browser.impl.presentation.screen.browser

import android.webkit.CookieManager
import androidx.lifecycle.viewModelScope
import kz.zalvafen.browser.api.presentation.screen.BrowserLauncher
import kz.zalvafen.browser.api.presentation.screen.UrlType
import kz.zalvafen.browser.impl.R
import kz.zalvafen.core.domain.model.Language
import kz.zalvafen.core.domain.repository.LanguageRepository
import kz.zalvafen.core.domain.repository.UserCredentialsRepository
import kz.zalvafen.core.domain.repository.UserSessionRepository
import kz.zalvafen.core.ui.compose.list.immutableListOf
import kz.zalvafen.core.ui.compose.widget.lce.LCEState
import kz.zalvafen.core.ui.compose.widget.lce.ResourceImage
import kz.zalvafen.core.ui.compose.widget.lce.ResourceText
import kz.zalvafen.core.ui.extension.launchSafe
import kz.zalvafen.core.ui.extension.setEffectSafely
import kz.zalvafen.core.ui.utils.ext.addCookie
import kz.zalvafen.core.ui.viewmodel.DefaultViewModel
import kz.zalvafen.core.ui.web.view.WebViewProvider
import kz.zalvafen.core.ui.R as CoreUiR

/**
 * The initial state is Loading and already carries launcher.url, and the behavior's JavaScript
 * interfaces are read once here.
 */
internal class BrowserViewModel(
    private val launcher: BrowserLauncher,
    private val userCredentialsRepository: UserCredentialsRepository,
    private val userSessionRepository: UserSessionRepository,
    private val languageRepository: LanguageRepository,
    private val baseUrl: String,
    private val versionName: String,
    private val webViewProvider: WebViewProvider
) : DefaultViewModel<BrowserAction, BrowserUiState, BrowserEffect>(
    initialUiState = BrowserUiState(
        state = LCEState.Loading,
        title = launcher.title, url = launcher.url,
        toolbarType = launcher.toolbarType,
        statusBarType = launcher.statusBarType,
        javascriptInterfaces = launcher.behavior?.getJavascriptInterfaces()
    )
) {

    init {
        checkWebViewOnDevice()
        // initData runs in its own coroutine, separate from the one getData starts, and neither
        // waits for the other.
        launcher.behavior?.let { viewModelScope.launchSafe { it.initData() } }
    }

    override fun action(action: BrowserAction) {
        when (action) {
            is BrowserAction.OnBackPressed -> onBackPressed()
            is BrowserAction.OnPageFinished -> onPageFinished()
            is BrowserAction.OnErrorActionClicked -> onErrorActionClicked()
        }
    }

    private fun checkWebViewOnDevice() {
        if (webViewProvider.hasWebView()) {
            getData()
        } else {
            checkIfCanGoAppSettings()
        }
    }

    private fun onBackPressed() {
        setEffectSafely(BrowserEffect.OpenPreviousScreen)
    }

    private fun onPageFinished() {
        // Only web urls reach this through the WebView; the data branch of getData has already set
        // Content.
        setState(uiState.value.copy(state = LCEState.Content))
    }

    /**
     * Reached from the warning button, so the target matches that button's label: "turn on" opens
     * the WebView settings, and "how it works" opens the manual screen.
     */
    private fun onErrorActionClicked() {
        if (webViewProvider.canOpenWebViewDetailSettings()) {
            setEffectSafely(BrowserEffect.OpenWebViewSettings)
        } else {
            setEffectSafely(BrowserEffect.OpenManualScreen)
        }
    }

    // Local file URLs are not loaded; an error status is shown instead.
    private fun checkUrlSafety() {
        if (launcher.url.startsWith("file")) {
            setState(
                uiState.value.copy(
                    state = LCEState.Status(
                        image = ResourceImage.Res(CoreUiR.drawable.ic_info_72),
                        title = ResourceText.Res(R.string.android_web_view_error_alert_label),
                        description = ResourceText.Res(R.string.android_web_view_error_alert_message)
                    )
                )
            )
        } else {
            setState(uiState.value.copy(url = launcher.url))
        }
    }

    private fun getData() {
        viewModelScope.launchSafe {
            // The cookies are written before any url or data is set, so the page is not given a
            // source until the cookies for baseUrl exist.
            CookieManager.getInstance().run {
                // The language cookie takes the repository's current locale, and Language.RU's
                // code is passed to that lookup.
                addCookie(baseUrl, "i18next_lang", languageRepository.getCurrentLocale(Language.RU.code))
                addCookie(baseUrl, "clientType", "MOBILE")
                addCookie(baseUrl, "mode", "Galritro")
                addCookie(baseUrl, "version", versionName)
                addCookie(baseUrl, "activeMsisdn", userSessionRepository.getMsisdnNumber())
                addCookie(baseUrl, "accessToken", userCredentialsRepository.getAccessToken())
            }
            // Only WEB_URL goes through the file-scheme check; other types skip it.
            if (launcher.urlType == UrlType.WEB_URL) {
                checkUrlSafety()
            } else {
                // For non-web types, launcher.url is treated as content, not an address, and is
                // stored in data.
                setState(uiState.value.copy(state = LCEState.Content, data = launcher.url))
            }
        }
    }

    /**
     * Builds the no-WebView warning status with a single button. The button press comes back as
     * OnErrorActionClicked.
     */
    private fun checkIfCanGoAppSettings() {
        setState(
            uiState.value.copy(
                state = LCEState.Status(
                    image = ResourceImage.Res(CoreUiR.drawable.ic_info_72),
                    title = ResourceText.Res(R.string.android_web_view_warning_title),
                    description = ResourceText.Res(R.string.android_web_view_warning_subtitle),
                    buttons = immutableListOf(
                        LCEState.Status.Button(
                            text =
                            if (webViewProvider.canOpenWebViewDetailSettings()) {
                                // This uses the same canOpenWebViewDetailSettings check as
                                // onErrorActionClicked, so the label and the action stay
                                // consistent.
                                ResourceText.Res(R.string.android_web_view_warning_turn_on_button)
                            } else {
                                ResourceText.Res(R.string.android_web_view_warning_how_it_work_button)
                            }
                        )
                    )
                )
            )
        )
    }
}
