/*
 * Fetches the banners for a page code from the network source. It maps them to domain Banners and
 * returns the first, or null.
 */
package kz.zalvafen.result.impl.data.repository

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kz.zalvafen.result.api.domain.model.Banner
import kz.zalvafen.result.api.domain.repository.ResultRepository
import kz.zalvafen.result.impl.data.mapper.BannerApiModelMapper
import kz.zalvafen.result.impl.data.source.network.ResultNetworkDataSource

class DefaultResultRepository(
    private val resultNetworkDataSource: ResultNetworkDataSource,
    private val bannerApiModelMapper: BannerApiModelMapper,
    private val coroutineDispatcher: CoroutineDispatcher = Dispatchers.Default,
) : ResultRepository {

    override suspend fun getBanner(pageCode: String): Banner? {
        val response = resultNetworkDataSource.getBanners(pageCode = pageCode)
        // The network call runs in the caller's context; only the mapping moves to the injected
        // dispatcher, Default unless overridden.
        return withContext(coroutineDispatcher) {
            // Null data, an empty list or only null entries gives null; mapped [null, B] returns
            // B.
            response.data?.mapNotNull { bannerApiModelMapper.map(it) }?.firstOrNull()
        }
    }
}
