/*
 * Supplies the banner by fetching its API model from the network data source and converting it
 * with the mapper, with no caching in between.
 */
package kz.talrevia.alga.impl.data.repository.banner

import kz.talrevia.alga.api.domain.model.banner.AlgaBanner
import kz.talrevia.alga.api.domain.repository.banner.AlgaBannerRepository
import kz.talrevia.alga.impl.data.mapper.banner.AlgaBannerApiModelMapper
import kz.talrevia.alga.impl.data.source.remote.banner.AlgaBannerNetworkDataSource

internal class DefaultAlgaBannerRepository(
    private val algaBannerNetworkDataSource: AlgaBannerNetworkDataSource,
    private val algaBannerApiModelMapper: AlgaBannerApiModelMapper
) : AlgaBannerRepository {
    
    /**
     * Each call makes a new request, and any exception from the data source or mapper reaches the
     * caller unchanged.
     */
    override suspend fun getBanner(): AlgaBanner? {
        val apiModel = algaBannerNetworkDataSource.getBanner()
        return algaBannerApiModelMapper.map(apiModel)
    }
}
