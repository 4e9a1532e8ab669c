/*
 * Declares the quiz operations: reward, rule and rating lookups, starting a game and sending
 * answers, checking, enabling and disabling the subscription, reading attempts, buying an extra
 * attempt and reading streak info. Every method is suspend, so callers must run it from a
 * coroutine. Two operations return QuizSubscriptionResult, and each other lookup or action has its
 * own domain model type.
 */
package kz.zalvafen.gamification.quiz.impl.domain.repository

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

interface QuizGameRepository {

    suspend fun getQuizGameRewards(): QuizReward

    suspend fun getQuizRules(): QuizRules

    suspend fun fetchQuizRating(): QuizRating

    suspend fun startQuizGame(): QuizGame

    /**
     * Takes the same three identifiers as finishQuizGame but returns a QuizGame instead of a
     * QuizFinishGame.
     */
    suspend fun submitAnswer(
        gameId: String,
        questionId: String,
        answerId: String,
    ): QuizGame

    suspend fun checkSubscription(): QuizSubscriptionCheck

    /**
     * Both subscription toggles take the service id as a String and return a
     * QuizSubscriptionResult, while purchaseAttempt takes its service id as a Long.
     */
    suspend fun enableSubscription(servId: String): QuizSubscriptionResult

    suspend fun disableSubscription(servId: String): QuizSubscriptionResult

    suspend fun getQuizSubscriptionInfo(): QuizSubscriptionInfo

    suspend fun finishQuizGame(
        gameId: String,
        questionId: String,
        answerId: String,
    ): QuizFinishGame

    suspend fun getQuizAttempts(): QuizGameAttempts

    suspend fun getQuizExtraAttemptInfo(): QuizExtraAttempt

    suspend fun purchaseAttempt(serviceId: Long): QuizPurchaseAttempt

    suspend fun getQuizStreakInfo(): QuizStreakInfo
}
