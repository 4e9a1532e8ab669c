/*
 * Converts one country entry into the domain Country, replacing an absent name, icon or country
 * code with an empty string; a null input gives a Country with all three fields empty.
 */
package kz.zalvafen.roaming.impl.data.mapper.country

import kz.zalvafen.core.domain.formatter.Mapper
import kz.zalvafen.roaming.api.domain.model.Country
import kz.zalvafen.roaming.impl.data.model.CountryApiModel

internal class CountryModelMapper : Mapper<CountryApiModel, Country>() {

    override fun map(from: CountryApiModel?): Country {
        val name = from?.name.orEmpty()
        val icon = from?.icon.orEmpty()
        val countryCode = from?.countryCode.orEmpty()

        return Country(
            countryCode = countryCode,
            name = name,
            icon = icon
        )
    }
}
