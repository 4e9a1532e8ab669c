/*
 * Declares a suspending lookup that returns the banners for a given page code.
 */
package kz.zalvafen.success.api.domain.repository

import kz.zalvafen.success.api.domain.model.Banner

interface SuccessRepository {
    suspend fun getBanners(pageCode: String): List<Banner>
}
