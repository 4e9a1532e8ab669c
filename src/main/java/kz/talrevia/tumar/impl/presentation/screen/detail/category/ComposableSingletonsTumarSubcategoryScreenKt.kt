/*
 * Holds one composable lambda that draws TumarSubcategoryScreen with a fixed state of one disabled
 * subcategory and all-subcategories off, so the screen renders without a view model.
 */
package kz.talrevia.tumar.impl.presentation.screen.detail.category

import androidx.compose.runtime.Composable
import kz.talrevia.tumar.impl.presentation.screen.detail.TumarUiState
import kz.zalvafen.core.ui.compose.list.immutableListOf

internal object ComposableSingletonsTumarSubcategoryScreenKt {
    val lambda: @Composable () -> Unit = {
        // Only the first flag and the subcategory list are set; everything else keeps its default
        val state: TumarUiState = TumarUiState(
            allSubcategoriesEnabled = false,
            subcategories = immutableListOf(
                TumarUiState.CategoryItem.SubcategoryItem(
                    subcategoryCode = 0,
                    categoryName = "Развлечения",
                    subcategoryName = "Букмекерские конторы",
                    enabled = false,
                ),
            ),
        )
        TumarSubcategoryScreen(
            uiState = state,
            onAction = { it: TumarSubcategoryAction -> },
        )
    }
}
