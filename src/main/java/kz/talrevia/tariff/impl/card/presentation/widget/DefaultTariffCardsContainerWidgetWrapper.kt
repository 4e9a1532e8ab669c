/*
 * Implements the API-side wrapper contract by forwarding each argument unchanged to this module's
 * TariffCardsWidget. Code holding only the interface type can render the cards container this way.
 */
package kz.talrevia.tariff.impl.card.presentation.widget

import androidx.compose.runtime.Composable
import kz.talrevia.tariff.api.card.presentation.model.TariffCardUiModel
import kz.talrevia.tariff.api.card.presentation.widget.TariffCardsContainerWidgetWrapper
import kz.zalvafen.core.ui.compose.list.ImmutableList

class DefaultTariffCardsContainerWidgetWrapper : TariffCardsContainerWidgetWrapper {

    @Composable
    override fun TariffCardsContainerWidget(cards: ImmutableList<TariffCardUiModel>,
                                            errorStateVisible: Boolean,
                                            loadingStateVisible: Boolean,
                                            errorText: String,
                                            onCardClick: (TariffCardUiModel) -> Unit,
                                            onErrorRepeatClick: () -> Unit) {
        // The argument order matches the widget's parameters: cards, the error flag before the
        // loading flag, then the error text and both callbacks. The wrapper adds no state or logic
        // of its own.
        TariffCardsWidget(cards,
                          errorStateVisible,
                          loadingStateVisible,
                          errorText,
                          onCardClick,
                          onErrorRepeatClick)
    }
}
