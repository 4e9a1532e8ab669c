/*
 * Fetches safe details from the remote source and converts the response with its mapper on each
 * call. No result is kept between calls.
 */
package kz.talrevia.tariff.impl.data.repository

import kz.talrevia.tariff.impl.data.mapper.SafeDetailsApiModelMapper
import kz.talrevia.tariff.impl.data.source.remote.SafeNetworkDataSource
import kz.talrevia.tariff.impl.domain.model.SafeDetails
import kz.talrevia.tariff.impl.domain.repository.SafeRepository

internal class DefaultSafeRepository(
    private val safeNetworkDataSource: SafeNetworkDataSource,
    private val safeDetailsApiModelMapper: SafeDetailsApiModelMapper
) : SafeRepository {
    override suspend fun getSafeDetails(): SafeDetails {
        val response = safeNetworkDataSource.getSafeDetails()
        // Whatever the mapper returns or throws reaches the caller directly.
        return safeDetailsApiModelMapper.map(response)
    }
}
