/*
 * Builds a RefillUi from a domain Refill, copying identifiers and settings as they are and
 * delegating the card to the injected CardToCardUiMapper.
 */
package kz.zalvafen.mfs.finance.impl.presentation.mapper.refill

import kz.zalvafen.core.domain.formatter.Mapper
import kz.zalvafen.mfs.common.presentation.mapper.card.CardToCardUiMapper
import kz.zalvafen.mfs.finance.impl.domain.model.refill.Refill
import kz.zalvafen.mfs.finance.impl.presentation.model.refill.RefillUi

class RefillUiMapper(
    private val cardUiMapper: CardToCardUiMapper,
) : Mapper<Refill, RefillUi>() {
    override fun map(from: Refill): RefillUi {
        // The amount becomes text through toString here, so RefillUiToRefillItemMapper later
        // formats this string rather than a number.
        return RefillUi(
            id = from.id,
            phone = from.phone,
            title = from.title,
            amount = from.amount.toString(),
            type = from.type,
            card = cardUiMapper.map(from.card),
            threshold = from.threshold,
            interval = from.interval
        )
    }
}
