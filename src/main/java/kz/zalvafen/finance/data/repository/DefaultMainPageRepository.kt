/*
 * Reads main-page data from one data source and reshapes it for the domain: the balance as text,
 * the mapped page categories and the advertising banners.
 */
package kz.zalvafen.finance.data.repository

import kz.zalvafen.finance.data.mapper.main.operations.AdBannerApiResponseMapper
import kz.zalvafen.finance.data.mapper.main.operations.MainPageCategoryApiMapper
import kz.zalvafen.finance.data.network.MainPageDataSource
import kz.zalvafen.finance.domain.model.main.operations.AdBanner
import kz.zalvafen.finance.domain.model.main.operations.MainPageCategory
import kz.zalvafen.finance.domain.repository.MainPageRepository

class DefaultMainPageRepository(
    private val mainPageCategoryApiMapper: MainPageCategoryApiMapper,
    private val dataSource: MainPageDataSource,
    private val adBannerApiResponseMapper: AdBannerApiResponseMapper
) : MainPageRepository {
    override suspend fun getBalance(phoneNumber: String): String =
        dataSource.getBalance(phoneNumber).balance.toString()

    /**
     * Each section is mapped first, and the filter then drops categories whose mapped operations
     * list is empty, so three sections with one empty yield two categories.
     */
    override suspend fun getMainPage(): List<MainPageCategory> =
        dataSource.getMainPage().sections
            .map {
                mainPageCategoryApiMapper.map(it)
            }
            .filterNot {
                it.operations.isEmpty()
            }

    /**
     * The data source is queried with the project name prefixed by "mfs-", so "abc" becomes
     * "mfs-abc"; a null data field gives an empty list instead of null.
     */
    override suspend fun getBanners(projectName: String): List<AdBanner> =
        dataSource.getBanners("mfs-${projectName}")
            .data
            ?.map(
                adBannerApiResponseMapper::map
            ) ?: emptyList()
}
