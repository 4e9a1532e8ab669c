/*
 * Fulfils the TariffCardsContainerWidgetWrapper contract by handing its arguments to
 * TariffCardsWidget, keeping the cards list, callbacks and modifier as given.
 */
package kz.talrevia.tariff.impl.presentation.widget.card

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import kz.talrevia.tariff.api.presentation.model.TariffCardUiModel
import kz.talrevia.tariff.api.presentation.widget.TariffCardsContainerWidgetWrapper
import kz.zalvafen.core.ui.compose.list.ImmutableList

class DefaultTariffCardsContainerWidgetWrapper : TariffCardsContainerWidgetWrapper {

  @Composable
  override fun TariffCardsContainerWidget(
    cards: ImmutableList<TariffCardUiModel>, isLoading: Boolean, isError: Boolean,
    isEmpty: Boolean, errorText: String, onCardClick: (TariffCardUiModel) -> Unit,
    onErrorRepeatClick: () -> Unit, modifier: Modifier,
  ) {
    // isEmpty is passed as isDisabled, so an empty state reaches the widget as its disabled flag,
    // while the cards list still goes through unchanged.
    TariffCardsWidget(
      cards = cards,
      isLoading = isLoading,
      isError = isError,
      isDisabled = isEmpty,
      errorText = errorText,
      onCardClick = onCardClick,
      onErrorRepeatClick = onErrorRepeatClick,
      modifier = modifier
    )
  }
}
