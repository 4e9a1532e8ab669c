/*
 * Fetches e-shop order responses from the orders network source and turns each response's data
 * payload into a domain model, using a separate mapper for each order kind. It also keeps a user
 * identifier in local storage. The order lookups suspend on network calls. The user id methods are
 * synchronous and touch only local storage, so an id made by createUserId is visible to getUserId
 * only after that call.
 */
package kz.zalvafen.eshop.data.repository

import java.util.UUID
import kz.zalvafen.eshop.data.mapper.order.MnpOrderDetailsApiModelMapper
import kz.zalvafen.eshop.data.mapper.order.MobileNumberSaleOrderDetailsApiModelMapper
import kz.zalvafen.eshop.data.mapper.order.OrderApiModelMapper
import kz.zalvafen.eshop.data.mapper.order.ShopOrderDetailsApiModelMapper
import kz.zalvafen.eshop.data.source.EshopOrdersNetworkDataSource
import kz.zalvafen.eshop.domain.model.order.MnpOrderDetailsData
import kz.zalvafen.eshop.domain.model.order.MobileNumberSaleOrderDetailsData
import kz.zalvafen.eshop.domain.model.order.OrderData
import kz.zalvafen.eshop.domain.model.order.ShopOrderDetailsData
import kz.zalvafen.eshop.domain.repository.EshopOrderRepository
import kz.zalvafen.libraries.common.domain.repository.EshopLocalStorageRepository

internal class DefaultEshopOrderRepository(
    private val eshopNetworkDataSource: EshopOrdersNetworkDataSource,
    private val eshopLocalStorageRepository: EshopLocalStorageRepository,
    private val shopOrderDetailsApiModelMapper: ShopOrderDetailsApiModelMapper,
    private val mnpOrderDetailsApiModelMapper: MnpOrderDetailsApiModelMapper,
    private val mobileNumberSaleOrderDetailsApiModelMapper: MobileNumberSaleOrderDetailsApiModelMapper,
    private val orderApiModelMapper: OrderApiModelMapper,
) : EshopOrderRepository {

    override suspend fun getShopOrderDetails(orderId: Long): ShopOrderDetailsData {
        // If the response data is null, let is skipped and the trailing !! throws
        // NullPointerException; the mnp and number-sale lookups below work the same way.
        return eshopNetworkDataSource.getShopOrderDetails(orderId).data?.let {
            shopOrderDetailsApiModelMapper.map(it)
        }!!
    }

    override suspend fun getMnpOrderDetails(orderId: Long): MnpOrderDetailsData {
        return eshopNetworkDataSource.getMnpOrderDetails(orderId).data?.let {
            mnpOrderDetailsApiModelMapper.map(it)
        }!!
    }

    override suspend fun getMobileNumberSaleOrderDetails(orderId: Long):
            MobileNumberSaleOrderDetailsData {
        return eshopNetworkDataSource.getMobileNumberSaleOrderDetails(orderId).data?.let {
            mobileNumberSaleOrderDetailsApiModelMapper.map(it)
        }!!
    }

    override suspend fun getOrderListByUserId(userId: String): List<OrderData> {
        val response = eshopNetworkDataSource.getOrderListByUserId(userId)
        // A null data or null items list gives an empty list, and null entries are dropped, so
        // three items with one null map to two orders.
        return response.data?.items?.mapNotNull {
            it?.let { orderApiModelMapper.map(it) }
        }.orEmpty()
    }

    override fun getUserId(): String? {
        return eshopLocalStorageRepository.getUserId()
    }

    override fun createUserId() {
        // A random UUID is stored only when no id exists or the stored one is empty, so repeated
        // calls keep the first id.
        if (getUserId().isNullOrEmpty()) {
            eshopLocalStorageRepository.saveUserId(UUID.randomUUID().toString())
        }
    }
}
