/*
 * Declares the use case, called like a function, that gets a page's onboarding or null.
 */
package kz.zalvafen.onboarding.api.domain.usecase

import kz.zalvafen.onboarding.api.domain.model.Onboarding
import kz.zalvafen.onboarding.api.domain.model.OnboardingNotRequiredType

interface GetOnboardingUseCase {
    /**
     * By default every OnboardingNotRequiredType entry is passed; callers give a shorter list to
     * narrow them.
     */
    suspend operator fun invoke(
        pageCode: String,
        onboardingNotRequiredTypes: List<OnboardingNotRequiredType> = OnboardingNotRequiredType.entries
    ): Onboarding?
}
