/*
 * Declares the Retrofit service behind the game center: three Goama calls scoped to an operator
 * and one AI games call with no operator scope. Each Goama call sends the operator type in an
 * operatorType header and puts an operator segment in front of its relative path. Every call is a
 * suspend function that returns its payload wrapped in DataApiModel.
 */
package kz.zalvafen.gamecenter.impl.data.source.remote

import kz.zalvafen.core.api.model.DataApiModel
import kz.zalvafen.gamecenter.impl.data.model.AiGamesApiModel
import kz.zalvafen.gamecenter.impl.data.model.GoamaBannerApiModel
import kz.zalvafen.gamecenter.impl.data.model.GoamaLaunchRequestApiModel
import kz.zalvafen.gamecenter.impl.data.model.GoamaMainBannerApiModel
import kz.zalvafen.gamecenter.impl.data.model.GoamaWebUrlApiModel

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Path

internal interface GameCenterNetworkDataSource {

    /**
     * The operator path is encoded, so the slash in "talrevia/" stays as is and is not escaped. An
     * empty path yields "goama/v1/main-banner" relative to the base URL.
     */
    @GET("{operator}goama/v1/main-banner")
    suspend fun getGoamaMainBanner(
        @Header("operatorType") operatorType: String,
        @Path(value = "operator", encoded = true) operatorPath: String
    ): DataApiModel<GoamaMainBannerApiModel>

    @GET("{operator}goama/v1/banner")
    suspend fun getGoamaBanner(
        @Header("operatorType") operatorType: String,
        @Path(value = "operator", encoded = true) operatorPath: String
    ): DataApiModel<GoamaBannerApiModel>

    /**
     * This one is a POST: the launch request model is serialized as the request body, and the
     * reply carries a web URL model.
     */
    @POST("{operator}goama/v2/launch")
    suspend fun getGoamaLaunch(
        @Header("operatorType") operatorType: String,
        @Path(value = "operator", encoded = true) operatorPath: String,
        @Body body: GoamaLaunchRequestApiModel
    ): DataApiModel<GoamaWebUrlApiModel>

    /**
     * It sends no operatorType header and no operator segment, so every operator requests the same
     * relative path.
     */
    @GET("ai-games/v1/games")
    suspend fun getAiGames(): DataApiModel<AiGamesApiModel>
}
