/*
 * Turns a CardUi from a screen back into a domain Card, copying the same three fields, unchanged,
 * that CardToCardUiMapper copies out.
 */
package kz.zalvafen.mfs.common.presentation.mapper.card

import kz.zalvafen.core.domain.formatter.Mapper
import kz.zalvafen.mfs.common.domain.model.card.Card
import kz.zalvafen.mfs.common.presentation.model.card.CardUi

class CardUiToCardMapper : Mapper<CardUi, Card>() {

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
