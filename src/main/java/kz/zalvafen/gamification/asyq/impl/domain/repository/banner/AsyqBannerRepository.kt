/*
 * Module-internal suspending source of a banner, which may return null.
 */
package kz.zalvafen.gamification.asyq.impl.domain.repository.banner

import kz.zalvafen.gamification.asyq.api.domain.model.AsyqBanner

internal interface AsyqBannerRepository {

    suspend fun getAsyqBanner(): AsyqBanner?
}
