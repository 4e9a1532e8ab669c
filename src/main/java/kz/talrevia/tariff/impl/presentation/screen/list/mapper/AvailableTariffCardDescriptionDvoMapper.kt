/*
 * Converts an optional domain card description into its display model and passes null straight
 * through. Title and subtitle are copied as they are, and resources are wrapped with
 * immutableListOf. The nested services block is converted by AvailableTariffCardServicesDvoMapper,
 * which also turns null into null.
 */
package kz.talrevia.tariff.impl.presentation.screen.list.mapper

import kz.talrevia.tariff.impl.domain.model.AvailableTariffs
import kz.talrevia.tariff.impl.presentation.screen.list.model.AvailableTariffCardDvo
import kz.zalvafen.core.domain.formatter.Mapper
import kz.zalvafen.core.ui.compose.list.immutableListOf

class AvailableTariffCardDescriptionDvoMapper(
    private val availableTariffCardServicesDvoMapper: AvailableTariffCardServicesDvoMapper,
) : Mapper<AvailableTariffs.Card.Description?, AvailableTariffCardDvo.Description?>() {

    override fun map(from: AvailableTariffs.Card.Description?): AvailableTariffCardDvo.Description? {
        if (from != null) {
            return AvailableTariffCardDvo.Description(
                title = from.title,
                subtitle = from.subtitle,
                resources = immutableListOf(from.resources),
                services = availableTariffCardServicesDvoMapper.map(from.services)
            )
        } else {
            // A card without a description keeps description null in its display card.
            return null
        }
    }

}
