/*
 * Declares a Composable contract that renders a list of tariff cards, with separate loading, error
 * and empty flags. Implementations decide how the flags combine, and onErrorRepeatClick carries
 * retry requests back to the caller.
 */
package kz.talrevia.tariff.api.presentation.widget

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import kz.talrevia.tariff.api.presentation.model.TariffCardUiModel
import kz.zalvafen.core.ui.compose.list.ImmutableList

interface TariffCardsContainerWidgetWrapper {

    /**
     * onCardClick receives the clicked card.
     */
    @Composable
    fun TariffCardsContainerWidget(
        cards: ImmutableList<TariffCardUiModel>,
        isLoading: Boolean,
        isError: Boolean,
        isEmpty: Boolean,
        errorText: String,
        onCardClick: (TariffCardUiModel) -> Unit,
        onErrorRepeatClick: () -> Unit,
        modifier: Modifier
    )
}
