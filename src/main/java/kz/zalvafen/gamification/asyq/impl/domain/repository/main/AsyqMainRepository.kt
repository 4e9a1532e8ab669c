/*
 * Gathers, in one module-internal contract, the suspending operations of the game's main flow.
 * These cover reading main info, rules, attempt and subscription offers, changing subscriptions by
 * service id, starting and finishing a game, leaderboard data and agreement terms. Every method is
 * a suspend function, so it can only be called from a coroutine or another suspend function.
 */
package kz.zalvafen.gamification.asyq.impl.domain.repository.main

import kz.zalvafen.gamification.asyq.impl.domain.model.agreement.AsyqAgreementTerms
import kz.zalvafen.gamification.asyq.impl.domain.model.buyattempts.AsyqBuyAttemptsInfo
import kz.zalvafen.gamification.asyq.impl.domain.model.conditions.AsyqConditions
import kz.zalvafen.gamification.asyq.impl.domain.model.game.AsyqGameFinish
import kz.zalvafen.gamification.asyq.impl.domain.model.game.AsyqGameStart
import kz.zalvafen.gamification.asyq.impl.domain.model.leaderboard.AsyqLeaderboardRules
import kz.zalvafen.gamification.asyq.impl.domain.model.leaderboard.AsyqPlayerLeaderboard
import kz.zalvafen.gamification.asyq.impl.domain.model.main.AsyqMainInfo
import kz.zalvafen.gamification.asyq.impl.domain.model.subscription.AsyqAvailableSubscriptions
import kz.zalvafen.gamification.asyq.impl.domain.model.subscription.AsyqSubscriptionResult

internal interface AsyqMainRepository {

    suspend fun getMainInfo(): AsyqMainInfo

    suspend fun getGameRules(): AsyqConditions

    suspend fun getBuyAttemptsInfo(): AsyqBuyAttemptsInfo

    suspend fun getAvailableSubscriptions(): AsyqAvailableSubscriptions

    /**
     * enableSubscription, disableSubscription and buyAttempts each take a serviceId and all report
     * through the same AsyqSubscriptionResult type.
     */
    suspend fun enableSubscription(serviceId: Int): AsyqSubscriptionResult

    suspend fun disableSubscription(serviceId: Int): AsyqSubscriptionResult

    suspend fun buyAttempts(serviceId: Int): AsyqSubscriptionResult

    suspend fun startGame(): AsyqGameStart

    suspend fun finishGame(gameSessionId: String, score: Int, sequence: Int, duration: Int): AsyqGameFinish

    suspend fun getPlayerLeaderboard(): AsyqPlayerLeaderboard

    suspend fun getLeaderboardRules(): AsyqLeaderboardRules

    suspend fun getAgreementTerms(): AsyqAgreementTerms

    /**
     * Returns Unit, so a failure can only reach the caller as a thrown exception.
     */
    suspend fun acceptAgreement()

    /**
     * Takes the same four arguments as finishGame but returns nothing.
     */
    suspend fun sessionCheck(gameSessionId: String, score: Int, sequence: Int, duration: Int)
}
