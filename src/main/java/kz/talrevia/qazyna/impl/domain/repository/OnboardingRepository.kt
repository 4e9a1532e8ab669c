/*
 * Suspending contract for reading and recording whether onboarding has already been shown.
 */
package kz.talrevia.qazyna.impl.domain.repository

interface OnboardingRepository {

    suspend fun isShowed(): Boolean

    suspend fun setShowed()
}
