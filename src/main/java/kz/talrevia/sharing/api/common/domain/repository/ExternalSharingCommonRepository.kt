/*
 * Repository contract that loads SharingBannerInfo through a suspend call.
 */
package kz.talrevia.sharing.api.common.domain.repository

import kz.talrevia.sharing.api.common.domain.model.SharingBannerInfo

interface ExternalSharingCommonRepository {
    suspend fun getSharingBannerInfo(): SharingBannerInfo
}
