/*
 * Drives the TV channel screen by loading one fixed service's page on creation and again on retry,
 * and by turning back and main-button clicks into navigation effects. State and effects come from
 * the delegated screen controller, and each update copies the current state, so text fields from
 * an earlier load stay until a new load replaces them.
 */
package kz.zalvafen.fmc.tv.impl.presentation.screen.channel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kz.zalvafen.core.ui.compose.list.immutableListOf
import kz.zalvafen.core.ui.compose.mvi.ChannelScreenController
import kz.zalvafen.core.ui.compose.mvi.ScreenController
import kz.zalvafen.core.ui.compose.widget.lce.LCEState
import kz.zalvafen.core.ui.extension.launchSafe
import kz.zalvafen.core.ui.extension.setEffectSafely
import kz.zalvafen.fmc.tv.impl.domain.repository.TvChannelRepository
import kz.zalvafen.fmc.tv.impl.presentation.analytics.FwaTvAnalytics

private const val SETANTA_SERVICE_CODE = "SETANTA"

internal class TvChannelViewModel(
    private val tvChannelRepository: TvChannelRepository,
    private val fwaTvAnalytics: FwaTvAnalytics,
) : ViewModel(),
    ScreenController<TvChannelAction, TvChannelUiState, TvChannelEffect> by ChannelScreenController(TvChannelUiState()) {

    init {
        // Runs once per ViewModel, so the first load starts before the screen sends any action.
        loadPage()
    }

    override fun action(action: TvChannelAction) {
        when (action) {
            is TvChannelAction.OnBackButtonClicked -> setEffectSafely(TvChannelEffect.OpenPreviousPage)
            is TvChannelAction.OnActionButtonClicked -> {
                loadPage()
            }

            is TvChannelAction.OnMainButtonClicked -> {
                // The analytics event is sent before the effect, tagged with the same service code
                // the page was loaded with.
                fwaTvAnalytics.onChannelWatchClicked(SETANTA_SERVICE_CODE)
                setEffectSafely(TvChannelEffect.OpenWebPage(action.url))
            }
        }
    }

    private fun loadPage() {
        viewModelScope.launchSafe(onError = {
            setState(uiState.value.copy(lceState = LCEState.Error(it)))
        }) {
            // Resetting to loading first lets a retry from the error state show progress, and any
            // exception from the fetch lands in onError as an error state.
            setState(uiState.value.copy(lceState = LCEState.Loading))
            val response = tvChannelRepository.getTvChannel(SETANTA_SERVICE_CODE)
            setState(
                uiState.value.copy(
                    lceState = LCEState.Content,
                    banner = response.banner,
                    title = response.title,
                    subtitle = response.subtitle,
                    description = response.description,
                    terms = response.terms,
                    buttons = immutableListOf(response.buttons),
                ),
            )
        }
    }
}
