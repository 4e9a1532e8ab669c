/*
 * Retrofit interface declaring the suspending GET request for v2/profile/status, resolved against
 * the client's base URL.
 */
package kz.talrevia.profile.impl.status.source

import kz.talrevia.profile.impl.status.model.ProfileStatusApiModel
import kz.zalvafen.core.api.model.DataApiModel
import retrofit2.http.GET

internal interface ProfileStatusNetworkDataSource {

    @GET("v2/profile/status")
    suspend fun getProfileStatus(): DataApiModel<ProfileStatusApiModel>
}
