/*
 * Shows story categories as a horizontally scrolling row of cards and makes that row available
 * through a provider object. The provider takes a plain List, wraps it with immutableListOf and
 * passes every argument on to StoriesCategoriesWidgetContent. That function draws one
 * StoryCategoryWidget per entry, using theme spacing, and hands the clicked model back to the
 * caller. The scroll position lives in the caller's LazyListState, so it is kept only while the
 * caller keeps that state object.
 */
package kz.zalvafen.communications.stories.impl.presentation.widget.categories

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import kz.zalvafen.communications.stories.api.presentation.widget.categories.StoriesCategoriesWidgetProvider
import kz.zalvafen.communications.stories.api.presentation.widget.categories.StoriesCategoryWidgetModel
import kz.zalvafen.core.ui.compose.list.ImmutableList
import kz.zalvafen.core.ui.compose.list.immutableListOf
import kz.zalvafen.core.ui.compose.theme.api.v3.LocalAppThemeV3
import kz.zalvafen.core.ui.extension.testTagAsId

@Composable
fun StoriesCategoriesWidgetContent(
    stories: ImmutableList<StoriesCategoryWidgetModel>,
    scrollState: LazyListState,
    onStoriesCategoryClicked: (StoriesCategoryWidgetModel) -> Unit,
    modifier: Modifier = Modifier
) {
    // Used as contentPadding rather than as a modifier, so the first and last cards sit inset at
    // the row's ends while scrolled cards can still pass through the padded area.
    val horizontalPaddingModifier = PaddingValues(
        horizontal = LocalAppThemeV3.spacing.brandSpace400
    )

    val horizontalSpace =
        Arrangement.spacedBy(LocalAppThemeV3.spacing.brandSpace200)
    // The caller's modifier is added after fillMaxWidth, so a width set by the caller is held to
    // the full-width size set here.
    LazyRow(
        modifier = Modifier
            .testTagAsId("MainScreenStoriesWidget")
            .fillMaxWidth()
            .then(modifier),
        state = scrollState,
        contentPadding = horizontalPaddingModifier,
        horizontalArrangement = horizontalSpace
    ) {
        // Index is the zero-based position in stories, so the third category gets index 2. Each
        // click lambda captures its own item's model.
        itemsIndexed(stories) { index, categoryWidgetInfo ->
            StoryCategoryWidget(
                storyCategory = categoryWidgetInfo,
                index = index,
                onClick = { onStoriesCategoryClicked(categoryWidgetInfo) }
            )
        }
    }
}

/**
 * Returns a new anonymous provider on each call.
 */
internal fun storiesCategoriesWidgetProvider(): StoriesCategoriesWidgetProvider =
    object: StoriesCategoriesWidgetProvider {
        @Composable
        override fun invoke(
            stories: List<StoriesCategoryWidgetModel>,
            scrollState: LazyListState,
            onStoriesCategoryClicked: (StoriesCategoryWidgetModel) -> Unit,
            modifier: Modifier
        ) {
            StoriesCategoriesWidgetContent(
                stories = immutableListOf(stories),
                scrollState = scrollState,
                onStoriesCategoryClicked = onStoriesCategoryClicked,
                modifier = modifier
            )
        }
    }
