/*
 * Reconnects the current subscriber's tariff and returns the resulting success page. It reads the
 * MSISDN from the user session, sends it in a reconnection request through the network data
 * source, and hands the response's data to the success mapper. Any exception from these steps is
 * passed to apiErrorHandler, and the error it returns is thrown.
 */
package kz.talrevia.tariff.impl.data.repository

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import kz.talrevia.core.api.ApiErrorHandler
import kz.talrevia.tariff.impl.data.mapper.success.TariffSuccessApiModelMapper
import kz.talrevia.tariff.impl.data.model.TariffReconnectionApiModelRequest
import kz.talrevia.tariff.impl.data.source.remote.TariffReconnectionNetworkDataSource
import kz.talrevia.tariff.impl.domain.model.success.TariffSuccessPage
import kz.talrevia.tariff.impl.domain.repository.TariffReconnectionRepository
import kz.zalvafen.core.domain.repository.UserSessionRepository

internal class DefaultTariffReconnectionRepository(
    private val tariffReconnectionNetworkDataSource: TariffReconnectionNetworkDataSource,
    private val apiErrorHandler: ApiErrorHandler,
    private val ioDispatcher: CoroutineDispatcher,
    private val userSessionRepository: UserSessionRepository,
    private val tariffSuccessApiModelMapper: TariffSuccessApiModelMapper
) : TariffReconnectionRepository {

    override suspend fun reconnect(): TariffSuccessPage {
        return runCatching {
            // The request is built inside this block, so both the session lookup and the network
            // call run on ioDispatcher.
            withContext(ioDispatcher) {
                // If the data source returns null or the response has no data, null reaches the
                // mapper, which then decides the result.
                tariffSuccessApiModelMapper.map(
                    tariffReconnectionNetworkDataSource.reconnect(
                        TariffReconnectionApiModelRequest(userSessionRepository.getMsisdnNumber())
                    )?.data
                )
            }
        }
            .getOrElse { throw apiErrorHandler.handle(it) }
    }
}
