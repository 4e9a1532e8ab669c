/*
 * Declares the Retrofit GET endpoints for roaming details and the user profile, both keyed by the
 * subscriber number sent as the msisdn query parameter.
 */
package kz.talrevia.roaming.impl.root.data.source

import kz.talrevia.roaming.impl.root.data.models.details.RoamingMainPageApiModel
import kz.talrevia.roaming.impl.root.data.models.user.profile.UserProfileApiModel
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Query

interface RoamingNetworkDataSource {

    /**
     * Returning Response means non-2xx replies arrive as values to inspect rather than as thrown
     * exceptions.
     */
    @GET("v1/user/roaming/details")
    suspend fun getServicesDetails(
        @Query("msisdn") msisdn: String,
        @Query("countryCode") countryCode: String,
    ): Response<RoamingMainPageApiModel>

    @GET("v1/user/profile/me")
    suspend fun getUserProfile(
        @Query("msisdn") msisdn: String
    ): Response<UserProfileApiModel>
}
