/*
 * Declares the suspend contract that supplies recipient resource info to callers.
 */
package kz.talrevia.sharing.api.resources.domain.repository

import kz.talrevia.sharing.api.resources.domain.model.RecipientResourcesInfo

interface ExternalSharingResourcesRepository {
    suspend fun getRecipientResources(): RecipientResourcesInfo
}
