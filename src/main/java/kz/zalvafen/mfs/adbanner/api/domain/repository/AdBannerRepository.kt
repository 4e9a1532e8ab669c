/*
 * Declares the suspending data source for ad banners: a single banner by code, all banners for a
 * project name, and a rotation step that takes a list and returns a list.
 */
package kz.zalvafen.mfs.adbanner.api.domain.repository

import kz.zalvafen.mfs.adbanner.api.domain.model.AdBanner

interface AdBannerRepository {

    suspend fun getBanner(code: String): AdBanner

    suspend fun getBanners(projectName: String): List<AdBanner>

    suspend fun rotateBanners(banners: List<AdBanner>): List<AdBanner>
}
