/*
 * Converts a single API city into a domain City that expires one hour after mapping.
 */
package kz.zalvafen.geolocation.impl.data.mapper

import kz.zalvafen.core.domain.formatter.Mapper
import kz.zalvafen.geolocation.api.domain.model.City
import kz.zalvafen.geolocation.impl.data.model.CityApiModel
import kz.zalvafen.geolocation.impl.data.util.TimeHelper

internal class GetCityApiMapper(
    private val timeHelper: TimeHelper
) : Mapper<CityApiModel, City>() {

    public override fun map(from: CityApiModel?): City {
        // A null input still produces a City rather than null: id 0, empty strings, inactive and
        // sort 0.
        return City(
            id = from?.id ?: 0,
            name = from?.name.orEmpty(),
            code = from?.code.orEmpty(),
            extId = from?.attribute?.extId.orEmpty(),
            extCode = from?.attribute?.extCode.orEmpty(),
            isActive = from?.attribute?.isActive ?: false,
            sort = from?.attribute?.sort ?: 0,
            // one hour in milliseconds
            expiredAt = timeHelper.getCurrentTime() + 3600000
        )
    }
}
