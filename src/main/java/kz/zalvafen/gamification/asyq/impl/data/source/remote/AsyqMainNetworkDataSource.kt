/*
 * Declares the game's Retrofit endpoints for main info, subscriptions, attempt purchases, the
 * agreement, rules, the leaderboard and the game session. Retrofit builds the implementation and
 * resolves each relative path against its base URL. Methods that return DataApiModel get a
 * deserialized body, and as suspend calls they throw HttpException on a non-2xx status. The two
 * that return Response<Unit> give the status back to the caller instead of throwing.
 */
package kz.zalvafen.gamification.asyq.impl.data.source.remote

import kz.zalvafen.core.api.model.DataApiModel
import kz.zalvafen.gamification.asyq.impl.data.model.agreement.AsyqAgreementTermsApiModel
import kz.zalvafen.gamification.asyq.impl.data.model.buyattempts.AsyqBuyAttemptsInfoApiModel
import kz.zalvafen.gamification.asyq.impl.data.model.conditions.AsyqConditionsApiModel
import kz.zalvafen.gamification.asyq.impl.data.model.game.AsyqGameFinishApiModel
import kz.zalvafen.gamification.asyq.impl.data.model.game.AsyqGameSessionApiModelRequest
import kz.zalvafen.gamification.asyq.impl.data.model.game.AsyqGameStartApiModel
import kz.zalvafen.gamification.asyq.impl.data.model.leaderboard.AsyqLeaderboardRulesApiModel
import kz.zalvafen.gamification.asyq.impl.data.model.leaderboard.AsyqPlayerLeaderboardApiModel
import kz.zalvafen.gamification.asyq.impl.data.model.main.AsyqMainInfoApiModel
import kz.zalvafen.gamification.asyq.impl.data.model.subscription.AsyqAvailableSubscriptionsApiModel
import kz.zalvafen.gamification.asyq.impl.data.model.subscription.AsyqSubscriptionApiModelRequest
import kz.zalvafen.gamification.asyq.impl.data.model.subscription.AsyqSubscriptionResultApiModel

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST

internal interface AsyqMainNetworkDataSource {

    @GET("asyq/v1/games/main")
    suspend fun getMainInfo(): DataApiModel<AsyqMainInfoApiModel>

    @GET("asyq/v1/subscription/available")
    suspend fun getAvailableSubscriptions(): DataApiModel<AsyqAvailableSubscriptionsApiModel>

    /**
     * Enable, disable and buyAttempts all post the same AsyqSubscriptionApiModelRequest body type
     * and return the same result model, differing only by path.
     */
    @POST("asyq/v1/subscription/enable")
    suspend fun enableSubscription(
        @Body asyqEnableSubscriptionApiModelRequest: AsyqSubscriptionApiModelRequest,
    ): DataApiModel<AsyqSubscriptionResultApiModel>

    @POST("asyq/v1/subscription/disable")
    suspend fun disableSubscription(
        @Body asyqSubscriptionApiModelRequest: AsyqSubscriptionApiModelRequest,
    ): DataApiModel<AsyqSubscriptionResultApiModel>

    @POST("asyq/v1/games/buy-attempts")
    suspend fun buyAttempts(
        @Body asyqSubscriptionApiModelRequest: AsyqSubscriptionApiModelRequest,
    ): DataApiModel<AsyqSubscriptionResultApiModel>

    @GET("asyq/v1/agreement/terms")
    suspend fun getAgreementTerms(): DataApiModel<AsyqAgreementTermsApiModel>

    /**
     * Sends no body. Response<Unit> lets the caller judge success from the status code alone,
     * since no payload is parsed.
     */
    @POST("asyq/v1/agreement/accept")
    suspend fun acceptAgreement(): Response<Unit>

    @GET("asyq/v1/games/rules")
    suspend fun getGameRules(): DataApiModel<AsyqConditionsApiModel>

    @GET("asyq/v1/player/leaderboard")
    suspend fun getPlayerLeaderboard(): DataApiModel<AsyqPlayerLeaderboardApiModel>

    @GET("asyq/v1/player/leaderboard/rules")
    suspend fun getLeaderboardRules(): DataApiModel<AsyqLeaderboardRulesApiModel>

    @GET("asyq/v1/games/attempts/info")
    suspend fun getBuyAttemptsInfo(): DataApiModel<AsyqBuyAttemptsInfoApiModel>

    @POST("asyq/v1/games/start")
    suspend fun startGame(): DataApiModel<AsyqGameStartApiModel>

    /**
     * Shares AsyqGameSessionApiModelRequest with finishGame. Because it returns Response<Unit>, a
     * failing status does not throw here, and the caller must check it.
     */
    @POST("asyq/v1/games/session-check")
    suspend fun sessionCheck(
        @Body request: AsyqGameSessionApiModelRequest,
    ): Response<Unit>

    /**
     * Unlike sessionCheck, a non-2xx status here throws HttpException, because the return type is
     * the body model.
     */
    @POST("asyq/v1/games/finish")
    suspend fun finishGame(
        @Body request: AsyqGameSessionApiModelRequest,
    ): DataApiModel<AsyqGameFinishApiModel>
}
