/*
 * Describes one filter option: a nullable type key, a string resource for its label, and whether
 * it is selected.
 */
package kz.zalvafen.gamification.offers.impl.presentation.screen.filter.item

import androidx.annotation.StringRes
import androidx.compose.runtime.Immutable

@Immutable
internal data class HistoryFilterItemUiState(
    val type: String?,
    @StringRes
    val titleRes: Int,
    val selected: Boolean
)
