/*
 * Exposes a once-shown onboarding flag stored in OnboardingSharedPreference; it reads the stored
 * value, and this class can only set it to true.
 */
package kz.talrevia.qazyna.impl.data.repository

import kz.talrevia.qazyna.impl.data.source.local.pref.OnboardingSharedPreference
import kz.talrevia.qazyna.impl.domain.repository.OnboardingRepository

internal class DefaultOnboardingRepository(
    private val onboardingSharedPreference: OnboardingSharedPreference
) : OnboardingRepository {

    override suspend fun isShowed(): Boolean {
        return onboardingSharedPreference.isShowed
    }

    /**
     * The flag is always written as true, so nothing here resets onboarding.
     */
    override suspend fun setShowed() {
        onboardingSharedPreference.setShowed(true)
    }
}
