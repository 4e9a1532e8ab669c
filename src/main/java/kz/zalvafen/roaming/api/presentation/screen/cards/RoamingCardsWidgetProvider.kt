/*
 * Contract for a composable that draws a set of roaming cards under a title and hands each card's
 * body to a caller callback.
 */
package kz.zalvafen.roaming.api.presentation.screen.cards

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import kz.zalvafen.roaming.api.presentation.model.RoamingCardDvo
import kz.zalvafen.roaming.api.presentation.model.RoamingCardsDvo

interface RoamingCardsWidgetProvider {
    /**
     * cardContent is a plain, non-composable lambda that takes a card and an Int.
     */
    @Composable
    operator fun invoke(
        cards: RoamingCardsDvo,
        cardContent: (RoamingCardDvo, Int) -> Unit,
        title: String,
        onActionClick: () -> Unit,
        modifier: Modifier,
    )
}
