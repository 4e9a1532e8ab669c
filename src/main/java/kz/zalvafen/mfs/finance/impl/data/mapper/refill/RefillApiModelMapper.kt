/*
 * Turns a refill API record into a domain Refill. The nested card is handed to CardApiModelMapper,
 * and absent fields become empty strings, zeros or a default Card().
 */
package kz.zalvafen.mfs.finance.impl.data.mapper.refill

import kz.zalvafen.core.domain.formatter.Mapper
import kz.zalvafen.mfs.common.data.mapper.CardApiModelMapper
import kz.zalvafen.mfs.common.domain.model.card.Card
import kz.zalvafen.mfs.finance.impl.data.model.refill.RefillWrapperApiModel
import kz.zalvafen.mfs.finance.impl.domain.model.refill.Refill
import kz.zalvafen.mfs.finance.impl.domain.model.refill.RefillType

internal class RefillApiModelMapper(
    private val cardApiModelMapper: CardApiModelMapper
) : Mapper<RefillWrapperApiModel.RefillApiModel, Refill>() {
    override fun map(from: RefillWrapperApiModel.RefillApiModel): Refill {
        return Refill(
            id = from.id.orEmpty(),
            title = from.title.orEmpty(),
            phone = from.phone.orEmpty(),
            card = from.card?.let { cardApiModelMapper.map(it) } ?: Card(),
            amount = from.amount ?: 0.0,
            type = getRefillTypeByName(from.type),
            threshold = from.threshold ?: 0,
            interval = from.interval ?: 0
        )
    }

    /**
     * Matches the raw string against enum constant names exactly and case-sensitively. A null,
     * unknown or differently cased value such as "balance" falls back to UNKNOWN instead of
     * throwing as valueOf would.
     */
    private fun getRefillTypeByName(type: String?): RefillType {
        return RefillType.entries.find { it.name == type } ?: RefillType.UNKNOWN
    }
}
