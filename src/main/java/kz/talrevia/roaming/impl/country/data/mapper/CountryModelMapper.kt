/*
 * Converts one CountryApiModel into a domain Country, turning each null field into an empty
 * string. The API field icon becomes iconUrl.
 */
package kz.talrevia.roaming.impl.country.data.mapper

import kz.talrevia.roaming.impl.country.data.models.CountryApiModel
import kz.talrevia.roaming.impl.country.domain.models.Country
import kz.zalvafen.core.domain.formatter.Mapper

internal class CountryModelMapper : Mapper<CountryApiModel, Country>() {

    override fun map(from: CountryApiModel): Country {
        return Country(
            countryCode = from.countryCode.orEmpty(),
            name = from.name.orEmpty(),
            iconUrl = from.icon.orEmpty()
        )
    }

}
