/*
 * Repository that fetches the services for one code from the network source and turns the raw
 * reply into the domain model through the mapper.
 */
package kz.zalvafen.fmc.service.impl.data.repository

import kz.zalvafen.fmc.service.impl.data.mapper.FwaServicesByCodeApiModelMapper
import kz.zalvafen.fmc.service.impl.data.source.remote.FwaServicesNetworkDataSource
import kz.zalvafen.fmc.service.impl.domain.model.FwaServicesByCode
import kz.zalvafen.fmc.service.impl.domain.repository.FwaServicesByCodeRepository

internal class DefaultFwaServicesByCodeRepository(
    private val source: FwaServicesNetworkDataSource,
    private val mapper: FwaServicesByCodeApiModelMapper
) : FwaServicesByCodeRepository {

    /**
     * Any exception from the network call propagates unchanged, and no dispatcher switch happens
     * here.
     */
    override suspend fun getFwaServicesByCode(
        serviceCode: String
    ): FwaServicesByCode = mapper.map(
        source.getFwaServicesByServiceCode(serviceCode)
    )
}
