/*
 * Turns the onboarding splash payload into a list of domain splashes, using the button and
 * category mappers for those parts.
 */
package kz.zalvafen.communications.engagement.impl.data.mapper

import kz.zalvafen.communications.engagement.api.domain.model.OnboardingSplash
import kz.zalvafen.communications.engagement.impl.data.model.OnboardingSplashesApiModel
import kz.zalvafen.core.domain.formatter.Mapper

class OnboardingSplashesApiModelMapper(
    private val buttonApiModelToEngagementButtonMapper: ButtonApiModelToEngagementButtonMapper,
    private val onboardingCategoryApiModelMapper: OnboardingCategoryApiModelMapper
) : Mapper<OnboardingSplashesApiModel?, List<OnboardingSplash>>() {

    /**
     * Null entries are dropped, and a null payload or item list gives an empty list rather than
     * null.
     */
    override fun map(from: OnboardingSplashesApiModel?): List<OnboardingSplash> =
        from?.items?.filterNotNull()?.map {
            // Only the first button is used, so with no buttons the splash gets a null button. The
            // category is always present because its mapper never returns null, and offerId passes
            // through unchanged.
            OnboardingSplash(
                button = buttonApiModelToEngagementButtonMapper.map(it.buttons?.firstOrNull()),
                category = onboardingCategoryApiModelMapper.map(it.category),
                body = it.body.orEmpty(),
                image = it.image.orEmpty(),
                offerId = it.offerId,
                slug = it.slug.orEmpty(),
                header = it.header.orEmpty()
            )
        } ?: emptyList()
}
