/*
 * Converts a domain Card into the presentation CardUi by copying the id, card mask and image link
 * field for field, with no formatting or checks.
 */
package kz.zalvafen.finance.presentation.mapper.card

import kz.zalvafen.core.domain.formatter.Mapper
import kz.zalvafen.finance.domain.model.auto_refill.Card
import kz.zalvafen.finance.presentation.model.refill.CardUi

class CardToCardUiMapper: Mapper<Card, CardUi>() {

    override fun map(from: Card): CardUi {
        return with(from) {
            CardUi(
                id = id,
                cardMask = cardMask,
                imageLink = imageLink
            )
        }
    }
}
