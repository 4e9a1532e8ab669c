/*
 * Immutable screen state for the statistic sheet: two text resources and a list of insight rows.
 * Every field has an empty default, so an instance can be built with no arguments.
 */
package kz.talrevia.tumar.impl.presentation.screen.statistic

import kz.zalvafen.core.domain.util.ext.empty
import kz.zalvafen.core.ui.compose.list.ImmutableList
import kz.zalvafen.core.ui.compose.list.immutableListOf
import kz.zalvafen.core.ui.compose.widget.lce.ResourceText

data class TumarStatisticUiState(
    val title: ResourceText.String = ResourceText.String(value = String.empty),
    val subTitle: ResourceText.String = ResourceText.String(value = String.empty),
    val insights: ImmutableList<Insight> = immutableListOf(),
) {
    /**
     * Count is kept as a String, so any number formatting must happen before a row enters the
     * state.
     */
    data class Insight(
        val title: String,
        val count: String,
        val code: String,
        val description: String,
    )
}
