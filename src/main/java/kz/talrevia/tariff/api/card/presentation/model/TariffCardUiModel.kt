/*
 * Holds the display-ready values of one tariff card, keeping the domain status next to its
 * rendered text.
 */
package kz.talrevia.tariff.api.card.presentation.model

import kz.talrevia.tariff.api.card.domain.model.TariffCard
import kz.zalvafen.core.ui.compose.list.ImmutableList

/**
 * The title and icon URL fields are nullable, and both lists hold untyped elements.
 */
data class TariffCardUiModel(
    val title: String,
    val statusText: String,
    val status: TariffCard.Status,
    val resources: ImmutableList<Any>,
    val unlimitedServicesTitle: String?,
    val unlimitedServicesIcons: ImmutableList<Any>,
    val fixPriceIconUrl: String?
)
