/*
 * Picks the first CartType entry whose type equals the API model's type, and returns UNKNOWN when
 * no entry matches.
 */
package kz.zalvafen.eshop.data.mapper.cart

import kz.zalvafen.core.domain.formatter.Mapper
import kz.zalvafen.eshop.data.model.cart.CartTypeApiModel
import kz.zalvafen.eshop.domain.model.cart.CartType

class CartTypeApiModelMapper : Mapper<CartTypeApiModel?, CartType>() {
    override fun map(from: CartTypeApiModel?): CartType {
        return CartType.entries.firstOrNull { it.type == from?.type } ?: CartType.UNKNOWN
    }
}
