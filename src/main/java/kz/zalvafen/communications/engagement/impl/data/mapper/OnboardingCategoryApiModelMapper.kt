/*
 * Copies the category code and name into the domain category unchanged.
 */
package kz.zalvafen.communications.engagement.impl.data.mapper

import kz.zalvafen.communications.engagement.api.domain.model.OnboardingSplashCategory
import kz.zalvafen.communications.engagement.impl.data.model.OnboardingSplashCategoryApiModel
import kz.zalvafen.core.domain.formatter.Mapper

class OnboardingCategoryApiModelMapper : Mapper<OnboardingSplashCategoryApiModel?, OnboardingSplashCategory>() {
    /**
     * Never returns null: a null input still gives a category object, with both fields null.
     */
    override fun map(from: OnboardingSplashCategoryApiModel?): OnboardingSplashCategory =
        OnboardingSplashCategory(
            code = from?.code,
            name = from?.name
        )
}
