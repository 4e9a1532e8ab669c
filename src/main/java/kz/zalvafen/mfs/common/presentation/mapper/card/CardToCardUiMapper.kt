/*
 * Turns a domain Card into the Parcelable CardUi that screens show, copying its id, masked number
 * and logo link one-to-one, unchanged.
 */
package kz.zalvafen.mfs.common.presentation.mapper.card

import kz.zalvafen.core.domain.formatter.Mapper
import kz.zalvafen.mfs.common.domain.model.card.Card
import kz.zalvafen.mfs.common.presentation.model.card.CardUi

class CardToCardUiMapper : Mapper<Card, CardUi>() {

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
