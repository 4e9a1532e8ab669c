/*
 * Backs a screen that shows the new year report page in a WebView. At construction, the starting
 * state holds only the page link, which is baseUrl plus a fixed relative path. Cookies for baseUrl
 * are then written into the WebView cookie store. Each UI action runs in its own coroutine: back
 * and overridden URL loads become one-off effects, and a finished page clears the loading flag.
 * State and effects are kept by the delegated DefaultScreenController.
 */
package kz.talrevia.newyear.impl.report.presentation.feature

import android.webkit.CookieManager
import androidx.annotation.VisibleForTesting
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kz.talrevia.core.common.SharedPrefRepository
import kz.talrevia.core.ui.utils.ext.addCookie
import kz.zalvafen.core.domain.repository.LanguageRepository
import kz.zalvafen.core.ui.compose.mvi.DefaultScreenController
import kz.zalvafen.core.ui.compose.mvi.ScreenController
import kz.zalvafen.core.ui.extension.launchSafe
import kz.zalvafen.core.ui.extension.setEffectSafely

/**
 * baseUrl is joined with this path with no separator added, so baseUrl must end with a slash.
 */
private const val NEW_YEAR_REPORT_URL = "me/new-year-report"

internal class NewYearReportViewModel(
    private val sharedPrefRepository: SharedPrefRepository,
    private val languageRepository: LanguageRepository,
    private val baseUrl: String,
    private val versionName: String,
) : ViewModel(),
    ScreenController<NewYearReportAction, NewYearReportUiState, NewYearReportEffect> by DefaultScreenController(
        NewYearReportUiState(
            newYearPageLink = baseUrl + NEW_YEAR_REPORT_URL
        )
    ) {

    init {
        // Cookies are requested once per view model instance, from inside a coroutine.
        addCookiesAndLoadPage()
    }

    override fun action(action: NewYearReportAction) {
        viewModelScope.launchSafe {
            when (action) {
                NewYearReportAction.OnBackClick -> setEffect(NewYearReportEffect.BackToPreviousScreen)
                is NewYearReportAction.OnOverrideUrlLoading -> openPageOnExternalBrowser(action.path)
                NewYearReportAction.OnPageFinished -> hideLoadingState()
            }
        }
    }

    private fun addCookiesAndLoadPage() {
        viewModelScope.launchSafe {
            val cookieManager = CookieManager.getInstance()
            cookieManager.apply {
                // The language cookie uses the stored locale, with "ru" passed to the repository
                // as the fallback.
                addCookie(
                    url = baseUrl,
                    key = "i18next_lang",
                    value = languageRepository.getCurrentLocale(defaultLang = "ru")
                )
                addCookie(
                    url = baseUrl,
                    key = "clientType",
                    value = "MOBILE"
                )
                addCookie(
                    url = baseUrl,
                    key = "mode",
                    value = "Galritro"
                )
                addCookie(
                    url = baseUrl,
                    key = "version",
                    value = versionName
                )
                // The msisdn and accessToken cookies are added only when a stored value exists;
                // otherwise they are left out.
                sharedPrefRepository.getMsisdnNumber()?.let { msisdn ->
                    addCookie(
                        url = baseUrl,
                        key = "msisdn",
                        value = msisdn
                    )
                }
                sharedPrefRepository.getAccessToken()?.let { accessToken ->
                    addCookie(
                        url = baseUrl,
                        key = "accessToken",
                        value = accessToken
                    )
                }
            }
        }
    }


    @VisibleForTesting
    internal fun hideLoadingState() {
        viewModelScope.launchSafe {
            // copy changes only isLoading and keeps the page link and every other field.
            setState(uiState.value.copy(isLoading = false))
        }
    }

    @VisibleForTesting
    internal fun openPageOnExternalBrowser(path: String) {
        // The external address is built the same way as the page link: baseUrl followed by the
        // path, with nothing in between.
        setEffectSafely(effect = NewYearReportEffect.OpenUrlOnExternalBrowser(baseUrl + path))
    }
}
