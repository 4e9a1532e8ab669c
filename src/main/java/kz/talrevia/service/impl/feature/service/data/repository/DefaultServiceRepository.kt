/*
 * Implements ServiceRepository by sending plug, unplug and reconnect calls for a service through
 * ServiceNetworkDataSource, reading the msisdn from SharedPrefRepository on each call. Every
 * response passes through ServiceApiModelMapper into a ServiceConnection. Plug and unplug send a
 * ServiceConnectionApiModelRequest, while reconnect passes the id and msisdn as separate arguments
 * and unwraps a data field from its response.
 */
package kz.talrevia.service.impl.feature.service.data.repository

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kz.talrevia.core.common.SharedPrefRepository
import kz.talrevia.service.api.feature.service.domain.models.ServiceConnection
import kz.talrevia.service.api.feature.service.domain.repository.ServiceRepository
import kz.talrevia.service.impl.feature.service.data.mapper.ServiceApiModelMapper
import kz.talrevia.service.impl.feature.service.data.models.ServiceConnectionApiModelRequest
import kz.talrevia.service.impl.feature.service.data.source.ServiceNetworkDataSource

class DefaultServiceRepository(
    private val serviceNetworkDataSource: ServiceNetworkDataSource,
    private val sharedPrefRepository: SharedPrefRepository,
    private val serviceApiModelMapper: ServiceApiModelMapper,
    private val ioDispatcher: CoroutineDispatcher = Dispatchers.IO,
) : ServiceRepository {

    /**
     * A missing stored msisdn becomes an empty string rather than failing, so the request is still
     * sent.
     */
    override suspend fun plugService(serviceId: String): ServiceConnection {
        return serviceApiModelMapper.map(
            serviceNetworkDataSource.plugService(
                ServiceConnectionApiModelRequest(
                    serviceId = serviceId,
                    msisdn = sharedPrefRepository.getMsisdnNumber() ?: "",
                )
            )
        )
    }

    override suspend fun unplugService(serviceId: String): ServiceConnection {
        return serviceApiModelMapper.map(
            serviceNetworkDataSource.unplugService(
                ServiceConnectionApiModelRequest(
                    serviceId = serviceId,
                    msisdn = sharedPrefRepository.getMsisdnNumber() ?: "",
                )
            )
        )
    }

    /**
     * Unlike the other two calls, this response arrives wrapped, and only its data field reaches
     * the mapper.
     */
    override suspend fun reconnectService(serviceId: String): ServiceConnection {
        return serviceApiModelMapper.map(
            serviceNetworkDataSource.reconnectService(
                serviceId = serviceId,
                msisdn = sharedPrefRepository.getMsisdnNumber() ?: "",
            ).data
        )
    }
}
