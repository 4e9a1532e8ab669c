/*
 * Declares suspending service-refill calls. Sections and single services, fetched by Int id, come
 * back nullable. A service is connected to a card id, and a refill is deleted by String id, which
 * returns a String.
 */
package kz.zalvafen.mfs.finance.impl.domain.repository

import kz.zalvafen.mfs.finance.impl.domain.model.refill.service.ConnectServiceRefillResponse
import kz.zalvafen.mfs.finance.impl.domain.model.refill.service.ServiceRefill
import kz.zalvafen.mfs.finance.impl.domain.model.refill.service.ServiceRefillSections

interface ServiceRefillRepository {

    suspend fun getServiceRefillSections(): ServiceRefillSections?

    suspend fun getService(serviceId: Int): ServiceRefill?

    suspend fun connectRefill(serviceId: Int, cardId: String): ConnectServiceRefillResponse

    suspend fun deleteRefill(refillId: String): String
}
