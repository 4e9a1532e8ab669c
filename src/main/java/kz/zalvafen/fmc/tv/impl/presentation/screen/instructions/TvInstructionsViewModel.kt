/*
 * Loads TV instructions from the repository on creation and on reload, on the Default dispatcher,
 * and puts the title, subtitle and description into the UI state, or an error state if loading
 * throws. After a successful load, the description HTML is scanned for links, and each href is
 * mapped to its data-action and data-code values. Link clicks report the link to analytics with
 * copies of both maps; a plain link click also opens the browser.
 */
package kz.zalvafen.fmc.tv.impl.presentation.screen.instructions

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kz.zalvafen.core.ui.compose.mvi.ChannelScreenController
import kz.zalvafen.core.ui.compose.mvi.ScreenController
import kz.zalvafen.core.ui.compose.widget.lce.LCEState
import kz.zalvafen.core.ui.extension.launchSafe
import kz.zalvafen.core.ui.extension.setEffectSafely
import kz.zalvafen.fmc.tv.impl.domain.repository.FwaTvRepository
import kz.zalvafen.fmc.tv.impl.presentation.analytics.FwaTvAnalytics

internal class TvInstructionsViewModel(
    private val fwaTvRepository: FwaTvRepository,
    private val fwaTvAnalytics: FwaTvAnalytics
) : ViewModel(), ScreenController<TvInstructionsAction, TvInstructionsUiState, TvInstructionsEffect> by ChannelScreenController(
    initialState = TvInstructionsUiState(),
) {

    /** прозрачки html тегов **/
    private val htmlDataCodeTagsByHref = hashMapOf<String, String>()
    /**
     * Both maps are written by the loading coroutine and read when actions are handled, always
     * under the lock of htmlDataCodeTagsByHref.
     */
    private val htmlDataActionTagsByHref = hashMapOf<String, String>()

    init {
        loadPage()
    }

    override fun action(action: TvInstructionsAction) {
        when (action) {
            TvInstructionsAction.OnBackClick -> setEffectSafely(TvInstructionsEffect.OpenPreviousScreen)
            TvInstructionsAction.OnReloadPage -> loadPage()
            is TvInstructionsAction.OnLinkClick -> {
                fwaTvAnalytics.onQinoInfoClicked(
                    link = action.link,
                    dataActionTags = synchronized(htmlDataCodeTagsByHref) { htmlDataActionTagsByHref.toMap() },
                    dataCodeTags = synchronized(htmlDataCodeTagsByHref) { htmlDataCodeTagsByHref.toMap() }
                )
                // The title is read from the current state at the time of the click.
                setEffectSafely(TvInstructionsEffect.OpenBrowserScreen(uiState.value.title, action.link))
            }
            is TvInstructionsAction.OnPlatformMarketLinkClick -> {
                // Market links are only reported to analytics; no effect is emitted.
                fwaTvAnalytics.onQinoInfoClicked(
                    link = action.link,
                    dataActionTags = synchronized(htmlDataCodeTagsByHref) { htmlDataActionTagsByHref.toMap() },
                    dataCodeTags = synchronized(htmlDataCodeTagsByHref) { htmlDataCodeTagsByHref.toMap() }
                )
            }
        }
    }

    /**
     * Загружает страницу контента
     */
    private fun loadPage(){
        viewModelScope.launchSafe(
            context = Dispatchers.Default,
            onError = {
                setState(uiState.value.copy(lceState = LCEState.Error(it)))
            },
        ) {
            val instructions = fwaTvRepository.getTvInstructions()
            setState(
                uiState.value.copy(
                    title = instructions.title,
                    subtitle = instructions.subtitle,
                    description = instructions.description,
                    lceState = LCEState.Content
                )
            )
            // Runs after the content state is set, so a click before it finishes reports only the
            // tags collected so far; the maps are never cleared, so a reload overwrites entries by
            // href and keeps the rest.
            parseToAddHtmlTags(instructions.description)
        }
    }

    /**
     * Регулярное выражение для чтения html тегов из ссылинных строк
     */
    private fun parseToAddHtmlTags(html: String) {
        try {
            // Matches only anchors whose href comes first; for <a href="x" data-code="c1"> it
            // stores code c1 and an empty action for x.
            val linkRegex = Regex("<a\\s+href=\"([^\"]+)\"(.*?)>")
            linkRegex.findAll(html).forEach { result ->
                val href = result.groupValues[1]
                val attributes = result.groupValues[2]

                val dataCodeRegex = Regex("data-code=\"([^\"]+)\"")
                val dataCode = dataCodeRegex.find(attributes)?.groupValues?.get(1) ?: ""

                val dataActionRegex = Regex("data-action=\"([^\"]+)\"")
                val dataAction = dataActionRegex.find(attributes)?.groupValues?.get(1) ?: ""

                synchronized(htmlDataCodeTagsByHref) {
                    htmlDataActionTagsByHref[href] = dataAction
                    // A repeated href keeps the values from its last occurrence.
                    htmlDataCodeTagsByHref[href] = dataCode
                }
            }
        } catch (e: Throwable) {
            // parsing stops silently; tags collected so far are kept
        }
    }
}
