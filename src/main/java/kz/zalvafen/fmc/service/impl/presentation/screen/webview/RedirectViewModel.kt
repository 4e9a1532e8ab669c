/*
 * Loads a web-view caption and link once, when the view model is created, and turns the result
 * into one-shot effects for the screen. On success it emits an effect that opens a browser page
 * with that caption and link. On failure it emits an error snackbar, then a back-navigation
 * effect.
 */
package kz.zalvafen.fmc.service.impl.presentation.screen.webview

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kz.zalvafen.browser.api.presentation.screen.BrowserLauncher
import kz.zalvafen.core.ui.compose.widget.lce.ResourceText
import kz.zalvafen.core.ui.compose.widget.snackbar.SnackbarType
import kz.zalvafen.core.ui.extension.debounceEffect
import kz.zalvafen.core.ui.extension.launchSafe
import kz.zalvafen.fmc.service.api.presentation.analytics.ServicesAnalytics
import kz.zalvafen.fmc.service.impl.domain.repository.RedirectRepository

class RedirectViewModel(private val redirectRepository: RedirectRepository, private val servicesAnalytics: ServicesAnalytics) : ViewModel() {
    
    private val _effect = MutableSharedFlow<RedirectEffect>()
    /**
     * Collectors get the shared flow passed through debounceEffect, not the raw flow.
     */
    val effect: Flow<RedirectEffect>
        get() = _effect.debounceEffect()
    
    init {
        getWebViewData()
    }
    
    private fun getWebViewData() {
        // The analytics event is logged before the request starts, so it fires even when loading
        // fails.
        servicesAnalytics.onWebViewData()
        // A null error message becomes an empty snackbar text, and the snackbar is emitted before
        // the back effect.
        viewModelScope.launchSafe(
            onError = { _effect.emit(RedirectEffect.ShowSnackbar(ResourceText.String(it.message.orEmpty()), SnackbarType.Error)); _effect.emit(RedirectEffect.BackToPreviousScreen) },
            block = {
                val webViewData = redirectRepository.getWebViewData()
                _effect.emit(RedirectEffect.OpenWebViewPage(BrowserLauncher(title = webViewData.caption, url = webViewData.link)))
            }
        )
    }
}
