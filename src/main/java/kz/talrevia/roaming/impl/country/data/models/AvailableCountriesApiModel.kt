/*
 * Gson shape of the country-list response. Every field is nullable because Gson can leave missing
 * JSON keys as null whatever the Kotlin type says. AvailableCountriesModelMapper later replaces
 * those nulls with empty strings and empty lists.
 */
package kz.talrevia.roaming.impl.country.data.models

import com.google.gson.annotations.SerializedName

internal data class AvailableCountriesApiModel(

    @SerializedName("searchPlaceholder")
    val searchPlaceholder: String?,

    @SerializedName("searchResultEmptyTitle")
    val searchResultEmptyTitle: String?,

    @SerializedName("searchResultEmptyDescription")
    val searchResultEmptyDescription: String?,

    @SerializedName("popularCountriesTitle")
    val popularCountriesTitle: String?,

    @SerializedName("availableCountriesTitle")
    val availableCountriesTitle: String?,

    @SerializedName("popularCountries")
    val popularCountries: List<CountryApiModel>?,

    @SerializedName("availableCountries")
    val availableCountries: List<CountryApiModel>?,
)
