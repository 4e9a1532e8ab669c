/*
 * Screen state for the roaming cards list: a load state plus the cards and the current page, which
 * defaults to zero.
 */
package kz.zalvafen.roaming.api.presentation.model

import kz.zalvafen.core.ui.compose.list.ImmutableList

data class RoamingCardsDvo(
    val state: State,
    val roamingCards: ImmutableList<RoamingCardDvo> = ImmutableList(),
    val currentPage: Int = 0
) {
    enum class State {
        LOADING,
        DATA,
        ERROR
    }
}
