/*
 * Fetches engagement content once per instance and maps it to the domain model. It keeps the
 * onboarding splashes in memory so that getOnboarding can return them later without another
 * request.
 */
package kz.zalvafen.communications.engagement.impl.data.repository

import java.util.concurrent.atomic.AtomicReference

import kz.zalvafen.communications.engagement.api.domain.model.EngagementContent
import kz.zalvafen.communications.engagement.api.domain.model.OnboardingSplash
import kz.zalvafen.communications.engagement.api.domain.repository.EngagementRepository
import kz.zalvafen.communications.engagement.impl.data.mapper.EngagementContentApiModelMapper
import kz.zalvafen.communications.engagement.impl.data.source.remote.EngagementNetworkDataSource

class DefaultEngagementRepository(
    private val engagementNetworkDataSource: EngagementNetworkDataSource,
    private val engagementContentApiModelMapper: EngagementContentApiModelMapper,
) : EngagementRepository {

    /**
     * Starts empty, so getOnboarding returns an empty list until a fetch has finished.
     */
    private val onboardingSplashCache = AtomicReference<List<OnboardingSplash>>(emptyList())
    private val hasFetchedEngagement = AtomicReference(false)

    override suspend fun getEngagementContent(countryId: Int): EngagementContent? {
        // The content is requested only once; later calls return null
        if (hasFetchedEngagement.get()) return null
        // The flag is set before the request. If the call or the mapping throws, later calls still
        // return null and the cache stays empty.
        hasFetchedEngagement.set(true)

        return engagementContentApiModelMapper.map(engagementNetworkDataSource.getEngagementContent(countryId))
            .also { content ->
                onboardingSplashCache.set(content?.onboardingSplash ?: emptyList())
            }
    }

    override suspend fun getOnboarding(): List<OnboardingSplash> {
        return onboardingSplashCache.get()
    }
}
