/*
 * Retrofit endpoint that returns the whole HTTP response, so callers can handle both success and
 * error bodies.
 */
package kz.talrevia.roaming.impl.country.data.source

import kz.talrevia.roaming.impl.country.data.models.AvailableCountriesApiModel
import retrofit2.Response
import retrofit2.http.GET

internal interface CountryNetworkDataSource {

    @GET("v1/user/roaming/available-countries")
    suspend fun getAvailableCountries(): Response<AvailableCountriesApiModel>

}
