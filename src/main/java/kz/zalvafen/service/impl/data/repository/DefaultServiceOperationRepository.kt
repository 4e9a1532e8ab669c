/*
 * Connects, disconnects or reconnects one service on the current subscriber number, then maps the
 * response data into a ServiceConnection. Each operation type goes to its own call on the network
 * data source. Any throwable raised by the network call or by the mapper goes to the error
 * handler, and the exception it returns is the one thrown to the caller.
 */
package kz.zalvafen.service.impl.data.repository

import kz.zalvafen.core.domain.repository.UserSessionRepository
import kz.zalvafen.service.api.domain.model.ServiceOperationType
import kz.zalvafen.service.impl.data.error.ServiceResponseErrorHandler
import kz.zalvafen.service.impl.data.mapper.ServiceConnectionApiModelMapper
import kz.zalvafen.service.impl.data.source.remote.ServiceOperationNetworkDataSource
import kz.zalvafen.service.impl.domain.model.ServiceConnection
import kz.zalvafen.service.impl.domain.repository.ServiceOperationRepository

internal class DefaultServiceOperationRepository(
    private val serviceOperationNetworkDataSource: ServiceOperationNetworkDataSource,
    private val userSessionRepository: UserSessionRepository,
    private val serviceResponseErrorHandler: ServiceResponseErrorHandler,
    private val serviceConnectionApiModelMapper: ServiceConnectionApiModelMapper,
) : ServiceOperationRepository {

    override suspend fun requestServiceOperation(
        serviceId: String,
        operationType: ServiceOperationType,
    ): ServiceConnection {
        // The number is read outside the try block, so a failure here reaches the caller unchanged
        // and does not go through the error handler.
        val msisdnNumber = userSessionRepository.getMsisdnNumber()
        return try {
            // The when is used as an expression, so it must cover every operation type. A new type
            // will not compile until it gets its own branch here.
            val response = when (operationType) {
                ServiceOperationType.Connect -> {
                    serviceOperationNetworkDataSource.plugService(
                        serviceId = serviceId,
                        msisdn = msisdnNumber,
                    )
                }

                ServiceOperationType.Disconnect -> {
                    serviceOperationNetworkDataSource.unplugService(
                        serviceId = serviceId,
                        msisdn = msisdnNumber,
                    )
                }

                ServiceOperationType.Reconnect -> {
                    serviceOperationNetworkDataSource.reconnectService(
                        serviceId = serviceId,
                        msisdn = msisdnNumber,
                    )
                }
            }
            // A null response or null data is passed on to the mapper as null. Mapping runs inside
            // the try, so mapper failures are converted as well.
            serviceConnectionApiModelMapper.map(response?.data)
        } catch (throwable: Throwable) {
            // The handler returns an exception rather than throwing one, so this throw decides
            // what the caller sees.
            throw serviceResponseErrorHandler.handle(throwable)
        }
    }
}
