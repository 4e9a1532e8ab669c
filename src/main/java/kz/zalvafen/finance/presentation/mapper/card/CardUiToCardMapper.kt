/*
 * Converts a presentation CardUi back into a domain Card by copying the same three fields
 * unchanged, so a round trip through both card mappers yields equal values.
 */
package kz.zalvafen.finance.presentation.mapper.card

import kz.zalvafen.core.domain.formatter.Mapper
import kz.zalvafen.finance.domain.model.auto_refill.Card
import kz.zalvafen.finance.presentation.model.refill.CardUi

class CardUiToCardMapper: Mapper<CardUi, Card>() {

    override fun map(from: CardUi): Card {
        return with(from) {
            Card(
                id = id,
                cardMask = cardMask,
                imageLink = imageLink
            )
        }
    }
}
