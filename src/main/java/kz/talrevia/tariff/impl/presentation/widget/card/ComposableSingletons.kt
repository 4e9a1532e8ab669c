/*
 * Supplies a preview lambda that renders TariffCardsWidget with one hard-coded sample card, with
 * every callback a no-op. Both the card list and its resource list are built with immutableListOf,
 * matching the ImmutableList type the widget's cards parameter takes. The error text comes from a
 * string resource, so the lambda must run inside composition.
 */
package kz.talrevia.tariff.impl.presentation.widget.card

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import kz.talrevia.tariff.api.R
import kz.talrevia.tariff.api.domain.model.TariffCard
import kz.talrevia.tariff.api.domain.model.TariffResource
import kz.talrevia.tariff.api.presentation.model.TariffCardUiModel
import kz.zalvafen.core.ui.compose.list.immutableListOf

/**
 * Shares its name with the balance package's object, and only the package tells the two apart.
 */
object ComposableSingletons{

  /**
   * Sample of one active card with a single limited resource, no services, and a null price icon
   * URL, with every state flag false.
   */
  internal val tariffCardsWidgetPreview: @Composable (() -> Unit) = {
    val models = immutableListOf(
      TariffCardUiModel(
        title = "Всё в одном +",
        statusText = "Действуют до 25 июня",
        status = TariffCard.Status.ACTIVE,
        resources = immutableListOf(
          TariffResource(TariffResource.Type.LIMITED, "100", "Гб","Интернет", 100, null, "99.0 ₸/мин")
        ),
        unlimitedServicesTitle = "Безлимитные сервисы",
        unlimitedServicesIcons = immutableListOf(),
        fixPriceIconUrl = null
      )
    )

    TariffCardsWidget(
      cards = models,
      isLoading = false,
      isError = false,
      isDisabled = false,
      errorText = stringResource(R.string.common_did_not_load),
      onCardClick = {},
      onErrorRepeatClick = {},
    )
  }
}
