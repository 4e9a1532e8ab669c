/*
 * Returns the Asyq banner only when a named feature toggle is on. The toggle map is read first,
 * and the banner repository is called only if the flag is exactly true. A fetched banner whose
 * banner field is empty fails with IllegalArgumentException.
 */
package kz.zalvafen.gamification.asyq.impl.domain.usecase.banner

import kz.zalvafen.feature.toggle.api.domain.repository.FeatureToggleRepository
import kz.zalvafen.gamification.asyq.api.domain.model.AsyqBanner
import kz.zalvafen.gamification.asyq.api.domain.usecase.GetAsyqBannerUseCase
import kz.zalvafen.gamification.asyq.impl.domain.repository.banner.AsyqBannerRepository

internal class DefaultGetAsyqBannerUseCase(
    private val featureToggleRepository: FeatureToggleRepository,
    private val bannerRepository: AsyqBannerRepository,
) : GetAsyqBannerUseCase {

    override suspend operator fun invoke(): AsyqBanner? {
        // A missing map, a missing key or any value other than true counts as off, because null ==
        // true is false.
        val shouldGetBanner = featureToggleRepository
            .getFeatureToggleMap()
            ?.get(ASYQ_GAME_FEATURE_TOGGLE) == true
        if (!shouldGetBanner) {
            return null
        }
        // A null banner from the repository is returned as null, since require runs only on a
        // non-null one.
        return bannerRepository.getAsyqBanner()?.also {
            require(it.banner.isNotEmpty()) { "AsyqBanner has invalid data" }
        }
    }
}

private const val ASYQ_GAME_FEATURE_TOGGLE = "talrevia_flp_core_game"
