/*
 * Converts a card API model into a domain Card, replacing null fields with empty strings and
 * regrouping the card mask into blocks of four.
 */
package kz.zalvafen.mfs.common.data.mapper

import kz.zalvafen.core.domain.formatter.Mapper
import kz.zalvafen.mfs.common.data.model.CardApiModel
import kz.zalvafen.mfs.common.domain.model.card.Card
import kz.zalvafen.mfs.common.presentation.ext.removeSpaces

internal class CardApiModelMapper : Mapper<CardApiModel, Card>() {
    override fun map(from: CardApiModel): Card {
        return Card(
            id = from.id.orEmpty(),
            cardMask = getFormattedCardMask(rawValue = from.cardMask.orEmpty()),
            imageLink = from.imageLink.orEmpty()
        )
    }

    /**
     * Example: "440043...1234" becomes "440043******1234", then chunked(4) yields "4400 43** ****
     * 1234".
     */
    private fun getFormattedCardMask(rawValue: String): String {
        return rawValue.removeSpaces().replace("...", "******").chunked(4).joinToString(" ")
    }
}
