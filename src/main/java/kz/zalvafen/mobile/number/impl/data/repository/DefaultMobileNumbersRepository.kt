/*
 * Creates a mobile-numbers order on the server: the domain order is mapped to its API model, sent
 * with the cart ID, and the new order ID is read from the response.
 */
package kz.zalvafen.mobile.number.impl.data.repository

import kz.zalvafen.mobile.number.api.domain.model.MobileNumbersOrder
import kz.zalvafen.mobile.number.api.domain.repository.MobileNumbersRepository
import kz.zalvafen.mobile.number.impl.data.mapper.MobileNumbersOrderRequestApiModelMapper
import kz.zalvafen.mobile.number.impl.data.source.remote.MobileNumberNetworkDataSource

class DefaultMobileNumbersRepository(
    private val mobileNumberNetworkDataSource: MobileNumberNetworkDataSource,
    private val mobileNumbersOrderRequestApiModelMapper: MobileNumbersOrderRequestApiModelMapper
) : MobileNumbersRepository {

    /**
     * Mapping runs before the network call, so a failure in the mapper sends nothing.
     */
    override suspend fun createOrder(cartId: Int, mobileNumbersOrder: MobileNumbersOrder): Long {
        val apiModel = mobileNumbersOrderRequestApiModelMapper.map(mobileNumbersOrder)
        return mobileNumberNetworkDataSource.createMobileNumbersOrder(cartId, apiModel).orderId
    }

}
