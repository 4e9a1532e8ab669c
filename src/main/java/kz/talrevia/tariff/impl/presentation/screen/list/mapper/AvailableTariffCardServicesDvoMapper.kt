/*
 * Converts an optional services block of a card description into its display model. The title is
 * kept and the items are wrapped with immutableListOf.
 */
package kz.talrevia.tariff.impl.presentation.screen.list.mapper

import kz.talrevia.tariff.impl.domain.model.AvailableTariffs
import kz.talrevia.tariff.impl.presentation.screen.list.model.AvailableTariffCardDvo
import kz.zalvafen.core.domain.formatter.Mapper
import kz.zalvafen.core.ui.compose.list.immutableListOf

class AvailableTariffCardServicesDvoMapper :
    Mapper<AvailableTariffs.Card.Description.Services?, AvailableTariffCardDvo.Description.Services?>() {

    override fun map(from: AvailableTariffs.Card.Description.Services?): AvailableTariffCardDvo.Description.Services? {
        if (from != null) {
            return AvailableTariffCardDvo.Description.Services(
                title = from.title,
                items = immutableListOf(from.items)
            )
        } else {
            // A description without services keeps services null in its display model.
            return null
        }
    }

}
