package kz.zalvafen.communications.stories.impl.presentation.screen.stories

import androidx.compose.foundation.pager.PagerState

/**
 * Scrolls to the previous category page (no-op if already on first page).
 *
 * @param categoryIndex current pager page index
 * @param pagerState pager state for scrolling
 */
internal suspend fun scrollToPreviousCategory(
    categoryIndex: Int,
    pagerState: PagerState,
) {
    // On page 0 nothing happens, so the pager is never asked for page -1.
    if (categoryIndex > 0) {
        pagerState.animateScrollToPage(categoryIndex - 1)
    }
}
