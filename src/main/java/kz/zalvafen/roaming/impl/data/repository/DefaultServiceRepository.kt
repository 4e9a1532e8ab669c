/*
 * Turns a service id into a connect, disconnect or reconnect call for the current subscriber. Each
 * method reads the msisdn from the session, passes it with the id to the network data source, and
 * maps the reply to a domain model.
 */
package kz.zalvafen.roaming.impl.data.repository

import kz.zalvafen.core.domain.repository.UserSessionRepository
import kz.zalvafen.roaming.impl.data.ServiceApiErrorHandler
import kz.zalvafen.roaming.impl.data.mapper.service.ServiceApiModelMapper
import kz.zalvafen.roaming.impl.data.model.ServiceConnectionApiModelRequest
import kz.zalvafen.roaming.impl.data.source.remote.ServiceNetworkDataSource
import kz.zalvafen.roaming.impl.domain.model.service.ServiceConnection
import kz.zalvafen.roaming.impl.domain.repository.ServiceRepository

class DefaultServiceRepository(
    private val serviceNetworkDataSource: ServiceNetworkDataSource,
    private val serviceApiModelMapper: ServiceApiModelMapper,
    private val userSessionRepository: UserSessionRepository,
    private val serviceApiErrorHandler: ServiceApiErrorHandler
) : ServiceRepository {
    /**
     * The msisdn lookup sits inside the try, so failures there, in the network call or in mapping
     * all leave as the exception the error handler returns.
     */
    override suspend fun plugService(serviceId: String) = try {
        val requestModel = ServiceConnectionApiModelRequest(
            serviceId = serviceId,
            msisdn = userSessionRepository.getMsisdnNumber()
        )
        requestModel.let { serviceNetworkDataSource.plugService(it) }
            .let(serviceApiModelMapper::map)
    } catch (throwable: Throwable) {
        throw serviceApiErrorHandler.handle(throwable)
    }

    override suspend fun unplugService(serviceId: String) = try {
        ServiceConnectionApiModelRequest(
            serviceId = serviceId,
            msisdn = userSessionRepository.getMsisdnNumber()
        ).let { serviceNetworkDataSource.unplugService(it) }
            .let(serviceApiModelMapper::map)
    } catch (throwable: Throwable) {
        throw serviceApiErrorHandler.handle(throwable)
    }

    /**
     * There is no try here, so exceptions from the session, the call or the mapper reach the
     * caller unchanged. Only the reply's data field is mapped.
     */
    override suspend fun reconnectService(serviceId: String): ServiceConnection {
        val msisdnNumber = userSessionRepository.getMsisdnNumber()
        return serviceNetworkDataSource.reconnectService(
            serviceId = serviceId,
            msisdn = msisdnNumber
        ).let { apiModel ->
            apiModel.data
        }.let(serviceApiModelMapper::map)
    }
}
