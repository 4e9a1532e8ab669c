/*
 * Fetches the banner over the network and turns it into the domain AsyqBanner.
 * AsyqNetworkDataSource does the transport and AsyqBannerApiModelMapper does the shape conversion.
 */
package kz.zalvafen.gamification.asyq.impl.data.repository.banner

import kz.zalvafen.core.api.extension.getBodyNullOrThrow
import kz.zalvafen.gamification.asyq.api.domain.model.AsyqBanner
import kz.zalvafen.gamification.asyq.impl.data.mapper.banner.AsyqBannerApiModelMapper
import kz.zalvafen.gamification.asyq.impl.data.source.remote.AsyqNetworkDataSource
import kz.zalvafen.gamification.asyq.impl.domain.repository.banner.AsyqBannerRepository

internal class DefaultAsyqBannerRepository(
    private val asyqNetworkDataSource: AsyqNetworkDataSource,
    private val asyqBannerApiModelMapper: AsyqBannerApiModelMapper,
) : AsyqBannerRepository {

    /**
     * The mapper runs only when getBodyNullOrThrow yields a non-null value. A null result skips
     * mapping, and the method returns null.
     */
    override suspend fun getAsyqBanner(): AsyqBanner? =
        asyqNetworkDataSource.getAsyqBanner().getBodyNullOrThrow()
            ?.let(asyqBannerApiModelMapper::map)
}
