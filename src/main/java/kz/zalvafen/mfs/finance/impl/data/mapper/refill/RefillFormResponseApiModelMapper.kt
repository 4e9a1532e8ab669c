/*
 * Turns the server's confirmation of a refill form into a domain RefillFormResponse. It keeps only
 * the mask of the nested card, defaults a missing amount to 0.0 and defaults missing text to
 * empty.
 */
package kz.zalvafen.mfs.finance.impl.data.mapper.refill

import kz.zalvafen.core.domain.formatter.Mapper
import kz.zalvafen.mfs.finance.impl.data.model.refill.RefillFormResponseApiModel
import kz.zalvafen.mfs.finance.impl.domain.model.refill.RefillFormResponse

internal class RefillFormResponseApiModelMapper : Mapper<RefillFormResponseApiModel, RefillFormResponse>() {
    override fun map(from: RefillFormResponseApiModel): RefillFormResponse {
        return RefillFormResponse(
            amount = from.amount ?: 0.0,
            cardMask = from.card?.cardMask.orEmpty(),
            phone = from.phone.orEmpty()
        )
    }
}
