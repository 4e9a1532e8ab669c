/*
 * Carries out connect, disconnect and reconnect requests for a service on behalf of the current
 * user, whose number is read from the session repository on every call. Each method sends the
 * network call, maps the response into the domain ServiceConnection and routes any failure through
 * the shared API error handler. The three methods differ only in how they build the request and
 * how they unwrap the response.
 */
package kz.talrevia.service.impl.data.repository

import kotlinx.coroutines.CoroutineDispatcher
import kz.talrevia.service.api.domain.model.ServiceConnection
import kz.talrevia.service.api.domain.repository.ServiceRepository
import kz.talrevia.service.impl.data.mapper.ServiceApiModelMapper
import kz.talrevia.service.impl.feature.service.data.models.ServiceConnectionApiModelRequest
import kz.talrevia.service.impl.data.source.remote.ServiceNetworkDataSource
import kz.zalvafen.core.domain.repository.UserSessionRepository

internal class DefaultServiceRepository constructor(
    private val serviceNetworkDataSource: ServiceNetworkDataSource,
    private val serviceApiModelMapper: ServiceApiModelMapper,
    private val apiErrorHandler: kz.talrevia.core.api.ApiErrorHandler,
    private val ioDispatcher: CoroutineDispatcher,
    private val userSessionRepository: UserSessionRepository
) : ServiceRepository {

    /**
     * The number is looked up on each call rather than cached, so a session change takes effect on
     * the next request.
     */
    override suspend fun plugService(serviceId: String): ServiceConnection {
        return try {
            // A missing number is replaced by an empty string, so the request is still built and
            // sent instead of failing at this point.
            val msisdnNumber = userSessionRepository.getMsisdnNumber() ?: ""
            val request = ServiceConnectionApiModelRequest(
                serviceId,
                msisdnNumber
            )
            serviceApiModelMapper.map(
                serviceNetworkDataSource
                    .plugService(
                        request
                    )
            )
        } catch (e: Throwable) {
            // Any failure from the session lookup, the network call or the mapper is rethrown as
            // the value returned by apiErrorHandler.handle, not as the original exception.
            throw apiErrorHandler.handle(e)
        }
    }

    override suspend fun unplugService(serviceId: String): ServiceConnection {
        return try {
            // The number is passed to the request exactly as the session returns it.
            val msisdnNumber = userSessionRepository.getMsisdnNumber()
            val request = ServiceConnectionApiModelRequest(
                serviceId,
                msisdnNumber
            )
            serviceApiModelMapper.map(
                serviceNetworkDataSource
                    .unplugService(
                        request
                    )
            )
        } catch (e: Throwable) {
            throw apiErrorHandler.handle(e)
        }
    }

    override suspend fun reconnectService(serviceId: String): ServiceConnection {
        return try {
            val msisdnNumber = userSessionRepository.getMsisdnNumber()
            // Unlike connect and disconnect, reconnect takes the id and number as separate
            // arguments, and its response is a wrapper whose data field holds the model that is
            // mapped.
            serviceNetworkDataSource.reconnectService(
                serviceId,
                msisdnNumber
            ).data.let { serviceApiModel ->
                serviceApiModelMapper.map(
                    serviceApiModel
                )
            }
        } catch (e: Throwable) {
            throw apiErrorHandler.handle(e)
        }
    }

}
