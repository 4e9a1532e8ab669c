package kz.zalvafen.communications.stories.impl.presentation.screen.stories

import androidx.compose.foundation.pager.PagerState
import kz.zalvafen.communications.stories.api.domain.model.Story

/**
 * Advances to the next story category or closes the viewer if this is the last one.
 *
 * @param categoryIndex current pager page index
 * @param uiState current UI state
 * @param pagerState pager state for scrolling
 * @param onAction action dispatcher
 * @param currentStory current story, whose slug is reported on close
 */
internal suspend fun advanceCategoryOrClose(
    categoryIndex: Int,
    uiState: StoriesUiState,
    pagerState: PagerState,
    onAction: (StoriesAction) -> Unit,
    currentStory: Story,
) {
    // categoriesSize - 1 is the last page index. With 3 categories, pages 0 and 1 jump straight to
    // the next page and page 2 closes the viewer.
    if (categoryIndex < uiState.categoriesSize - 1) {
        pagerState.scrollToPage(categoryIndex + 1)
    } else {
        // The reported page comes from pagerState.currentPage, not from categoryIndex.
        onAction(
            StoriesAction.OnCloseStoryClicked(
                lastStorySlug = currentStory.slug,
                position = pagerState.currentPage,
            ),
        )
    }
}
