package kz.zalvafen.mfs.adbanner.impl.data.repository

import kz.zalvafen.mfs.adbanner.api.domain.model.AdBanner
import kz.zalvafen.mfs.adbanner.api.domain.repository.AdBannerRepository
import kz.zalvafen.mfs.adbanner.impl.data.mapper.AdBannerApiResponseMapper
import kz.zalvafen.mfs.adbanner.impl.data.source.local.BannerRotationLocalDataSource
import kz.zalvafen.mfs.adbanner.impl.data.source.remote.AdBannerNetworkDataSource

/**
 * Default implementation of the [AdBannerRepository].
 * @param dataSource The remote data source for ad banners.
 * @param adBannerApiResponseMapper The mapper for converting API ad banner responses to domain models.
 * @param bannerRotationLocalDataSource The local data source for storing banner rotation state.
 */
internal class DefaultAdBannerRepository(
    private val dataSource: AdBannerNetworkDataSource,
    private val adBannerApiResponseMapper: AdBannerApiResponseMapper,
    private val bannerRotationLocalDataSource: BannerRotationLocalDataSource,
) : AdBannerRepository {

    /**
     * A response without data is an error, since the repository promises a banner.
     */
    override suspend fun getBanner(code: String): AdBanner =
        requireNotNull(dataSource.getBanner(code).data).run(adBannerApiResponseMapper::map)

    /**
     * The project name is sent prefixed, e.g. "main" is requested as "mfs-main"; missing data
     * gives an empty list.
     */
    override suspend fun getBanners(projectName: String): List<AdBanner> =
        dataSource.getBanners("mfs-$projectName").data?.map(adBannerApiResponseMapper::map)
            ?: emptyList()

    override suspend fun rotateBanners(banners: List<AdBanner>): List<AdBanner> {
        // Returning early also keeps the modulo below from dividing by zero.
        if (banners.isEmpty()) return emptyList()
        // The stored offset may exceed a shrunken list, e.g. stored 5 with 3 banners starts at 2.
        val offset = bannerRotationLocalDataSource.offset % banners.size
        bannerRotationLocalDataSource.offset = (offset + 1) % banners.size
        // Rotates left: [A, B, C] at offset 1 becomes [B, C, A].
        return banners.drop(offset) + banners.take(offset)
    }
}
