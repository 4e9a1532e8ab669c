/*
 * Builds domain Cards from a possibly null wrapper, dropping null entries and mapping the rest
 * through CardApiModelMapper. A null wrapper or list gives an empty list, and card payment counts
 * as available only on an explicit true.
 */
package kz.zalvafen.mfs.common.data.mapper

import kz.zalvafen.core.domain.formatter.Mapper
import kz.zalvafen.mfs.common.data.model.CardsWrapperApiModel
import kz.zalvafen.mfs.common.domain.model.card.Cards

internal class CardsWrapperApiModelMapper(
    private val cardApiModelMapper: CardApiModelMapper
) : Mapper<CardsWrapperApiModel?, Cards>() {
    override fun map(from: CardsWrapperApiModel?): Cards {
        return Cards(
            cardList = from?.cardList?.mapNotNull { cardApiModel ->
                cardApiModel?.let { cardApiModelMapper.map(from = it) }
            }.orEmpty(),
            cardPaymentAvailable = from?.cardPaymentAvailable == true
        )
    }
}
