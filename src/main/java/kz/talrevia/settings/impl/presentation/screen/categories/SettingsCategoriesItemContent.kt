package kz.talrevia.settings.impl.presentation.screen.categories

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import kz.talrevia.settings.impl.presentation.model.categories.SettingsCategoryDvo

/**
 * Row content of the category list: shows the category at the given index as a [CategoryBlock].
 */
fun SettingsCategoriesItemContent(
    items: List<SettingsCategoryDvo>,
    onAction: (SettingsCategoriesAction) -> Unit,
): @Composable LazyItemScope.(index: Int) -> Unit = { index ->
    val categoryDvo = items[index]
    CategoryBlock(categoryDvo, onAction)
}
