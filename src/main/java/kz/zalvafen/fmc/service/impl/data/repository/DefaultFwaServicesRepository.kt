/*
 * Repository over the network source for the services list and for connecting a service.
 * getFwaServices unwraps a response envelope and maps its data. connectService first reads the
 * subscriber number from the session repository on the injected dispatcher, then sends that number
 * with the service id.
 */
package kz.zalvafen.fmc.service.impl.data.repository

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kz.zalvafen.core.api.extension.getBodyNullOrThrow
import kz.zalvafen.core.api.model.DataApiModel
import kz.zalvafen.core.domain.repository.UserSessionRepository
import kz.zalvafen.fmc.service.api.domain.model.FwaServices
import kz.zalvafen.fmc.service.api.domain.repository.FwaServicesRepository
import kz.zalvafen.fmc.service.impl.data.mapper.FwaServicesApiModelMapper
import kz.zalvafen.fmc.service.impl.data.model.FwaServicesApiModel
import kz.zalvafen.fmc.service.impl.data.model.ServiceConnectApiModelRequest
import kz.zalvafen.fmc.service.impl.data.source.remote.FwaServicesNetworkDataSource
import retrofit2.Response

internal class DefaultFwaServicesRepository(
    private val fwaServicesNetworkDataSource: FwaServicesNetworkDataSource,
    private val fwaServicesApiModelMapper: FwaServicesApiModelMapper,
    private val userSessionRepository: UserSessionRepository,
    private val ioDispatcher: CoroutineDispatcher = Dispatchers.IO
) : FwaServicesRepository {

    override suspend fun getFwaServices(): FwaServices {
        val response: Response<DataApiModel<FwaServicesApiModel>> =
            fwaServicesNetworkDataSource.getFwaServices()
        // When the body is null, the mapper gets null, so it must handle a missing payload.
        return fwaServicesApiModelMapper.map(
            from = response.getBodyNullOrThrow()?.data
        )
    }

    override suspend fun connectService(serviceId: String): String {
        val msisdnNumber = withContext(ioDispatcher) {
            userSessionRepository.getMsisdnNumber()
        }
        val request = ServiceConnectApiModelRequest(serviceId, msisdnNumber)
        // A null message becomes an empty string, so callers never see null.
        return fwaServicesNetworkDataSource.connectService(request).message ?: ""
    }
}
