/*
 * Loads service details, a category's services and search results from ServiceNetworkDataSource,
 * then maps each response to a domain model with its own mapper. Only the detail lookup sends
 * failures through ServiceResponseErrorHandler.
 */
package kz.zalvafen.service.impl.data.repository

import kz.zalvafen.core.domain.util.ext.empty
import kz.zalvafen.service.impl.data.error.ServiceResponseErrorHandler
import kz.zalvafen.service.impl.data.mapper.ServiceDetailApiModelMapper
import kz.zalvafen.service.impl.data.mapper.ServiceSearchApiModelMapper
import kz.zalvafen.service.impl.data.mapper.ServicesApiModelMapper
import kz.zalvafen.service.impl.data.source.remote.ServiceNetworkDataSource
import kz.zalvafen.service.impl.domain.model.ServiceDetail
import kz.zalvafen.service.impl.domain.model.ServiceSearch
import kz.zalvafen.service.impl.domain.model.Services
import kz.zalvafen.service.impl.domain.repository.ServiceRepository

internal class DefaultServiceRepository(
    private val serviceNetworkDataSource: ServiceNetworkDataSource,
    private val serviceResponseErrorHandler: ServiceResponseErrorHandler,
    private val serviceDetailApiModelMapper: ServiceDetailApiModelMapper,
    private val servicesApiModelMapper: ServicesApiModelMapper,
    private val serviceSearchApiModelMapper: ServiceSearchApiModelMapper
) : ServiceRepository {

    /**
     * Network and mapping failures are caught separately, and both rethrow whatever the handler
     * returns. A null body reaches the mapper as null data.
     */
    override suspend fun getServiceDetails(serviceId: String): List<ServiceDetail> {
        val model = try {
            serviceNetworkDataSource.getServiceDetail(serviceId)
        } catch (t: Throwable) {
            throw serviceResponseErrorHandler.handle(t)
        }
        return try {
            serviceDetailApiModelMapper.map(model?.data)
        } catch (t: Throwable) {
            throw serviceResponseErrorHandler.handle(t)
        }
    }

    override suspend fun getServices(categoryId: String): Services {
        // Exceptions here reach the caller unhandled. A null body is still passed to the mapper as
        // null data.
        val model = serviceNetworkDataSource.getServices(categoryId = categoryId)
        return servicesApiModelMapper.map(model?.data)
    }

    override suspend fun getServiceSearch(query: String): ServiceSearch {
        // countryCode is always String.empty and never a caller value. The non-nullable response
        // is mapped whole, not through a data field.
        val model = serviceNetworkDataSource.getServiceSearch(query = query, countryCode = String.empty)
        return serviceSearchApiModelMapper.map(model)
    }
}
