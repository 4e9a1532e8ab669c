package kz.talrevia.profile.api.status.domain.repository

import kz.talrevia.profile.api.status.domain.model.ProfileStatus

/**
 * Suspending source of ProfileStatus, so callers need a coroutine.
 */
interface ExternalProfileStatusRepository {
	suspend fun getProfileStatus(): ProfileStatus
}
