/*
 * Declares suspending reads of the services in a category, a search by text query, and the detail
 * entries of one service, which come back as a list.
 */
package kz.zalvafen.service.impl.domain.repository

import kz.zalvafen.service.impl.domain.model.ServiceDetail
import kz.zalvafen.service.impl.domain.model.ServiceSearch
import kz.zalvafen.service.impl.domain.model.Services

interface ServiceRepository {
    suspend fun getServices(categoryId: String): Services

    suspend fun getServiceSearch(query: String): ServiceSearch

    suspend fun getServiceDetails(serviceId: String): List<ServiceDetail>
}
