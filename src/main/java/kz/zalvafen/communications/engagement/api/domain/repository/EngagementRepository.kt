/*
 * Declares the suspend source of engagement content, looked up by country id, and of the
 * onboarding splash list.
 */
package kz.zalvafen.communications.engagement.api.domain.repository

import kz.zalvafen.communications.engagement.api.domain.model.EngagementContent
import kz.zalvafen.communications.engagement.api.domain.model.OnboardingSplash

interface EngagementRepository {
    suspend fun getEngagementContent(countryId: Int): EngagementContent?
    suspend fun getOnboarding(): List<OnboardingSplash>
}
