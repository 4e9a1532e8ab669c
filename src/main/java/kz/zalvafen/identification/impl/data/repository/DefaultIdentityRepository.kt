/*
 * Resolves an identity for a provider code through the remote source and maps the payload into the
 * domain model; exceptions other than HttpException pass through unchanged.
 */
package kz.zalvafen.identification.impl.data.repository

import kz.zalvafen.identification.api.domain.model.Identity
import kz.zalvafen.identification.api.domain.repository.IdentityRepository
import kz.zalvafen.identification.impl.data.mapper.IdentityApiResponseMapper
import kz.zalvafen.identification.impl.data.source.remote.IdentityDataSource
import retrofit2.HttpException

internal class DefaultIdentityRepository(
    private val dataSource: IdentityDataSource,
    private val identityApiResponseMapper: IdentityApiResponseMapper,
) : IdentityRepository {
    override suspend fun identify(providerCode: String): Identity? {
        val model = try {
            dataSource.identify(providerCode = providerCode)
        } catch (e: HttpException) {
            // A bad request is propagated; any other HTTP error means no identity
            if (e.code() == 400) throw e
            null
        }
        // Yields null after a non-400 HTTP error or when the envelope's data is null; the mapper
        // sees only non-null payloads.
        return model?.data?.let(identityApiResponseMapper::map)
    }
}
