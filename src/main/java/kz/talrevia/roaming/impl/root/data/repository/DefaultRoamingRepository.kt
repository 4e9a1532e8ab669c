/*
 * Fetches roaming data for the stored subscriber number and returns it as a Response. Each method
 * reads the msisdn from shared preferences, calls the network data source on the injected IO
 * dispatcher, and then folds the result into a Response. A successful body goes through its own
 * mapper into a domain model. An API error becomes a Failure wrapping an Exception whose message
 * comes from the exception handler. Exceptions thrown inside the try, including those from the
 * mappers, are returned as Failure rather than rethrown.
 */
package kz.talrevia.roaming.impl.root.data.repository

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import kz.talrevia.core.common.SharedPrefRepository
import kz.talrevia.roaming.impl.root.data.mapper.RoamingMainPageResponseMapper
import kz.talrevia.roaming.impl.root.data.mapper.UserProfileResponseMapper
import kz.talrevia.roaming.impl.root.data.source.RoamingNetworkDataSource
import kz.talrevia.roaming.impl.root.domain.RoamingRepository
import kz.talrevia.roaming.impl.root.domain.models.details.RoamingMainPageDataModel
import kz.talrevia.roaming.impl.root.domain.models.user.profile.UserProfileDataModel
import kz.zalvafen.core.api.error.ApiExceptionHandler
import kz.zalvafen.core.api.extension.map
import kz.zalvafen.core.domain.Response

/**
 * Holds no state of its own, and both methods follow the same sequence: read the number, fetch,
 * then map.
 */
internal class DefaultRoamingRepository(
    private val roamingNetworkDataSource: RoamingNetworkDataSource,
    private val apiExceptionHandler: ApiExceptionHandler,
    private val sharedPrefRepository: SharedPrefRepository,
    private val userProfileResponseMapper: UserProfileResponseMapper,
    private val roamingMainPageResponseMapper: RoamingMainPageResponseMapper,
    private val ioDispatcher: CoroutineDispatcher,
) : RoamingRepository {

    override suspend fun getUserProfile(): Response<UserProfileDataModel> {
        return try {
            // If no number is stored, the request still goes out with an empty string instead of
            // stopping early.
            val msisdnNumber = sharedPrefRepository.getMsisdnNumber() ?: ""
            val userProfileResponse =
                withContext(ioDispatcher) {
                    roamingNetworkDataSource.getUserProfile(msisdnNumber)
                }
            // The first lambda handles the success branch and the second handles the error branch;
            // whichever runs produces the method's result.
            userProfileResponse.map(
                { response ->
                    Response.Success(
                        userProfileResponseMapper.map(input = response),
                    )
                },
                { error ->
                    Response.Failure(
                        Exception(
                            apiExceptionHandler.getValidationErrorOrDefault(error),
                        ),
                    )
                },
            )
        } catch (e: Exception) {
            Response.Failure(e)
        }
    }

    /**
     * countryCode is passed to the data source unchanged, together with the stored number.
     */
    override suspend fun getServicesDetails(countryCode: String): Response<RoamingMainPageDataModel> {
        return try {
            val msisdnNumber = sharedPrefRepository.getMsisdnNumber() ?: ""
            val roamingServiceResponse =
                withContext(ioDispatcher) {
                    roamingNetworkDataSource.getServicesDetails(
                        msisdnNumber,
                        countryCode,
                    )
                }
            roamingServiceResponse.map(
                { response ->
                    Response.Success(
                        roamingMainPageResponseMapper.map(input = response),
                    )
                },
                { error ->
                    Response.Failure(
                        Exception(
                            apiExceptionHandler.getValidationErrorOrDefault(error),
                        ),
                    )
                },
            )
        } catch (e: Exception) {
            Response.Failure(e)
        }
    }
}
