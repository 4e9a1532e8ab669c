/*
 * Defines the one action the subcategory screen sends: a switch tap carrying the tapped item.
 */
package kz.talrevia.tumar.impl.presentation.screen.detail.category

import kz.talrevia.tumar.impl.presentation.screen.detail.TumarUiState

internal sealed interface TumarSubcategoryAction {

    data class OnSubcategorySwitchClicked(val subcategoryItem: TumarUiState.CategoryItem.SubcategoryItem) : TumarSubcategoryAction
}
