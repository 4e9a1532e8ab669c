/*
 * Loads trust options from the network data source and hands the response's data field to the
 * mapper, which returns the domain response.
 */
package kz.zalvafen.trustoptions.impl.data.repository

import kz.zalvafen.trustoptions.impl.data.mapper.TrustOptionsResponseApiModelMapper
import kz.zalvafen.trustoptions.impl.data.source.remote.TrustOptionsNetworkDataSource
import kz.zalvafen.trustoptions.impl.domain.model.TrustOptionsResponse
import kz.zalvafen.trustoptions.impl.domain.repository.TrustOptionsRepository

internal class DefaultTrustOptionsRepository(
    private val dataSource: TrustOptionsNetworkDataSource,
    private val trustOptionsResponseApiModelMapper: TrustOptionsResponseApiModelMapper
): TrustOptionsRepository {

    override suspend fun getTrustOptions(): TrustOptionsResponse {
        val response = dataSource.getTrustOptions()
        // If the response or its data is null, the mapper still returns an empty response. Nothing
        // here catches errors, so any exception from the data source reaches the caller.
        return trustOptionsResponseApiModelMapper.map(response?.data)
    }
}
