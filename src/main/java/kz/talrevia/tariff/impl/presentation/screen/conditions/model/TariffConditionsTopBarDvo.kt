/*
 * Holds the text and styling data for the top bar: its title, its content color as a hex string
 * and a banner URL. Each defaults to String.empty.
 */
package kz.talrevia.tariff.impl.presentation.screen.conditions.model

import kz.zalvafen.core.domain.util.ext.empty

data class TariffConditionsTopBarDvo(
    val title: String = String.empty,
    val contentColorHex: String = String.empty,
    val bannerUrl: String = String.empty,
)
