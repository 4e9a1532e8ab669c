/*
 * Immutable display state for one tariff card: texts, status, resources and icon strings, where
 * unlimitedServicesTitle and fixPriceIconUrl may be null.
 */
package kz.talrevia.tariff.api.presentation.model

import kz.talrevia.tariff.api.domain.model.TariffCard
import kz.talrevia.tariff.api.domain.model.TariffResource
import kz.zalvafen.core.ui.compose.list.ImmutableList

data class TariffCardUiModel(
    val title: String,
    val statusText: String,
    val status: TariffCard.Status,
    val resources: ImmutableList<TariffResource>,
    val unlimitedServicesTitle: String?,
    val unlimitedServicesIcons: ImmutableList<String>,
    val fixPriceIconUrl: String?,
)
