/*
 * Turns an optional digital-cards response into a list of domain DigitalCard objects, one for each
 * API card, in the same order.
 */
package kz.zalvafen.finance.data.mapper.card

import kz.zalvafen.core.domain.formatter.Mapper
import kz.zalvafen.finance.data.model.card.DigitalCardApiModel
import kz.zalvafen.finance.data.model.card.DigitalCardsApiModel
import kz.zalvafen.finance.domain.model.card.DigitalCard

class DigitalCardsApiModelMapper : Mapper<DigitalCardsApiModel?, List<DigitalCard>>() {
    override fun map(from: DigitalCardsApiModel?): List<DigitalCard> {
        // A null model and a null cards list both yield an empty list, never null.
        return from?.cards?.map { toDigitalCard(it) } ?: emptyList()
    }

    /**
     * Each null API field is replaced by an empty string, so DigitalCard never receives null.
     */
    private fun toDigitalCard(digitalCardApiModel: DigitalCardApiModel) = DigitalCard(
        cardId = digitalCardApiModel.cardId ?: "",
        balance = digitalCardApiModel.balance ?: "",
        cardMask = digitalCardApiModel.cardMask ?: "",
        cardIconUrl = digitalCardApiModel.cardIconUrl ?: ""
    )
}
