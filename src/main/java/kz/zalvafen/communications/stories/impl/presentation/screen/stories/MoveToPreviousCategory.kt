package kz.zalvafen.communications.stories.impl.presentation.screen.stories

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.pager.PagerState

/**
 * Goes back to the previous story category; on the first category it stays where it is.
 *
 * @param currentIndex current pager page index
 * @param pagerState pager state for scrolling
 */
@OptIn(ExperimentalFoundationApi::class)
internal suspend fun moveToPreviousCategory(
    currentIndex: Int,
    pagerState: PagerState,
) {
    if (currentIndex > 0) {
        pagerState.scrollToPage(currentIndex - 1)
    }
}
