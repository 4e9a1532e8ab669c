/*
 * Fetches raw banner responses from the network data source and passes each through the mapper, so
 * callers receive filtered, priority-sorted domain banners.
 */
package kz.zalvafen.communications.banners.impl.data.repository

import kz.zalvafen.communications.banners.api.domain.repository.BannersRepository
import kz.zalvafen.communications.banners.impl.data.mapper.BannerApiModelMapper
import kz.zalvafen.communications.banners.impl.data.source.remote.BannersNetworkDataSource

class DefaultBannersRepository(
    val bannersNetworkDataSource: BannersNetworkDataSource,
    val bannerApiModelMapper: BannerApiModelMapper
) : BannersRepository {

    /**
     * Errors from the network call are not caught here and reach the suspending caller.
     */
    override suspend fun getBannersOnMain(countryId: Int) =
        bannerApiModelMapper.map(bannersNetworkDataSource.getBannersOnMain(countryId))

    /**
     * Headers and queries are forwarded unchanged, and both methods share one mapper, so their
     * filtering and sorting match.
     */
    override suspend fun getCommunicationBanners(headers: Map<String, String>, queries: Map<String, String>) =
        bannerApiModelMapper.map(bannersNetworkDataSource.getCommunicationBanners(headers, queries))
}
