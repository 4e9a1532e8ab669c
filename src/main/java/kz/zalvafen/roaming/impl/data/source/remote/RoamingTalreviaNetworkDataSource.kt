/*
 * Retrofit declarations that fetch the roaming main-page details and the user profile for a given
 * msisdn.
 */
package kz.zalvafen.roaming.impl.data.source.remote

import kz.zalvafen.roaming.impl.data.model.user.profile.UserProfileApiModel
import kz.zalvafen.roaming.impl.data.model.user.roaming.RoamingMainPageApiModel
import retrofit2.http.GET
import retrofit2.http.Query

interface RoamingTalreviaNetworkDataSource {

    /**
     * countryCode may be null, in which case Retrofit leaves that query parameter out.
     */
    @GET("v1/user/roaming/details")
    suspend fun getServicesDetails(
        @Query("msisdn") msisdn: String,
        @Query("countryCode") countryCode: String?
    ): RoamingMainPageApiModel

    @GET("v1/user/profile/me")
    suspend fun getUserProfile(@Query("msisdn") msisdn: String): UserProfileApiModel
}
