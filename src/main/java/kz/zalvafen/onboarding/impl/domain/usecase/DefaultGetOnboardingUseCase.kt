/*
 * Returns onboarding for a page code unless a listed suppression condition applies: conditions are
 * checked in order before any repository call, and the first that holds ends with null.
 */
package kz.zalvafen.onboarding.impl.domain.usecase

import kz.zalvafen.core.domain.repository.MultiUsersRepository
import kz.zalvafen.onboarding.api.domain.model.Onboarding
import kz.zalvafen.onboarding.api.domain.model.OnboardingNotRequiredType
import kz.zalvafen.onboarding.api.domain.repository.OnboardingRepository
import kz.zalvafen.onboarding.api.domain.usecase.GetOnboardingUseCase

class DefaultGetOnboardingUseCase(
    private val onboardingRepository: OnboardingRepository,
    private val multiUsersRepository: MultiUsersRepository,
) : GetOnboardingUseCase {
    override suspend fun invoke(
        pageCode: String,
        onboardingNotRequiredTypes: List<OnboardingNotRequiredType>,
    ): Onboarding? {
        onboardingNotRequiredTypes.forEach { type ->
            when (type) {
                OnboardingNotRequiredType.USER_NOT_MAIN -> {
                    // The return exits invoke itself, not just the forEach lambda; an empty type
                    // list always reaches the repository.
                    if (!multiUsersRepository.isMainAccountSelected()) {
                        return null
                    }
                }
            }
        }
        return onboardingRepository.getOnboarding(pageCode)
    }
}
