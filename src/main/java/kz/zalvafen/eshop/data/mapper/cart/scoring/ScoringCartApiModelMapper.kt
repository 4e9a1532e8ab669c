/*
 * Converts a possibly null scoring-cart response into a ScoringCart with no null fields: a missing
 * field, or a null response, becomes 0 for numbers and an empty string for text.
 */
package kz.zalvafen.eshop.data.mapper.cart.scoring

import kz.zalvafen.core.domain.formatter.Mapper
import kz.zalvafen.eshop.data.model.cart.ScoringCartApiModel
import kz.zalvafen.eshop.domain.model.cart.scoring.ScoringCart

class ScoringCartApiModelMapper : Mapper<ScoringCartApiModel?, ScoringCart>() {

    override fun map(from: ScoringCartApiModel?) = ScoringCart(
        basketId = from?.basketId ?: 0,
        productGuid = from?.productGuid ?: "",
        productId = from?.productId ?: 0,
        purchaseType = from?.purchaseType ?: "",
        tariffId = from?.tariffId ?: 0,
        tariffName = from?.tariffName ?: ""
    )
}
