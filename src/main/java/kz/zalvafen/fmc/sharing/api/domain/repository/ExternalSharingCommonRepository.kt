/*
 * Suspending contract for fetching sharing banner info and sharing info; either call may return
 * null.
 */
package kz.zalvafen.fmc.sharing.api.domain.repository

import kz.zalvafen.fmc.sharing.api.domain.model.SharingBannerInfo
import kz.zalvafen.fmc.sharing.api.domain.model.SharingInfo

interface ExternalSharingCommonRepository {
    suspend fun getSharingBannerInfo(): SharingBannerInfo?
    suspend fun getSharingInfo(): SharingInfo?
}
