/*
 * Fetches a banner, or null, for a given roaming state, and closes a banner by its code.
 */
package kz.zalvafen.nbm.sticky.banner.api.domain.repository

import kz.zalvafen.nbm.sticky.banner.api.domain.model.StickyBanner

interface StickyBannerRepository {
    suspend fun getStickyBanner(isRoaming: Boolean): StickyBanner?
    suspend fun closeStickyBanner(code: String)
}
