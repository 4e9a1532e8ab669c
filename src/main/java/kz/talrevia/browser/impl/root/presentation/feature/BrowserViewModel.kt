/*
 * Drives the browser screen. It starts from a state built from the launcher, with loading on and
 * the URL not yet valid. On creation it sets session cookies for baseUrl on the shared WebView
 * CookieManager, then decides whether the launcher URL may be shown. Screen actions are handled in
 * viewModelScope: a back press emits BackToPreviousPage, and a finished page clears the loading
 * flag. State and effects pass through the delegated DefaultScreenController.
 */
package kz.talrevia.browser.impl.root.presentation.feature

import android.webkit.CookieManager
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kz.talrevia.browser.api.root.presentation.feature.BrowserLauncher
import kz.talrevia.core.common.SharedPrefRepository
import kz.talrevia.core.ui.compose.mvi.DefaultScreenController
import kz.talrevia.core.ui.compose.mvi.ScreenController
import kz.talrevia.core.ui.utils.ext.addCookie
import kz.zalvafen.core.domain.repository.LanguageRepository
import kz.zalvafen.core.ui.extension.launchSafe

internal class BrowserViewModel(
    private val launcher: BrowserLauncher,
    private val sharedPrefRepository: SharedPrefRepository,
    private val languageRepository: LanguageRepository,
    private val baseUrl: String,
    private val versionName: String,
) : ViewModel(), ScreenController<BrowserAction, BrowserUiState, BrowserEffect> by DefaultScreenController(
    BrowserUiState(
        isLoading = true,
        title = launcher.title,
        isValidUrl = false,
        url = launcher.url
    )
) {

    init {
        // Runs once per ViewModel instance, when it is created.
        checkUrlSafety()
    }

    override fun action(action: BrowserAction) {
        viewModelScope.launchSafe {
            when (action) {
                is BrowserAction.OnBackPressed -> {
                    setEffect(BrowserEffect.BackToPreviousPage)
                }

                is BrowserAction.OnPageFinished -> {
                    hideShimmer()
                }
            }
        }
    }

    private fun checkUrlSafety() {
        viewModelScope.launchSafe {
            with(CookieManager.getInstance()) {
                // All cookies are set against baseUrl, whatever launcher.url is.
                addCookie(baseUrl, "i18next_lang", languageRepository.getCurrentLocale("ru"))
                addCookie(baseUrl, "clientType", "MOBILE")
                addCookie(baseUrl, "mode", "Galritro")
                addCookie(baseUrl, "version", versionName)
                // The msisdn and accessToken cookies are added only when the repository returns a
                // non-null value.
                sharedPrefRepository.getMsisdnNumber()?.let { addCookie(baseUrl, "msisdn", it) }
                sharedPrefRepository.getAccessToken()?.let { addCookie(baseUrl, "accessToken", it) }
            }
            when (launcher.url.startsWith("file")) {
                true -> setState(uiState.value.copy(
                    isLoading = false,
                    isValidUrl = false
                ))

                else -> setState(uiState.value.copy(
                    isValidUrl = true,
                    url = launcher.url
                ))
            }
        }
    }

    private fun hideShimmer() {
        viewModelScope.launchSafe {
            // copy keeps the title, URL and validity unchanged and only clears the loading flag.
            setState(uiState.value.copy(isLoading = false))
        }
    }
}
