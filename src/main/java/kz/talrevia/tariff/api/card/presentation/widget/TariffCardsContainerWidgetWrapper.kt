/*
 * Declares a composable contract for a tariff card container, which takes its cards, flags, title
 * and click callbacks from the caller.
 */
package kz.talrevia.tariff.api.card.presentation.widget

import androidx.compose.runtime.Composable
import kz.zalvafen.core.ui.compose.list.ImmutableList

interface TariffCardsContainerWidgetWrapper {
    /**
     * The card callback returns the clicked item untyped; the button callback takes no argument.
     */
    @Composable
    fun TariffCardsContainerWidget(
        tariffCards: ImmutableList<Any>,
        isSelected: Boolean,
        isEnabled: Boolean,
        title: String,
        onCardClick: (Any) -> Unit,
        onButtonClick: () -> Unit
    )
}
