/*
 * Loads the roaming user profile and the per-country services details for the current subscriber.
 * Each call reads the msisdn from the session, queries the network data source, and maps the
 * reply, all on the injected dispatcher.
 */
package kz.zalvafen.roaming.impl.data.repository

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kz.zalvafen.core.domain.repository.UserSessionRepository
import kz.zalvafen.roaming.impl.data.mapper.user.RoamingMainPageApiModelMapper
import kz.zalvafen.roaming.impl.data.mapper.user.UserProfileApiModelMapper
import kz.zalvafen.roaming.impl.data.source.remote.RoamingTalreviaNetworkDataSource
import kz.zalvafen.roaming.impl.domain.repository.UserRoamingRepository

class DefaultUserRoamingRepository(
    private val roamingNetworkDataSource: RoamingTalreviaNetworkDataSource,
    private val userProfileApiModelMapper: UserProfileApiModelMapper,
    private val roamingMainPageApiModelMapper: RoamingMainPageApiModelMapper,
    private val userSessionRepository: UserSessionRepository,
    private val ioDispatcher: CoroutineDispatcher = Dispatchers.IO
) : UserRoamingRepository {
    /**
     * The whole chain, including the session lookup, runs on ioDispatcher. It defaults to
     * Dispatchers.IO and can be replaced through the constructor.
     */
    override suspend fun getUserProfile() = withContext(ioDispatcher) {
        userSessionRepository.getMsisdnNumber().let { msisdnNumber ->
            roamingNetworkDataSource.getUserProfile(msisdn = msisdnNumber)
        }.let(userProfileApiModelMapper::map)
    }

    /**
     * A null countryCode is passed on to the data source as it is. The reply goes through the
     * main-page mapper, not the profile mapper.
     */
    override suspend fun getServicesDetails(countryCode: String?) = withContext(ioDispatcher) {
        userSessionRepository.getMsisdnNumber().let { msisdnNumber ->
            roamingNetworkDataSource.getServicesDetails(
                msisdn = msisdnNumber,
                countryCode = countryCode
            )
        }.let(roamingMainPageApiModelMapper::map)
    }
}
