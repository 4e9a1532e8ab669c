/*
 * Fetches the banners for a page code from the network source and maps each one to a domain
 * Banner, returning an empty list when the response has no data.
 */
package kz.zalvafen.success.impl.data.repository

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import kz.zalvafen.success.api.domain.model.Banner
import kz.zalvafen.success.api.domain.repository.SuccessRepository
import kz.zalvafen.success.impl.data.mapper.BannerApiModelMapper
import kz.zalvafen.success.impl.data.source.network.SuccessNetworkDataSource

internal class DefaultSuccessRepository(
    private val successNetworkDataSource: SuccessNetworkDataSource,
    val bannerApiModelMapper: BannerApiModelMapper,
    private val coroutineDispatcher: CoroutineDispatcher = Dispatchers.Default,
) : SuccessRepository {
    override suspend fun getBanners(pageCode: String): List<Banner> {
        // The network call runs in the caller's context, and only the mapping moves to the
        // dispatcher, which is Dispatchers.Default unless another one is injected.
        val response = successNetworkDataSource.getBanners(pageCode)
        return withContext(coroutineDispatcher) {
            // Null response data gives an empty list, and banners that the mapper maps to null are
            // dropped from the result.
            response.data?.map { bannerApiModel ->
                bannerApiModelMapper.map(bannerApiModel)
            }?.filterNotNull()
        }.orEmpty()
    }
}
