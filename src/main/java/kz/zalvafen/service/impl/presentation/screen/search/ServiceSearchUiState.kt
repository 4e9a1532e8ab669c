/*
 * Immutable snapshot of the search screen: load status, typed query, results and list scroll
 * position, with defaults describing a fresh screen that has an empty query, no results and
 * content showing.
 */
package kz.zalvafen.service.impl.presentation.screen.search

import kz.zalvafen.core.domain.util.ext.empty
import kz.zalvafen.core.ui.compose.list.ImmutableList
import kz.zalvafen.core.ui.compose.widget.lce.LCEState
import kz.zalvafen.service.impl.domain.model.ServiceSearch

data class ServiceSearchUiState(
    val lceState: LCEState = LCEState.Content,
    val query: String = String.empty,
    val searchResults: ImmutableList<ServiceSearch.Result> = ImmutableList<ServiceSearch.Result>(),
    val contentScrollPosition: ContentScrollPosition = ContentScrollPosition(),
) {

    /**
     * Both fields default to 0, the top of the list.
     */
    data class ContentScrollPosition(
        val index: Int = 0,
        val offset: Int = 0,
    )
}
