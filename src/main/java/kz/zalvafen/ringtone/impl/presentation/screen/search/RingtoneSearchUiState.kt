/*
 * Holds the screen state for ringtone search and derives two values from the loaded page on each
 * read. Both values come from scanning the page's widgets and blocks by their type and code
 * strings. selectedChipLink finds the link of the chip whose title equals selectedChip, and
 * emptyState builds the status shown when a list has no items. pagingData defaults to a flow that
 * emits nothing until the view model supplies its own.
 */
package kz.zalvafen.ringtone.impl.presentation.screen.search

import androidx.compose.runtime.Immutable
import androidx.paging.PagingData
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf
import kz.zalvafen.core.domain.util.ext.empty
import kz.zalvafen.core.ui.compose.list.ImmutableList
import kz.zalvafen.core.ui.compose.widget.lce.LCEState
import kz.zalvafen.core.ui.compose.widget.lce.ResourceImage
import kz.zalvafen.core.ui.compose.widget.lce.ResourceText
import kz.zalvafen.page.api.domain.model.Page
import kz.zalvafen.ringtone.impl.domain.model.SearchItem

/**
 * Every field has a default, so the no-argument constructor gives the initial Loading state with
 * no page.
 */
@Immutable
internal data class RingtoneSearchUiState(
    val lceState: LCEState = LCEState.Loading,
    val page: Page? = null,
    val searchBarPlaceholder: String = String.empty,
    val searchText: String = String.empty,
    val selectedChip: String = String.empty,
    val recentSearchTitle: String = String.empty,
    val serviceValue: String = String.empty,
    val chips: ImmutableList<String> = ImmutableList(),
    val pagingData: Flow<PagingData<Any>> = flowOf(),
) {
    /**
     * Wraps the whole history list so it travels through paging as a single item.
     */
    data class RecentSearches(
        val items: ImmutableList<SearchItem>,
    )

    // Link of the chip in the quick filter bar whose title matches the selected chip
    val selectedChipLink: String
        get() = page?.widgets
            ?.firstOrNull { it.type == "quickFilterBar" }
            ?.blocks
            ?.filter { it.type == "chips" }
            ?.firstOrNull { it.title == selectedChip }
            ?.link
            .orEmpty()

    /**
     * Non-blank search text uses the search bar's emptyState block, and blank text uses the search
     * history widget's block. If the page is null or the block is missing, an Error with a fixed
     * message is returned instead.
     */
    val emptyState: LCEState
        get() = (
            if (searchText.isNotBlank()) {
                page?.widgets
                    ?.firstOrNull { it.type == "searchBar" && it.code == "ringtoneSearchBar" }
                    ?.blocks
                    ?.firstOrNull { it.type == "emptyState" }
                    ?.run {
                        LCEState.Status(
                            title = ResourceText.String(title.orEmpty()),
                            description = ResourceText.String(description.orEmpty()),
                            image = ResourceImage.Url(imgUrl.orEmpty()),
                        )
                    }
            } else {
                page?.widgets
                    ?.firstOrNull { it.type == "ringtoneSearchHistory" }
                    ?.blocks
                    ?.firstOrNull { it.type == "emptyState" }
                    ?.run {
                        // For history, the block title is shown as the description and the status
                        // title is left empty.
                        LCEState.Status(
                            title = ResourceText.String(String.empty),
                            description = ResourceText.String(title.orEmpty()),
                            image = ResourceImage.Url(imgUrl.orEmpty()),
                        )
                    }
            }
            ) ?: LCEState.Error(
            throwable = Throwable("Empty state not found"),
        )
}
