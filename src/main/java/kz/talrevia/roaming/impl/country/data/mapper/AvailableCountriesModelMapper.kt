/*
 * Converts the country-list API response into the domain AvailableCountries. Each null text field
 * becomes an empty string, and each null list becomes an empty list. Entries in both country lists
 * are passed one by one, in their original order, through the injected CountryModelMapper.
 */
package kz.talrevia.roaming.impl.country.data.mapper

import kz.talrevia.roaming.impl.country.data.models.AvailableCountriesApiModel
import kz.talrevia.roaming.impl.country.domain.models.AvailableCountries
import kz.zalvafen.core.domain.formatter.Mapper

internal class AvailableCountriesModelMapper(
    private val countryModelMapper: CountryModelMapper,
) : Mapper<AvailableCountriesApiModel, AvailableCountries>() {

    override fun map(from: AvailableCountriesApiModel): AvailableCountries {
        return AvailableCountries(
            searchPlaceholder = from.searchPlaceholder.orEmpty(),
            searchResultEmptyTitle = from.searchResultEmptyTitle.orEmpty(),
            searchResultEmptyDescription = from.searchResultEmptyDescription.orEmpty(),
            popularCountriesTitle = from.popularCountriesTitle.orEmpty(),
            availableCountriesTitle = from.availableCountriesTitle.orEmpty(),
            popularCountries = from.popularCountries
                ?.map { countryModelMapper.map(it) }
                .orEmpty(),
            availableCountries = from.availableCountries
                ?.map { countryModelMapper.map(it) }
                .orEmpty()
        )
    }

}
