/*
 * Fetches one service's detail from the network source, converts the wrapped response with the
 * mapper, and returns only the mapped result's items, so callers receive domain services rather
 * than API models.
 */
package kz.talrevia.roaming.impl.service.detail.data.repository

import kz.talrevia.roaming.impl.service.detail.data.mapper.ServiceDetailApiModelMapper
import kz.talrevia.roaming.impl.service.detail.data.source.ServiceDetailNetworkDataSource
import kz.talrevia.roaming.impl.service.detail.domain.models.Service
import kz.talrevia.roaming.impl.service.detail.domain.repository.ServiceDetailRepository

internal class DefaultServiceDetailRepository(
    private val serviceDetailNetworkDataSource: ServiceDetailNetworkDataSource,
    private val serviceDetailApiModelMapper: ServiceDetailApiModelMapper
) : ServiceDetailRepository {

    /**
     * No exception is caught here, so network or mapping failures reach the caller unchanged.
     */
    override suspend fun getServiceDetailAndRelated(serviceId: String): List<Service> {
        return serviceDetailNetworkDataSource
            .getServiceDetail(serviceId)
            .let(serviceDetailApiModelMapper::map)
            .items
    }
}
