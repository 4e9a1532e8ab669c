/*
 * Fetches the sticky banner for the current operator behind a per-operator feature toggle, and
 * reports banner closes to the server, hiding failures from callers. getStickyBanner picks a
 * toggle key from the injected operator type and checks it. Only if it is on does it call the
 * network source and map the wrapped response into the domain banner. closeStickyBanner wraps the
 * banner code in a request model and posts it.
 */
package kz.zalvafen.nbm.sticky.banner.impl.data.repository

import kz.zalvafen.core.domain.type.OperatorType
import kz.zalvafen.feature.toggle.api.domain.repository.FeatureToggleRepository
import kz.zalvafen.nbm.sticky.banner.api.domain.model.StickyBanner
import kz.zalvafen.nbm.sticky.banner.api.domain.repository.StickyBannerRepository
import kz.zalvafen.nbm.sticky.banner.impl.data.mapper.StickyBannerApiModelMapper
import kz.zalvafen.nbm.sticky.banner.impl.data.model.CloseStickyBannerRequestApiModel
import kz.zalvafen.nbm.sticky.banner.impl.data.source.remote.network.StickyBannerNetworkDataSource
import kotlin.coroutines.cancellation.CancellationException

internal class DefaultStickyBannerRepository(
    private val stickyBannerApiModelMapper: StickyBannerApiModelMapper,
    private val stickyBannerNetworkDataSource: StickyBannerNetworkDataSource,
    private val featureToggleRepository: FeatureToggleRepository,
    private val operatorType: OperatorType
) : StickyBannerRepository {

    /**
     * Returns null when this operator's toggle is off or when anything other than cancellation throws, including the
     * toggle lookup itself. Callers cannot tell these cases apart.
     */
    override suspend fun getStickyBanner(isRoaming: Boolean): StickyBanner? {
        return try {
            // The when has no else branch, so it must cover every OperatorType case; a new
            // operator type will not compile here until it gets its own toggle key.
            val featureToggleKey = when (operatorType) {
                OperatorType.Talrevia -> "talrevia_sticky_top_banner"
                OperatorType.Tele2 -> "tele2_sticky_top_banner"
            }
            if (!featureToggleRepository.getFeatureToggleValue(featureToggleKey)) {
                return null
            }

            // The mapper receives the whole DataApiModel wrapper from the data source, and its
            // result is what this method returns.
            stickyBannerApiModelMapper.map(
                from = stickyBannerNetworkDataSource.getStickyBanner(
                    isRoaming = isRoaming
                )
            )
        } catch (e: CancellationException) {
            // CancellationException is a Throwable, so without this rethrow the catch below would
            // turn coroutine cancellation into a null banner.
            throw e
        } catch (e: Throwable) {
            null
        }
    }

    override suspend fun closeStickyBanner(code: String) {
        // Any failure of the request is dropped, so the caller gets no signal whether the server
        // recorded the close.
        try {
            stickyBannerNetworkDataSource.closeStickyBanner(
                CloseStickyBannerRequestApiModel(
                    code = code
                )
            )
        } catch (e: Throwable) {
        }
    }
}
