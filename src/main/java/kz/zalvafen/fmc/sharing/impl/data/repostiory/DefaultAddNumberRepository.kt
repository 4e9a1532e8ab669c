/*
 * Fetches the add-number page data and a SIM's status from the remote source and maps the API
 * models to domain models, and it also submits a request that adds a recipient number and returns
 * the server's message. Each call reads its path values from SharingUrlPathProvider at call time.
 * The add-number page request uses both the version path and the operator path, while the other
 * two requests use only the operator path. Only addNumber passes failures through
 * SharingDonorApiErrorHandler; in the other two methods, exceptions from the data source or mapper
 * reach the caller unchanged.
 */
package kz.zalvafen.fmc.sharing.impl.data.repostiory

import kz.zalvafen.fmc.sharing.impl.data.error.SharingDonorApiErrorHandler
import kz.zalvafen.fmc.sharing.impl.data.mapper.number.details.NumberDetailsApiModelMapper
import kz.zalvafen.fmc.sharing.impl.data.mapper.number.details.SimStatusApiModelMapper
import kz.zalvafen.fmc.sharing.impl.data.model.number.addition.AddNumberRequest
import kz.zalvafen.fmc.sharing.impl.data.provider.SharingUrlPathProvider
import kz.zalvafen.fmc.sharing.impl.data.source.remote.AddNumberNetworkDataSource
import kz.zalvafen.fmc.sharing.impl.domain.model.number.details.NumberDetails
import kz.zalvafen.fmc.sharing.impl.domain.model.number.details.SimStatus
import kz.zalvafen.fmc.sharing.impl.domain.repository.AddNumberRepository

/**
 * This device type is sent on every SIM status query, whatever deviceType a caller passes to
 * addNumber.
 */
private const val ROUTER_TYPE = "ROUTER"

internal class DefaultAddNumberRepository(
    private val addNumberNetworkDataSource: AddNumberNetworkDataSource,
    private val numberDetailsApiModelMapper: NumberDetailsApiModelMapper,
    private val sharingDonorApiErrorHandler: SharingDonorApiErrorHandler,
    private val sharingUrlPathProvider: SharingUrlPathProvider,
    private val simStatusApiModelMapper: SimStatusApiModelMapper
) : AddNumberRepository {

    override suspend fun getAddNumberPage(): NumberDetails =
        numberDetailsApiModelMapper.map(
            addNumberNetworkDataSource.getAddNumberPage(
                sharingUrlPathProvider.getVersionPath(),
                sharingUrlPathProvider.getOperatorPath()
            ).data
        )

    override suspend fun getSimStatus(msisdn: String): SimStatus =
        simStatusApiModelMapper.map(
            addNumberNetworkDataSource.getSimStatus(
                operator = sharingUrlPathProvider.getOperatorPath(),
                msisdn = msisdn,
                deviceType = ROUTER_TYPE
            ).data
        )

    override suspend fun addNumber(phone: String, name: String, deviceType: String): String {
        val networkResponse = try {
            val operatorPath = sharingUrlPathProvider.getOperatorPath()
            // No request body is sent when neither a name nor a device type is given
            val requestModel = if (name.isNotEmpty() || deviceType.isNotEmpty()) {
                // The body is built when either field is non-empty, so name "Home" with deviceType
                // "" still sends a body whose deviceType is empty.
                AddNumberRequest(
                    name = name,
                    deviceType = deviceType
                )
            } else {
                null
            }
            addNumberNetworkDataSource.addNumber(
                operator = operatorPath,
                recipientMsisdn = phone,
                body = requestModel
            )
        } catch (apiException: Exception) {
            // Any exception from the path provider or the network call is converted by the
            // handler, and the returned value is thrown, so handle must return a Throwable.
            throw sharingDonorApiErrorHandler.handle(apiException)
        }
        return try {
            // When data or its message is null, this returns "" instead of null, so callers cannot
            // tell a missing message from an empty one.
            networkResponse.data?.message.orEmpty()
        } catch (apiException: Exception) {
            throw sharingDonorApiErrorHandler.handle(apiException)
        }
    }
}
