/*
 * Fetches the connect details for the stored subscriber number and wraps them in a Response. The
 * network call runs on the injected IO dispatcher. The mapper turns a successful body into the
 * domain model, and the exception handler turns an error response into a failure message.
 */
package kz.talrevia.alga.feature.connect.data.repository

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import kz.talrevia.alga.feature.connect.data.mapper.AlgaConnectModelMapper
import kz.talrevia.alga.feature.connect.data.source.AlgaConnectNetworkDataSource
import kz.talrevia.alga.feature.connect.domain.models.AlgaConnect
import kz.talrevia.alga.feature.connect.domain.repository.AlgaConnectRepository
import kz.talrevia.core.common.SharedPrefRepository
import kz.zalvafen.core.api.error.ApiExceptionHandler
import kz.zalvafen.core.api.extension.map
import kz.zalvafen.core.domain.Response

internal class DefaultAlgaConnectRepository(
    private val algaConnectNetworkDataSource: AlgaConnectNetworkDataSource,
    private val algaConnectModelMapper: AlgaConnectModelMapper,
    private val apiExceptionHandler: ApiExceptionHandler,
    private val sharedPrefRepository: SharedPrefRepository,
    private val ioDispatcher: CoroutineDispatcher
) : AlgaConnectRepository {
    override suspend fun getConnectDetails(): Response<AlgaConnect> {
        return try {
            // A missing stored number becomes an empty string, so the request is still sent.
            val msisdn = sharedPrefRepository.getMsisdnNumber().orEmpty()
            val apiResponse = withContext(ioDispatcher) {
                algaConnectNetworkDataSource.getDetail(msisdn)
            }
            // The first lambda handles a successful response and the second handles an error
            // response.
            apiResponse.map({
                Response.Success(algaConnectModelMapper.map(it))
            }, {
                Response.Failure(Exception(apiExceptionHandler.getValidationErrorOrDefault(it)))
            })
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            Response.Failure(e)
        }
    }
}
