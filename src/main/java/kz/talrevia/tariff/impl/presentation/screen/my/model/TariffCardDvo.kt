/*
 * Gathers display data for one tariff card: title, subtitle, id, status, an optional price icon
 * and feature, and content options with their own loading flag.
 */
package kz.talrevia.tariff.impl.presentation.screen.my.model

import kz.talrevia.content.options.api.root.domain.model.ContentOption
import kz.talrevia.tariff.api.domain.model.MyTariffStatus
import kz.talrevia.tariff.impl.domain.model.TariffCard
import kz.zalvafen.core.ui.compose.list.ImmutableList

/**
 * Only content options, inactive state and price icon have defaults, so callers must pass every
 * other field.
 */
data class TariffCardDvo(
    val contentOptionsBlockLoading: Boolean,
    val contentOptions: ImmutableList<ContentOption> = ImmutableList(),
    val title: String,
    val subtitle: String,
    val tariffId: String,
    val status: MyTariffStatus,
    val isInactiveState: Boolean = false,
    val priceOptionIcon: String? = null,
    val feature: TariffCard.Feature?
)
