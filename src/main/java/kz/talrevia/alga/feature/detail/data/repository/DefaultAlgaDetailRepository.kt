/*
 * Fetches detail and history data from a network data source on an IO dispatcher and turns each
 * outcome into a domain Response. Both calls send the value of getMsisdnNumber, or an empty string
 * when it is null; the detail call also sends the step counter provider's availability flag.
 * Successful payloads go through the matching mapper, and failures go through the exception
 * handler. Thrown exceptions other than cancellation become Response.Failure.
 */
package kz.talrevia.alga.feature.detail.data.repository

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import kz.talrevia.alga.feature.detail.data.mapper.AlgaDetailModelMapper
import kz.talrevia.alga.feature.detail.data.mapper.AlgaHistoryModelMapper
import kz.talrevia.alga.feature.detail.data.source.AlgaDetailNetworkDataSource
import kz.talrevia.alga.feature.detail.domain.models.AlgaDetail
import kz.talrevia.alga.feature.detail.domain.models.AlgaHistory
import kz.talrevia.alga.feature.detail.domain.repository.AlgaDetailRepository
import kz.talrevia.alga.utils.StepCounterProvider
import kz.talrevia.core.common.SharedPrefRepository
import kz.zalvafen.core.api.error.ApiExceptionHandler
import kz.zalvafen.core.api.extension.map
import kz.zalvafen.core.domain.Response

class DefaultAlgaDetailRepository(
    private val algaDetailNetworkDataSource: AlgaDetailNetworkDataSource,
    private val algaDetailModelMapper: AlgaDetailModelMapper,
    private val apiExceptionHandler: ApiExceptionHandler,
    private val ioDispatcher: CoroutineDispatcher,
    private val stepCounterProvider: StepCounterProvider,
    private val sharedPrefRepository: SharedPrefRepository,
    private val algaHistoryModelMapper: AlgaHistoryModelMapper
) : AlgaDetailRepository {
    override suspend fun getDetail(): Response<AlgaDetail> {
        return try {
            // Only the network call runs on ioDispatcher; the mapping below runs in the caller's
            // context.
            val response = withContext(ioDispatcher) {
                algaDetailNetworkDataSource.getDetail(
                    healthAppAvailable = stepCounterProvider.isAvailable(),
                    msisdn = sharedPrefRepository.getMsisdnNumber() ?: ""
                )
            }
            // A failure is wrapped in a new Exception built from getValidationErrorOrDefault's
            // result, so callers see one Failure shape for both API errors and thrown exceptions.
            response.map(
                onSuccess = { Response.Success(algaDetailModelMapper.map(it)) },
                onFailure =   { Response.Failure(Exception(apiExceptionHandler.getValidationErrorOrDefault(it))) }
            )
        } catch (e: CancellationException) {
            // CancellationException is itself an Exception, so this catch must come first;
            // otherwise the catch below would turn cancellation into a Failure.
            throw e
        } catch (e: Exception) {
            // Throwables that are not Exceptions are not caught here and still propagate.
            Response.Failure(e)
        }
    }

    /**
     * Follows the same flow as getDetail but sends no availability flag.
     */
    override suspend fun getHistory(): Response<AlgaHistory> {
        return try {
            val response = withContext(ioDispatcher) {
                algaDetailNetworkDataSource.getHistory(
                    msisdn = sharedPrefRepository.getMsisdnNumber() ?: ""
                )
            }
            response.map(
                onSuccess = { Response.Success(algaHistoryModelMapper.map(it)) },
                onFailure =   { Response.Failure(Exception(apiExceptionHandler.getValidationErrorOrDefault(it))) }
            )
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            Response.Failure(e)
        }
    }

}
