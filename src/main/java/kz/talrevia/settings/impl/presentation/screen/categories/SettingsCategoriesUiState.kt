/*
 * Holds one immutable snapshot of the settings categories screen: the load status, a blocking
 * progress flag, the general category, the remaining categories, the alert visibility and the list
 * scroll position. The defaults describe a loading screen that has no data yet.
 */
package kz.talrevia.settings.impl.presentation.screen.categories

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Immutable
import kz.talrevia.settings.impl.presentation.model.categories.SettingsCategoryDvo
import kz.zalvafen.core.ui.compose.list.ImmutableList
import kz.zalvafen.core.ui.compose.list.immutableListOf
import kz.zalvafen.core.ui.compose.widget.lce.LCEState

@Immutable
data class SettingsCategoriesUiState(
    val lceState: LCEState = LCEState.Loading,
    val isBlockingProgressDialogVisible: Boolean = false,
    val generalCategory: SettingsCategoryDvo? = null,
    val otherCategories: ImmutableList<SettingsCategoryDvo> = immutableListOf(),
    val notificationStatusAlertVisible: Boolean = false,
    val scrollState: LazyListState = LazyListState(),
)
