/*
 * Builds a domain Region from an API region, taking its expiry from the response's ttl.
 */
package kz.zalvafen.geolocation.impl.data.mapper

import kz.zalvafen.core.domain.formatter.Mapper
import kz.zalvafen.geolocation.api.domain.model.Region
import kz.zalvafen.geolocation.impl.data.model.RegionApiModel
import kz.zalvafen.geolocation.impl.data.util.TimeHelper

internal class GetRegionApiMapper(
        private val timeHelper: TimeHelper
) : Mapper<RegionApiModel, Region>() {

    public override fun map(from: RegionApiModel?): Region {
        // expiredAt is the current time plus ttl times 1000, so ttl 60 gives now plus 60000. A
        // missing ttl leaves expiredAt at the current time.
        return Region(
                regionCode = from?.regionCode.orEmpty(),
                cityCode = from?.cityCode.orEmpty(),
                expiredAt = timeHelper.getCurrentTime() + (from?.ttl?.times(ONE_MILLISECOND) ?: 0)
        )
    }
}
