/*
 * Fetches the country data from the network source and passes the response's data through the
 * mapper. The discount flag is forwarded unchanged. Nothing is caught here, so exceptions from the
 * source reach the caller.
 */
package kz.zalvafen.international.calls.impl.data.repository

import kz.zalvafen.international.calls.impl.data.mapper.IntCallsApiModelMapper
import kz.zalvafen.international.calls.impl.data.source.remote.IntCallsNetworkDataSource
import kz.zalvafen.international.calls.impl.domain.model.IntCalls
import kz.zalvafen.international.calls.impl.domain.repository.IntCallsRepository

internal class DefaultIntCallsRepository(
    private val intCallsNetworkDataSource: IntCallsNetworkDataSource,
    private val intCallsApiModelMapper: IntCallsApiModelMapper
) : IntCallsRepository {

    override suspend fun getIntCallsCountries(isDiscounted: Boolean): IntCalls? {
        val intCallsApiModel = intCallsNetworkDataSource.getIntCallsCountries(
            isDiscounted = isDiscounted
        )
        // If data is null, map returns null, so callers must handle a null result.
        return intCallsApiModelMapper.map(intCallsApiModel.data)
    }
}
