/*
 * Loads the transfer banner from the network data source, unwraps the data field of the response
 * and maps it to the domain banner.
 */
package kz.talrevia.resource.transfer.impl.data.repository.transfer

import kz.talrevia.resource.transfer.api.domain.model.transfer.ResourceTransferBanner
import kz.talrevia.resource.transfer.api.domain.repository.ResourceTransferBannerRepository
import kz.talrevia.resource.transfer.impl.data.mapper.transfer.ResourceTransferBannerApiModelMapper
import kz.talrevia.resource.transfer.impl.data.source.remote.ResourceTransferNetworkDataSource

class DefaultResourceTransferBannerRepository(
    private val resourceTransferNetworkDataSource: ResourceTransferNetworkDataSource,
    private val resourceTransferBannerApiModelMapper: ResourceTransferBannerApiModelMapper
) : ResourceTransferBannerRepository {

    override suspend fun getResourceTransferBanner(): ResourceTransferBanner {
        // The response must carry data: if its data field is null, the !! throws
        // NullPointerException before the mapper runs.
        return resourceTransferNetworkDataSource.getResourceTransferBanner()
            .data!!
            .let(resourceTransferBannerApiModelMapper::map)
    }

}
