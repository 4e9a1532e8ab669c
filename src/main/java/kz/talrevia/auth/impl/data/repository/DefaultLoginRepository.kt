/*
 * Implements LoginRepository by fetching the client status from the network source and mapping the
 * returned API model to the domain ClientStatus.
 */
package kz.talrevia.auth.impl.data.repository

import kz.talrevia.auth.impl.data.mapper.ClientStatusApiModelMapper
import kz.talrevia.auth.impl.data.source.LoginNetworkDataSource
import kz.zalvafen.auth.api.domain.model.ClientStatus
import kz.zalvafen.auth.api.domain.repository.LoginRepository

internal class DefaultLoginRepository(
    private val loginNetworkDataSource: LoginNetworkDataSource,
    private val clientStatusApiModelMapper: ClientStatusApiModelMapper,
) : LoginRepository {

    /**
     * Exceptions from the request reach the caller unchanged, and the mapper runs only on a
     * successful response.
     */
    override suspend fun getClientStatus(msisdn: String): ClientStatus = loginNetworkDataSource
        .getClientStatus(msisdn)
        .let(clientStatusApiModelMapper::map)
}
