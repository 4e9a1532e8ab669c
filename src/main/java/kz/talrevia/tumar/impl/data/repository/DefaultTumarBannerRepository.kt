/*
 * Supplies the externally exposed banner by fetching statistics from the main network data source
 * and converting the raw response into a TumarBanner through the statistics mapper.
 */
package kz.talrevia.tumar.impl.data.repository

import kz.talrevia.tumar.api.domain.model.TumarBanner
import kz.talrevia.tumar.api.domain.repository.ExternalTumarBannerRepository
import kz.talrevia.tumar.impl.data.mapper.banner.TumarStatisticsApiModelMapper
import kz.talrevia.tumar.impl.data.source.main.TumarMainNetworkDataSource

internal class DefaultTumarBannerRepository(
    private val tumarBannerNetworkDataSource: TumarMainNetworkDataSource,
    private val tumarApiModelMapper: TumarStatisticsApiModelMapper,
) : ExternalTumarBannerRepository {

    override suspend fun getBanner(): TumarBanner {
        val response = tumarBannerNetworkDataSource.getStatisticBanner()
        // Nothing here catches errors, so fetch or mapping failures reach the caller.
        return tumarApiModelMapper.map(response)
    }
}
