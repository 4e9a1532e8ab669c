/*
 * Draws one category chip for a lazy row, marked selected when its id equals the screen state's
 * selected category id. A tap does not change the selection itself: it sends OnCategoryChanged
 * with the category, or with null when that chip was already selected, and the screen's state
 * decides what is shown next.
 */
package kz.zalvafen.eshop.presentation.screen.products.catalogue

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import kz.zalvafen.core.ui.compose.widget.chips.ChipWidget
import kz.zalvafen.core.ui.extension.testTagAsId
import kz.zalvafen.eshop.domain.model.catalog.CategoryMain

internal class CategoriesItemContent(
    private val items: List<CategoryMain>,
    private val uiState: EshopProductCatalogueUiState,
    private val onAction: (EshopProductCatalogueAction) -> Unit,
) {

    @Composable
    operator fun invoke(
        scope: LazyItemScope,
        index: Int,
    ) {
        val category = items[index]

        ChipWidget(
            name = category.name,
            selected = category.id == uiState.selectedCategoryId,
            onClick = remember(category, uiState, onAction) {
                {
                    // Tapping the selected category clears the selection
                    val category = category.takeUnless { category.id == uiState.selectedCategoryId }
                    onAction(EshopProductCatalogueAction.OnCategoryChanged(category))
                }
            },
            modifier = Modifier.testTagAsId("ProductCatalogueCategoriesWidgetLazyRow_$index")
        )
    }

}
