/*
 * Fetches the conditions of one service in a given status from the network data source and turns
 * the returned API model into the domain ServiceConditions via the mapper, keeping no state
 * between calls.
 */
package kz.talrevia.service.impl.data.repository

import kz.talrevia.service.api.domain.model.ServiceConditions
import kz.talrevia.service.api.domain.repository.ServiceConditionsRepository
import kz.talrevia.service.impl.data.mapper.ServiceConditionsApiModelMapper
import kz.talrevia.service.impl.data.source.remote.ServiceConditionsNetworkDataSource

internal class DefaultServiceConditionsRepository constructor(
    private val serviceConditionsNetworkDataSource: ServiceConditionsNetworkDataSource,
    private val serviceConditionsApiModelMapper: ServiceConditionsApiModelMapper,
) : ServiceConditionsRepository {

    /**
     * Errors from the network call or from the mapper reach the caller unchanged, because nothing
     * here catches them.
     */
    override suspend fun getServiceConditionsByIdAndStatus(
        serviceId: String,
        status: String
    ): ServiceConditions =
        serviceConditionsApiModelMapper.map(
            serviceConditionsNetworkDataSource
                .getServiceConditionsByIdAndStatus(
                    serviceId, status
                )
        )
}
