/*
 * Implements the quiz repository by calling the network data source and converting each response
 * into a domain model through a dedicated mapper. Every method follows one pattern: make one
 * request, then map it, with no caching and no state kept between calls. The answer and finish
 * calls build the same request body from the question and answer ids and send it with the game id.
 * Only fetching attempts routes failures through an error handler. Every other method lets
 * exceptions from the data source or its mapper reach the caller unchanged.
 */
package kz.zalvafen.gamification.quiz.impl.data.repository

import kz.zalvafen.gamification.quiz.impl.data.error.QuizGameAttemptsApiErrorHandler
import kz.zalvafen.gamification.quiz.impl.data.mapper.QuizExtraAttemptApiModelMapper
import kz.zalvafen.gamification.quiz.impl.data.mapper.QuizFinishGameApiModelMapper
import kz.zalvafen.gamification.quiz.impl.data.mapper.QuizGameApiModelMapper
import kz.zalvafen.gamification.quiz.impl.data.mapper.QuizGameAttemptsApiModelMapper
import kz.zalvafen.gamification.quiz.impl.data.mapper.QuizPurchaseAttemptApiModelMapper
import kz.zalvafen.gamification.quiz.impl.data.mapper.QuizRatingApiModelMapper
import kz.zalvafen.gamification.quiz.impl.data.mapper.QuizRewardApiModelMapper
import kz.zalvafen.gamification.quiz.impl.data.mapper.QuizRulesApiModelMapper
import kz.zalvafen.gamification.quiz.impl.data.mapper.QuizStreakInfoApiModelMapper
import kz.zalvafen.gamification.quiz.impl.data.mapper.QuizSubscriptionCheckApiModelMapper
import kz.zalvafen.gamification.quiz.impl.data.mapper.QuizSubscriptionInfoApiModelMapper
import kz.zalvafen.gamification.quiz.impl.data.mapper.QuizSubscriptionResultApiModelMapper
import kz.zalvafen.gamification.quiz.impl.data.model.QuizGameAnswerRequestApiModel
import kz.zalvafen.gamification.quiz.impl.data.model.QuizPurchaseAttemptRequestApiModel
import kz.zalvafen.gamification.quiz.impl.data.source.remote.QuizGameNetworkDataSource
import kz.zalvafen.gamification.quiz.impl.domain.model.QuizExtraAttempt
import kz.zalvafen.gamification.quiz.impl.domain.model.QuizFinishGame
import kz.zalvafen.gamification.quiz.impl.domain.model.QuizGame
import kz.zalvafen.gamification.quiz.impl.domain.model.QuizGameAttempts
import kz.zalvafen.gamification.quiz.impl.domain.model.QuizPurchaseAttempt
import kz.zalvafen.gamification.quiz.impl.domain.model.QuizRating
import kz.zalvafen.gamification.quiz.impl.domain.model.QuizReward
import kz.zalvafen.gamification.quiz.impl.domain.model.QuizRules
import kz.zalvafen.gamification.quiz.impl.domain.model.QuizStreakInfo
import kz.zalvafen.gamification.quiz.impl.domain.model.QuizSubscriptionCheck
import kz.zalvafen.gamification.quiz.impl.domain.model.QuizSubscriptionInfo
import kz.zalvafen.gamification.quiz.impl.domain.model.QuizSubscriptionResult
import kz.zalvafen.gamification.quiz.impl.domain.repository.QuizGameRepository

/**
 * Receives the data source, one mapper per response type and the attempts error handler. All
 * fields are read-only and injected, so the instance holds no mutable state of its own.
 */
internal class DefaultQuizGameRepository(
    private val quizGameNetworkDataSource: QuizGameNetworkDataSource,
    private val quizGameAttemptsApiModelMapper: QuizGameAttemptsApiModelMapper,
    private val quizRulesApiModelMapper: QuizRulesApiModelMapper,
    private val quizGameApiModelMapper: QuizGameApiModelMapper,
    private val quizSubscriptionInfoApiModelMapper: QuizSubscriptionInfoApiModelMapper,
    private val quizSubscriptionResultApiModelMapper: QuizSubscriptionResultApiModelMapper,
    private val quizSubscriptionCheckApiModelMapper: QuizSubscriptionCheckApiModelMapper,
    private val quizRatingApiModelMapper: QuizRatingApiModelMapper,
    private val quizExtraAttemptApiModelMapper: QuizExtraAttemptApiModelMapper,
    private val quizPurchaseAttemptApiModelMapper: QuizPurchaseAttemptApiModelMapper,
    private val quizFinishGameApiModelMapper: QuizFinishGameApiModelMapper,
    private val quizRewardApiModelMapper: QuizRewardApiModelMapper,
    private val quizStreakInfoApiModelMapper: QuizStreakInfoApiModelMapper,
    private val quizGameAttemptsApiErrorHandler: QuizGameAttemptsApiErrorHandler
) : QuizGameRepository {

    /**
     * The try covers both the request and the mapping, so a failure inside the mapper also goes
     * through the error handler.
     */
    override suspend fun getQuizAttempts(): QuizGameAttempts = try {
        quizGameAttemptsApiModelMapper.map(quizGameNetworkDataSource.getQuizAttempts())
    } catch (throwable: Throwable) {
        // The handler returns a throwable rather than throwing it, and that result is thrown in
        // place of the original. Callers therefore see whatever type the handler chooses, not the
        // raw network error.
        throw quizGameAttemptsApiErrorHandler.handle(throwable)
    }

    override suspend fun getQuizRules(): QuizRules =
        quizRulesApiModelMapper.map(quizGameNetworkDataSource.getQuizRules())

    /**
     * Shares its mapper with submitAnswer, so starting a game and answering a question both
     * produce the same QuizGame model.
     */
    override suspend fun startQuizGame(): QuizGame =
        quizGameApiModelMapper.map(quizGameNetworkDataSource.startQuizGame())

    /**
     * The game id is passed to the data source on its own, while the question and answer ids are
     * packed into one request body object.
     */
    override suspend fun submitAnswer(
        gameId: String,
        questionId: String,
        answerId: String
    ): QuizGame = quizGameApiModelMapper.map(
        quizGameNetworkDataSource.submitAnswer(
            gameId = gameId,
            body = QuizGameAnswerRequestApiModel(
                questionId = questionId,
                answerId = answerId
            )
        )
    )

    /**
     * The data source call for this is named getQuizSubscriptionScreenData, and its response is
     * mapped into QuizSubscriptionInfo.
     */
    override suspend fun getQuizSubscriptionInfo(): QuizSubscriptionInfo =
        quizSubscriptionInfoApiModelMapper.map(
            quizGameNetworkDataSource.getQuizSubscriptionScreenData()
        )

    /**
     * Enable and disable pass servId through unchanged and share one result mapper, so both return
     * the same QuizSubscriptionResult shape.
     */
    override suspend fun enableSubscription(servId: String): QuizSubscriptionResult =
        quizSubscriptionResultApiModelMapper.map(quizGameNetworkDataSource.enableSubscription(servId))

    override suspend fun disableSubscription(servId: String): QuizSubscriptionResult =
        quizSubscriptionResultApiModelMapper.map(quizGameNetworkDataSource.disableSubscription(servId))

    override suspend fun checkSubscription(): QuizSubscriptionCheck =
        quizSubscriptionCheckApiModelMapper.map(quizGameNetworkDataSource.checkSubscription())

    /**
     * The rating comes from the data source's leaderboard call.
     */
    override suspend fun fetchQuizRating(): QuizRating =
        quizRatingApiModelMapper.map(quizGameNetworkDataSource.getQuizLeaderboard())

    override suspend fun getQuizExtraAttemptInfo(): QuizExtraAttempt =
        quizExtraAttemptApiModelMapper.map(quizGameNetworkDataSource.getQuizExtraAttemptInfo())

    /**
     * The numeric service id is wrapped in a request model, which becomes the body of the purchase
     * call.
     */
    override suspend fun purchaseAttempt(serviceId: Long): QuizPurchaseAttempt =
        quizPurchaseAttemptApiModelMapper.map(
            quizGameNetworkDataSource.purchaseAttempt(
                QuizPurchaseAttemptRequestApiModel(serviceId)
            )
        )

    override suspend fun getQuizGameRewards(): QuizReward =
        quizRewardApiModelMapper.map(quizGameNetworkDataSource.getQuizGameRewards())

    override suspend fun getQuizStreakInfo(): QuizStreakInfo =
        quizStreakInfoApiModelMapper.map(quizGameNetworkDataSource.getQuizStreakInfo())

    /**
     * Builds the same answer body as submitAnswer but calls a separate finish request. The
     * response is mapped to QuizFinishGame instead of QuizGame.
     */
    override suspend fun finishQuizGame(
        gameId: String,
        questionId: String,
        answerId: String
    ): QuizFinishGame = quizFinishGameApiModelMapper.map(
        quizGameNetworkDataSource.finishQuizGame(
            gameId = gameId,
            body = QuizGameAnswerRequestApiModel(
                questionId = questionId,
                answerId = answerId
            )
        )
    )
}
