/*
 * Repository that forwards reads, additions and deletions of blacklist domains to the network data
 * source, and turns the replies into domain models or plain message strings. getDomains sends the
 * raw response through the mapper. addDomain wraps its arguments in a request object, while
 * deleteDomain passes them directly.
 */
package kz.talrevia.tumar.impl.data.repository

import kz.talrevia.core.api.model.MessageApiModel
import kz.talrevia.tumar.impl.data.mapper.blacklist.TumarBlacklistApiModelMapper
import kz.talrevia.tumar.impl.data.model.banner.TumarBlacklistDomainActionApiModelRequest
import kz.talrevia.tumar.impl.data.source.blacklist.TumarBlacklistNetworkDataSource
import kz.talrevia.tumar.impl.domain.model.blacklist.TumarBlacklistDomains
import kz.talrevia.tumar.impl.domain.repository.TumarBlacklistRepository

internal class DefaultBlacklistRepository(
    private val dataSource: TumarBlacklistNetworkDataSource,
    private val tumarBlacklistDomainMapper: TumarBlacklistApiModelMapper
) : TumarBlacklistRepository {

    override suspend fun getDomains(listType: String): TumarBlacklistDomains {
        val response = dataSource.getDomains(listType)
        return tumarBlacklistDomainMapper.map(response)
    }

    override suspend fun addDomain(listType: String, domain: String): String {
        val request = TumarBlacklistDomainActionApiModelRequest(listType, domain)
        val response = dataSource.addDomain(request)
        // The payload is cast to a nullable MessageApiModel. A null payload or a null message
        // yields an empty string, but a non-null payload of another type makes the cast throw.
        return (response.data as MessageApiModel?)?.message ?: ""
    }

    override suspend fun deleteDomain(listType: String, domain: String): String {
        val response = dataSource.deleteDomain(listType, domain)
        // Uses the same cast and empty-string fallback as addDomain.
        return (response.data as MessageApiModel?)?.message ?: ""
    }
}
