/*
 * Turns a domain tip into a display tip, resolving its raw type into a BadgeType through
 * getTypeOrDefault and copying the text and icon URL. A null input returns null.
 */
package kz.talrevia.tariff.impl.presentation.screen.my.mapper

import kz.talrevia.tariff.impl.domain.model.Tip
import kz.talrevia.tariff.impl.presentation.screen.my.model.TipDvo
import kz.zalvafen.core.domain.formatter.Mapper
import kz.zalvafen.core.ui.compose.widget.badge.BadgeType

class TipDvoMapper : Mapper<Tip, TipDvo>() {
    override fun map(from: Tip?): TipDvo? {
        return from?.let {
            TipDvo(
                text = from.text,
                type = BadgeType.getTypeOrDefault(from.type),
                iconUrl = from.iconUrl
            )
        }
    }
}
