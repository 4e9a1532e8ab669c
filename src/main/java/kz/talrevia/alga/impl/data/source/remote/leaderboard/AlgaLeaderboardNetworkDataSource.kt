/*
 * Declares a Retrofit GET on the ratings path that returns the leaderboard inside a DataApiModel
 * envelope.
 */
package kz.talrevia.alga.impl.data.source.remote.leaderboard

import kz.talrevia.alga.impl.data.model.leaderboard.AlgaLeaderboardApiModel
import kz.zalvafen.core.api.model.DataApiModel

import retrofit2.http.GET

internal interface AlgaLeaderboardNetworkDataSource {

    @GET("v1/alga/ratings")
    suspend fun getLeaderboard(): DataApiModel<AlgaLeaderboardApiModel>
}
