/*
 * Converts an API list of cities into domain City objects. Null entries are dropped, and missing
 * fields become empty strings, zero or false. Each city expires one hour after mapping.
 */
package kz.zalvafen.geolocation.impl.data.mapper

import kz.zalvafen.core.domain.formatter.Mapper
import kz.zalvafen.geolocation.api.domain.model.City
import kz.zalvafen.geolocation.impl.data.model.CityItemsApiModel
import kz.zalvafen.geolocation.impl.data.util.TimeHelper

internal class GetCitiesApiMapper(
    private val timeHelper: TimeHelper
) : Mapper<CityItemsApiModel, List<City>>() {

    public override fun map(from: CityItemsApiModel?): List<City> {
        // A null input or null items list yields an empty list. The clock is read once per city,
        // so expiries within one result can differ slightly.
        return from?.items?.filterNotNull()?.map { city ->
            City(
                id = city.id ?: 0,
                name = city.name.orEmpty(),
                code = city.code.orEmpty(),
                extId = city.attribute?.extId.orEmpty(),
                extCode = city.attribute?.extCode.orEmpty(),
                isActive = city.attribute?.isActive ?: false,
                sort = city.attribute?.sort ?: 0,
                // one hour in milliseconds
                expiredAt = timeHelper.getCurrentTime() + 3600000
            )
        }.orEmpty()
    }
}
