/*
 * Suspending call that creates an order for a cart, returning a Long.
 */
package kz.zalvafen.mobile.number.api.domain.repository

import kz.zalvafen.mobile.number.api.domain.model.MobileNumbersOrder

interface MobileNumbersRepository {
    suspend fun createOrder(
        cartId: Int,
        mobileNumbersOrder: MobileNumbersOrder,
    ): Long
}
