/*
 * Declares the quiz backend HTTP API for Retrofit, which builds the implementation from these
 * annotations. The calls cover streak and attempt info, buying attempts, checking and toggling
 * subscriptions, rewards, rules, the leaderboard and a game's start, answer and finish steps.
 * Every method is suspend, so it must be called from a coroutine, and every result comes wrapped
 * in DataApiModel. Paths have no leading slash, so Retrofit resolves them against the configured
 * base URL.
 */
package kz.zalvafen.gamification.quiz.impl.data.source.remote

import kz.zalvafen.core.api.model.DataApiModel
import kz.zalvafen.gamification.quiz.impl.data.model.QuizExtraAttemptApiModel
import kz.zalvafen.gamification.quiz.impl.data.model.QuizFinishGameApiModel
import kz.zalvafen.gamification.quiz.impl.data.model.QuizGameAnswerRequestApiModel
import kz.zalvafen.gamification.quiz.impl.data.model.QuizGameApiModel
import kz.zalvafen.gamification.quiz.impl.data.model.QuizGameAttemptsApiModel
import kz.zalvafen.gamification.quiz.impl.data.model.QuizPurchaseAttemptApiModel
import kz.zalvafen.gamification.quiz.impl.data.model.QuizPurchaseAttemptRequestApiModel
import kz.zalvafen.gamification.quiz.impl.data.model.QuizRatingApiModel
import kz.zalvafen.gamification.quiz.impl.data.model.QuizRewardApiModel
import kz.zalvafen.gamification.quiz.impl.data.model.QuizRulesApiModel
import kz.zalvafen.gamification.quiz.impl.data.model.QuizStreakInfoApiModel
import kz.zalvafen.gamification.quiz.impl.data.model.QuizSubscriptionCheckApiModel
import kz.zalvafen.gamification.quiz.impl.data.model.QuizSubscriptionInfoApiModel
import kz.zalvafen.gamification.quiz.impl.data.model.QuizSubscriptionResultApiModel
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * Leaderboard size sent when the caller passes none.
 */
private const val LEADERBOARD_DEFAULT_SIZE = 1000

internal interface QuizGameNetworkDataSource {

    @GET("quiz/api/v1/game/streak-info")
    suspend fun getQuizStreakInfo(): DataApiModel<QuizStreakInfoApiModel>

    @GET("quiz/api/v1/player/attempts")
    suspend fun getQuizAttempts(): DataApiModel<QuizGameAttemptsApiModel>

    @GET("quiz/api/v1/attempt/info")
    suspend fun getQuizExtraAttemptInfo(): DataApiModel<QuizExtraAttemptApiModel>

    @POST("quiz/api/v1/attempt/buy")
    suspend fun purchaseAttempt(
        @Body body: QuizPurchaseAttemptRequestApiModel,
    ): DataApiModel<QuizPurchaseAttemptApiModel>

    @GET("quiz/api/v1/subscriptions/check")
    suspend fun checkSubscription(): DataApiModel<QuizSubscriptionCheckApiModel>

    @GET("quiz/api/v1/subscription")
    suspend fun getQuizSubscriptionScreenData(): DataApiModel<QuizSubscriptionInfoApiModel>

    /**
     * servId fills the {servId} segment and Retrofit percent-encodes it, so servId "a/b" is sent
     * as subscriptions/a%2Fb/enable; enable and disable return the same result model.
     */
    @POST("quiz/api/v1/subscriptions/{servId}/enable")
    suspend fun enableSubscription(
        @Path("servId") servId: String,
    ): DataApiModel<QuizSubscriptionResultApiModel>

    @POST("quiz/api/v1/subscriptions/{servId}/disable")
    suspend fun disableSubscription(
        @Path("servId") servId: String,
    ): DataApiModel<QuizSubscriptionResultApiModel>

    @GET("quiz/api/v1/game/rewards")
    suspend fun getQuizGameRewards(): DataApiModel<QuizRewardApiModel>

    @GET("quiz/api/v1/game/rules")
    suspend fun getQuizRules(): DataApiModel<QuizRulesApiModel>

    /**
     * Kotlin default argument: calling getQuizLeaderboard() with no size issues GET
     * quiz/api/v1/player/leaderboard?size=1000, and passing size overrides it.
     */
    @GET("quiz/api/v1/player/leaderboard")
    suspend fun getQuizLeaderboard(
        @Query("size") size: Int = LEADERBOARD_DEFAULT_SIZE,
    ): DataApiModel<QuizRatingApiModel>

    @POST("quiz/api/v1/game/start")
    suspend fun startQuizGame(): DataApiModel<QuizGameApiModel>

    /**
     * Posts an answer for the game named by gameId, so gameId "42" gives POST
     * quiz/api/v1/game/42/answer; it returns the same model type as startQuizGame.
     */
    @POST("quiz/api/v1/game/{gameId}/answer")
    suspend fun submitAnswer(
        @Path("gameId") gameId: String,
        @Body body: QuizGameAnswerRequestApiModel,
    ): DataApiModel<QuizGameApiModel>

    /**
     * Takes the same request body type as submitAnswer but returns a separate finish model instead
     * of the game model.
     */
    @POST("quiz/api/v1/game/{gameId}/finish")
    suspend fun finishQuizGame(
        @Path("gameId") gameId: String,
        @Body body: QuizGameAnswerRequestApiModel,
    ): DataApiModel<QuizFinishGameApiModel>
}
