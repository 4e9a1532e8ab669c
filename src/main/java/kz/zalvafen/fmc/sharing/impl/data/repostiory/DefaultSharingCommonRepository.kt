/*
 * Reads the sharing banner and the sharing info from the remote source and maps them to the public
 * models of ExternalSharingCommonRepository. Each request passes the version path and operator
 * path, which are fetched from SharingUrlPathProvider on every call. Neither method catches
 * exceptions, so failures from the source, the body extraction or the mappers reach the caller
 * unchanged.
 */
package kz.zalvafen.fmc.sharing.impl.data.repostiory

import kz.zalvafen.core.api.extension.getBodyNullOrThrow
import kz.zalvafen.fmc.sharing.api.domain.model.SharingBannerInfo
import kz.zalvafen.fmc.sharing.api.domain.model.SharingInfo
import kz.zalvafen.fmc.sharing.api.domain.repository.ExternalSharingCommonRepository
import kz.zalvafen.fmc.sharing.impl.data.mapper.SharingBannerInfoApiModelMapper
import kz.zalvafen.fmc.sharing.impl.data.mapper.SharingInfoApiModelMapper
import kz.zalvafen.fmc.sharing.impl.data.provider.SharingUrlPathProvider
import kz.zalvafen.fmc.sharing.impl.data.source.remote.SharingCommonNetworkDataSource

internal class DefaultSharingCommonRepository(
    private val sharingCommonNetworkDataSource: SharingCommonNetworkDataSource,
    private val sharingBannerInfoApiModelMapper: SharingBannerInfoApiModelMapper,
    private val sharingUrlPathProvider: SharingUrlPathProvider,
    private val sharingInfoApiModelMapper: SharingInfoApiModelMapper,
) : ExternalSharingCommonRepository {

    override suspend fun getSharingBannerInfo(): SharingBannerInfo {
        // The whole data source result goes straight to the mapper, with no null check or body
        // extraction in between.
        return sharingCommonNetworkDataSource.getSharingBanner(
            version = sharingUrlPathProvider.getVersionPath(),
            operator = sharingUrlPathProvider.getOperatorPath(),
        ).let(sharingBannerInfoApiModelMapper::map)
    }

    override suspend fun getSharingInfo(): SharingInfo? {
        // The mapper runs only when getBodyNullOrThrow returns a non-null body; a null body is
        // returned as null without being mapped.
        return sharingCommonNetworkDataSource.getSharingInfo(
            version = sharingUrlPathProvider.getVersionPath(),
            operator = sharingUrlPathProvider.getOperatorPath(),
        ).getBodyNullOrThrow()?.let(sharingInfoApiModelMapper::map)
    }
}
