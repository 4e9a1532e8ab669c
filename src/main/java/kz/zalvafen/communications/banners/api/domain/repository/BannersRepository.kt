/*
 * Declares suspending lookups that return banner lists, either by country or from caller-supplied
 * request headers and query parameters.
 */
package kz.zalvafen.communications.banners.api.domain.repository

import kz.zalvafen.communications.banners.api.domain.model.Banner

interface BannersRepository {
    suspend fun getBannersOnMain(countryId: Int): List<Banner>
    suspend fun getCommunicationBanners(headers: Map<String, String>, queries: Map<String, String>): List<Banner>
}
