/*
 * Converts the roaming destinations response into the domain AvailableCountries and hands each
 * country entry to CountryModelMapper. Missing texts become empty strings and missing lists become
 * empty lists, so the result carries no nulls even when the whole response is null.
 */
package kz.zalvafen.roaming.impl.data.mapper.country

import kz.zalvafen.core.domain.formatter.Mapper
import kz.zalvafen.roaming.impl.data.model.AvailableCountriesApiModel
import kz.zalvafen.roaming.impl.domain.model.AvailableCountries

internal class AvailableCountriesApiModelMapper(
    private val countryModelMapper: CountryModelMapper,
) : Mapper<AvailableCountriesApiModel, AvailableCountries>() {

    /**
     * A null input yields six empty texts and two empty lists rather than a null result.
     */
    override fun map(from: AvailableCountriesApiModel?): AvailableCountries {
        val statusText = from?.statusText.orEmpty()
        val searchPlaceholder = from?.searchPlaceholder.orEmpty()
        val searchResultEmptyTitle = from?.searchResultEmptyTitle.orEmpty()
        val searchResultEmptyDescription = from?.searchResultEmptyDescription.orEmpty()
        val popularCountriesTitle = from?.popularCountriesTitle.orEmpty()
        val availableCountriesTitle = from?.availableCountriesTitle.orEmpty()
        // Every entry, null ones included, is mapped into a Country with empty fields where data
        // is absent, so each output list is as long as its input list.
        val popularCountries =
            from?.popularCountries?.map { countryModelMapper.map(it) }
                ?: emptyList()
        val availableCountries =
            from?.availableCountries?.map { countryModelMapper.map(it) }
                ?: emptyList()
        return AvailableCountries(
            availableCountries = availableCountries,
            statusText = statusText,
            searchPlaceholder = searchPlaceholder,
            searchResultEmptyTitle = searchResultEmptyTitle,
            searchResultEmptyDescription = searchResultEmptyDescription,
            popularCountriesTitle = popularCountriesTitle,
            availableCountriesTitle = availableCountriesTitle,
            popularCountries = popularCountries,
        )
    }
}
