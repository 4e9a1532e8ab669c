/*
 * Converts a domain Tip into its display object and returns null when the tip is null. It copies
 * the text and icon URL and resolves the raw type string through BadgeType.getTypeOrDefault.
 */
package kz.zalvafen.nbm.tariff.contract.impl.presentation.mapper

import kz.zalvafen.core.domain.formatter.Mapper
import kz.zalvafen.core.ui.compose.widget.badge.BadgeType
import kz.zalvafen.nbm.tariff.contract.impl.domain.model.Tip
import kz.zalvafen.nbm.tariff.contract.impl.presentation.screen.connect.TipDvo

class TipDvoMapper : Mapper<Tip, TipDvo?>() {

    override fun map(from: Tip?): TipDvo? = from?.let {
        TipDvo(
            text = it.text,
            type = BadgeType.getTypeOrDefault(it.type),
            iconUrl = it.iconUrl
        )
    }
}
