/*
 * Holds what the item-picker screen renders: a title and the selectable items, each carrying its
 * own selected flag. With the defaults, the title is empty and there are no items.
 */
package kz.zalvafen.mfs.finance.impl.presentation.payment.regular.pick.item

import kz.zalvafen.core.domain.util.ext.empty
import kz.zalvafen.core.ui.compose.list.ImmutableList
import kz.zalvafen.core.ui.compose.list.immutableListOf
import kz.zalvafen.mfs.finance.impl.presentation.model.PickItemUi

/**
 * Both fields are read-only, so any change means building a new state with copy.
 */
data class PickItemUiState(
    val title: String = String.empty,
    val pickItems: ImmutableList<PickItemUi> = immutableListOf()
) {
    companion object {
        /**
         * Sample state for previews: a title and two items, the first one selected.
         */
        fun getMockup() = PickItemUiState(
            title = "Choose an item",
            pickItems = immutableListOf(
                PickItemUi(code = "1", title = "First item", isSelected = true),
                PickItemUi(code = "2", title = "Second item"),
            )
        )
    }
}
