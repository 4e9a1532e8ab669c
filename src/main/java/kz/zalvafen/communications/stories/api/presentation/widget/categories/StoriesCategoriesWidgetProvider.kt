/*
 * Composable contract that renders story category models, with caller-supplied lazy list scroll
 * state and a click callback for each item.
 */
package kz.zalvafen.communications.stories.api.presentation.widget.categories

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

interface StoriesCategoriesWidgetProvider {

    /**
     * Declared as operator invoke, so an instance is called like a composable function.
     */
    @Composable
    operator fun invoke(
        items: List<StoriesCategoryWidgetModel>,
        listState: LazyListState,
        onCategoryClick: (StoriesCategoryWidgetModel) -> Unit,
        modifier: Modifier
    )
}
