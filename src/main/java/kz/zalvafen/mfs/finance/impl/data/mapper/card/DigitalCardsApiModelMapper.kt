/*
 * Turns a nullable digital-cards payload into a list of domain cards. Each card entry is converted
 * field by field, and its status string is translated into an enum.
 */
package kz.zalvafen.mfs.finance.impl.data.mapper.card

import kz.zalvafen.core.domain.formatter.Mapper
import kz.zalvafen.mfs.finance.impl.data.model.card.DigitalCardApiModel
import kz.zalvafen.mfs.finance.impl.data.model.card.DigitalCardsApiModel
import kz.zalvafen.mfs.finance.impl.domain.model.card.DigitalCard

/**
 * Data api mapper of [DigitalCardsApiModel] to [List] of [DigitalCard].
 */
class DigitalCardsApiModelMapper : Mapper<DigitalCardsApiModel?, List<DigitalCard>>() {

    /**
     * A null payload or a null cards list gives an empty list, not null. Cards keep their response
     * order.
     */
    override fun map(from: DigitalCardsApiModel?): List<DigitalCard> =
        from?.cards?.map { digitalCardApiModel ->
            toDigitalCard(digitalCardApiModel)
        }.orEmpty()

    private fun toDigitalCard(digitalCardApiModel: DigitalCardApiModel): DigitalCard =
        DigitalCard(
            cardId = digitalCardApiModel.cardId.orEmpty(),
            balance = digitalCardApiModel.balance.orEmpty(),
            cardMask = digitalCardApiModel.cardMask.orEmpty(),
            cardIconUrl = digitalCardApiModel.cardIconUrl.orEmpty(),
            status = digitalCardApiModel.status.toStatus()
        )

    /**
     * Matching is exact and case-sensitive, so "active", any other spelling, or a null status all
     * become UNKNOWN.
     */
    private fun String?.toStatus(): DigitalCard.Status =
        when (this) {
            "Active" -> DigitalCard.Status.ACTIVE
            "Blocked" -> DigitalCard.Status.BLOCKED
            else -> DigitalCard.Status.UNKNOWN
        }
}
