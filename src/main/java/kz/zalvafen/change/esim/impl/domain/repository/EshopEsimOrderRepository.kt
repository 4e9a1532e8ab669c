/*
 * Contract for reading an eSIM order's status by phone number and creating an order.
 */
package kz.zalvafen.change.esim.impl.domain.repository

import kz.zalvafen.change.esim.impl.domain.model.EsimOrder

interface EshopEsimOrderRepository {
    suspend fun getEsimOrderStatus(phoneNumber: String): EsimOrder

    suspend fun createEsimOrder(phoneNumber: String)
}
