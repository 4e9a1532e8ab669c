/*
 * Fills a lazy list from a DetailUiState: shimmer placeholders while isLoading is true, otherwise
 * the content built from the same state.
 */
package kz.talrevia.alga.feature.detail.presentation

import androidx.compose.foundation.lazy.LazyListScope

internal class DetailScreenListContent(private val uiState: DetailUiState) : (LazyListScope) -> Unit {
    override fun invoke(lazyColumn: LazyListScope) {
        if (uiState.isLoading) {
            lazyColumn.ShimmerWidget()
        } else lazyColumn.Content(uiState)
    }
}
