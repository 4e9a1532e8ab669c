/*
 * Fetches the identification FAQ from the remote data source and maps its payload into the domain
 * model, with no caching or error handling, so failures reach the caller.
 */
package kz.zalvafen.identification.impl.data.repository

import kz.zalvafen.identification.impl.data.mapper.IdentificationFaqApiModelMapper
import kz.zalvafen.identification.impl.data.source.remote.IdentityDataSource
import kz.zalvafen.identification.impl.domain.model.IdentificationFaq
import kz.zalvafen.identification.impl.domain.repository.IdentificationFaqRepository

internal class DefaultIdentificationFaqRepository(
    private val dataSource: IdentityDataSource,
    private val identificationFaqApiModelMapper: IdentificationFaqApiModelMapper,
) : IdentificationFaqRepository {

    override suspend fun getIdentificationFaq(): IdentificationFaq {
        // Only the envelope's data field reaches the mapper.
        return identificationFaqApiModelMapper.map(dataSource.getIdentificationFaq().data)
    }
}
