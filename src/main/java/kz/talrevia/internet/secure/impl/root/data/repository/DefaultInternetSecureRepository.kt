/*
 * Provides the repository for the internet-secure feature. Each of its three operations reads the
 * stored subscriber number from shared preferences, calls the matching network data source method
 * with it on the IO dispatcher, and turns the response into a domain value. Any throwable from the
 * read, the call or the mapping goes to ApiErrorHandler, and whatever the handler returns is
 * thrown in its place. The class keeps no state of its own between calls.
 */
package kz.talrevia.internet.secure.impl.root.data.repository

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kz.talrevia.core.api.ApiErrorHandler
import kz.talrevia.core.common.SharedPrefRepository
import kz.talrevia.internet.secure.impl.root.data.mapper.InternetSecureApiModelMapper
import kz.talrevia.internet.secure.impl.root.data.source.InternetSecureNetworkDataSource
import kz.talrevia.internet.secure.impl.root.domain.model.InternetSecureDetails
import kz.talrevia.internet.secure.impl.root.domain.repository.InternetSecureRepository

class DefaultInternetSecureRepository(
    private val internetSecureNetworkDataSource: InternetSecureNetworkDataSource,
    private val sharedPrefRepository: SharedPrefRepository,
    private val internetSecureApiModelMapper: InternetSecureApiModelMapper,
    private val apiErrorHandler: ApiErrorHandler,
    private val ioDispatcher: CoroutineDispatcher = Dispatchers.IO
) : InternetSecureRepository {

    override suspend fun getDetails(): InternetSecureDetails {
        try {
            return withContext(ioDispatcher) {

                val msisdnNumber = sharedPrefRepository.getMsisdnNumber()

                val apiInternetSecureDetails =
                    internetSecureNetworkDataSource.getDetails(msisdnNumber ?: "")

                internetSecureApiModelMapper.map(apiInternetSecureDetails)
            }
        } catch (t: Throwable) {
            // Callers only ever see the exception the handler returns, not the original throwable.
            throw apiErrorHandler.handle(t)
        }
    }

    override suspend fun activateSubscription(): String {
        try {
            return withContext(ioDispatcher) {

                val msisdnNumber = sharedPrefRepository.getMsisdnNumber()

                val internetSecureResultApiModel =
                    internetSecureNetworkDataSource.activateSubscription(msisdnNumber ?: "")

                // If the response has no data or no message, the result is an empty string rather
                // than null.
                internetSecureResultApiModel.data?.message ?: ""
            }
        } catch (t: Throwable) {
            throw apiErrorHandler.handle(t)
        }
    }

    override suspend fun suspendSubscription(): String {
        try {
            return withContext(ioDispatcher) {

                val msisdnNumber = sharedPrefRepository.getMsisdnNumber()

                val internetSecureResultApiModel =
                    internetSecureNetworkDataSource.suspendSubscription(msisdnNumber ?: "")

                internetSecureResultApiModel.data?.message ?: ""
            }
        } catch (t: Throwable) {
            throw apiErrorHandler.handle(t)
        }
    }
}
