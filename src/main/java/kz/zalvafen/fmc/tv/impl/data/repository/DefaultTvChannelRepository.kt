/*
 * Fetches the TV channel for a service code from the network source and maps it into a
 * ServiceChannel.
 */
package kz.zalvafen.fmc.tv.impl.data.repository

import kz.zalvafen.fmc.tv.impl.domain.model.ServiceChannel
import kz.zalvafen.fmc.tv.impl.data.mapper.ServiceChannelApiModelMapper
import kz.zalvafen.fmc.tv.impl.data.source.remote.FwaTvNetworkDataSource
import kz.zalvafen.fmc.tv.impl.domain.repository.TvChannelRepository

class DefaultTvChannelRepository(
    private val fwaTvNetworkDataSource: FwaTvNetworkDataSource,
    private val serviceChannelApiModelMapper: ServiceChannelApiModelMapper,
) : TvChannelRepository {
    /**
     * The whole response is passed to the mapper, not a data field as in the other TV repository.
     */
    override suspend fun getTvChannel(serviceCode: String): ServiceChannel =
        fwaTvNetworkDataSource.getTvChannel(serviceCode)
            .let { serviceChannelApiModelMapper.map(it) }
}
