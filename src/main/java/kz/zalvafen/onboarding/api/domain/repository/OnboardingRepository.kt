/*
 * Declares suspending fetch and close of a page's onboarding, where the fetch may return null.
 */
package kz.zalvafen.onboarding.api.domain.repository

import kz.zalvafen.onboarding.api.domain.model.Onboarding

interface OnboardingRepository {
    suspend fun getOnboarding(pageCode: String): Onboarding?
    suspend fun closeOnboarding(pageCode: String, step: Int)
}
