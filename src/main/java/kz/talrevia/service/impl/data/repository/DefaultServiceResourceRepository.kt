/*
 * Fetches the resource details of one service, filtered by status and type, from the network data
 * source and converts the API model into the domain ServiceResourceDetails through the mapper. No
 * caching or error translation happens here.
 */
package kz.talrevia.service.impl.data.repository

import kz.talrevia.service.api.domain.model.ServiceResourceDetails
import kz.talrevia.service.api.domain.repository.ServiceResourceRepository
import kz.talrevia.service.impl.data.mapper.ServiceResourceDetailsApiModelMapper
import kz.talrevia.service.impl.data.source.remote.ServiceResourceNetworkDataSource

internal class DefaultServiceResourceRepository constructor(
    private val serviceResourceNetworkDataSource: ServiceResourceNetworkDataSource,
    private val serviceResourceDetailsApiModelMapper: ServiceResourceDetailsApiModelMapper,
) : ServiceResourceRepository {

    /**
     * The three arguments are passed to the data source in the same order they arrive, and any
     * exception from the call or from mapping reaches the caller unchanged.
     */
    override suspend fun getResourceDetailsByStatusAndType(
        serviceId: String,
        status: String,
        type: String
    ): ServiceResourceDetails =
        serviceResourceDetailsApiModelMapper.map(
            serviceResourceNetworkDataSource
                .getResourceDetailsByStatusAndType(
                    serviceId,
                    status,
                    type
                )
        )
}
