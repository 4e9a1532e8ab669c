/*
 * Retrofit declarations for read-only roaming lookups: available countries, form data, cards,
 * instructions and announcements. Every method is a suspend GET, so callers must be in a
 * coroutine. Five responses come wrapped in DataApiModel, but getRoamingCountries returns
 * AvailableCountriesApiModel directly.
 */
package kz.zalvafen.roaming.impl.data.source.remote

import kz.zalvafen.core.api.model.DataApiModel
import kz.zalvafen.roaming.impl.data.model.AvailableCountriesApiModel
import kz.zalvafen.roaming.impl.data.model.RoamingAnnouncementApiModel
import kz.zalvafen.roaming.impl.data.model.RoamingCardsApiModel
import kz.zalvafen.roaming.impl.data.model.RoamingFormApiModel
import kz.zalvafen.roaming.impl.data.model.instructions.RoamingInstructionsApiModel
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

interface RoamingNetworkDataSource {

    /**
     * Returns the same model type as getRoamingCountries, but the server receives countryCode as a
     * query parameter.
     */
    @GET("v1/roaming/countries-by-package")
    suspend fun getRoamingPacksAvailableCountries(
        @Query("countryCode") countryCode: String,
    ): DataApiModel<AvailableCountriesApiModel>

    /**
     * Unlike its neighbours, this response has no DataApiModel wrapper.
     */
    @GET("v1/user/roaming/available-countries")
    suspend fun getRoamingCountries(): AvailableCountriesApiModel

    @GET("v1/service/v2/roaming")
    suspend fun getRoamingFormData(
        @Query("countryCode") countryCode: String
    ): DataApiModel<RoamingFormApiModel>

    @GET("v1/roaming/cards")
    suspend fun getRoamingCards(): DataApiModel<RoamingCardsApiModel>

    /**
     * Retrofit substitutes code into the URL path as one encoded segment.
     */
    @GET("v1/roaming/instructions/{code}")
    suspend fun getRoamingInstructions(
        @Path("code") code: String
    ): DataApiModel<RoamingInstructionsApiModel>

    @GET("v1/roaming/announcement")
    suspend fun getRoamingAnnouncement(): DataApiModel<RoamingAnnouncementApiModel>
}
