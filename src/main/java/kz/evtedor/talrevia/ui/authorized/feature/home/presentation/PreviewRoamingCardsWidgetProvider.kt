/*
 * Gives HomeScreenPreview a roaming cards widget that draws nothing and drops the text argument.
 * onCardClick, which takes a card and an Int, is never called, and neither is onRetry.
 */
package kz.evtedor.talrevia.ui.authorized.feature.home.presentation

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import kz.zalvafen.roaming.api.presentation.model.RoamingCardDvo
import kz.zalvafen.roaming.api.presentation.model.RoamingCardsDvo
import kz.zalvafen.roaming.api.presentation.screen.cards.RoamingCardsWidgetProvider

object PreviewRoamingCardsWidgetProvider : RoamingCardsWidgetProvider {
    @Composable
    override fun invoke(
        dvo: RoamingCardsDvo,
        onCardClick: (RoamingCardDvo, Int) -> Unit,
        text: String,
        onRetry: () -> Unit,
        modifier: Modifier,
    ) = Unit
}
