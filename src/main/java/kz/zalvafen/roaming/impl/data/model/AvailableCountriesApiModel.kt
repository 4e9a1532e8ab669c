/*
 * Gson maps a response holding a country code, a status text, the popular and available country
 * lists with their section titles, and texts for the search field and its empty result.
 */
package kz.zalvafen.roaming.impl.data.model

import com.google.gson.annotations.SerializedName

/**
 * Every property is nullable, so a key missing from the JSON comes out as null and consumers must
 * check each list and text.
 */
data class AvailableCountriesApiModel(
    @SerializedName("countryCode")
    val countryCode: String? = null,
    @SerializedName("statusText")
    val statusText: String? = null,
    @SerializedName("availableCountries")
    val availableCountries: List<CountryApiModel>? = null,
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
    val popularCountries: List<CountryApiModel>?
)
