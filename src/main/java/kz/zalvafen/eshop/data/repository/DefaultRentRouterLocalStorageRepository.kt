/*
 * Gives access to the rent-router values kept on the device: the order id, payment type, user
 * phone and shipping type. Each save and get is forwarded straight to the local data source.
 * Nothing is cached or converted here, so each getter returns whatever the data source holds at
 * the time of the call.
 */
package kz.zalvafen.eshop.data.repository

import kz.zalvafen.eshop.data.source.local.RentRouterLocalDataSource
import kz.zalvafen.eshop.domain.repository.RentRouterLocalStorageRepository

internal class DefaultRentRouterLocalStorageRepository(
    private val rentRouterLocalDataSource: RentRouterLocalDataSource
) : RentRouterLocalStorageRepository {

    override fun saveOrderId(orderId: Long) {
        rentRouterLocalDataSource.saveOrderId(orderId)
    }

    override fun getOrderId(): Long =
        rentRouterLocalDataSource.getOrderId()

    override fun savePaymentType(paymentType: String) {
        rentRouterLocalDataSource.savePaymentType(paymentType)
    }

    override fun getPaymentType(): String =
        rentRouterLocalDataSource.getPaymentType()

    override fun saveUserPhone(phone: String) {
        rentRouterLocalDataSource.saveUserPhone(phone)
    }

    override fun getUserPhone(): String =
        rentRouterLocalDataSource.getUserPhone()

    override fun saveShippingType(shippingType: String) {
        rentRouterLocalDataSource.saveShippingType(shippingType)
    }

    override fun getShippingType(): String =
        rentRouterLocalDataSource.getShippingType()
}
