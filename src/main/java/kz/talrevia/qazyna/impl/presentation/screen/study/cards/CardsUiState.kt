/*
 * Screen state for the cards view, holding the load status, the word cards, the theme name and a
 * save-error flag. By default it is loading, with an empty list and an empty name.
 */
package kz.talrevia.qazyna.impl.presentation.screen.study.cards

import kz.zalvafen.core.domain.util.ext.empty
import kz.zalvafen.core.ui.compose.list.ImmutableList
import kz.zalvafen.core.ui.compose.list.immutableListOf
import kz.zalvafen.core.ui.compose.widget.lce.LCEState

data class CardsUiState(
    val lceState: LCEState = LCEState.Loading,
    val items: ImmutableList<Item> = immutableListOf(),
    val themeName: String = String.empty,
    val isSaveError: Boolean = false
) {
    /**
     * One card with its word, translation and image URL. Its id is the value tracked as the
     * visible card.
     */
    data class Item(
        val id: String,
        val word: String,
        val translate: String,
        val imageUrl: String
    )
}
