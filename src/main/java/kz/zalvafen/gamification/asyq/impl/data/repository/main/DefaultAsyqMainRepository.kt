/*
 * Implements the Asyq main repository by calling the network data source once per operation and
 * turning the response's `data` payload into a domain model with the matching mapper. Every read
 * uses `?.data` followed by a plain `.let`, not `?.let`, so a null response or null payload still
 * reaches the mapper's `map`, which must handle it. The two calls with no result, accepting the
 * agreement and the session check, read only the Retrofit response status and throw
 * `HttpException` on failure. Enabling a subscription and buying attempts send every thrown error
 * through the subscription error handler, and loading the main info also caches the season as the
 * theme name.
 */
package kz.zalvafen.gamification.asyq.impl.data.repository.main

import kz.zalvafen.gamification.asyq.impl.data.error.subscription.AsyqSubscriptionApiErrorHandler
import kz.zalvafen.gamification.asyq.impl.data.mapper.agreement.AsyqAgreementTermsApiModelMapper
import kz.zalvafen.gamification.asyq.impl.data.mapper.buyattempts.AsyqBuyAttemptsInfoApiModelMapper
import kz.zalvafen.gamification.asyq.impl.data.mapper.conditions.AsyqConditionsApiModelMapper
import kz.zalvafen.gamification.asyq.impl.data.mapper.game.AsyqGameFinishApiModelMapper
import kz.zalvafen.gamification.asyq.impl.data.mapper.game.AsyqGameStartApiModelMapper
import kz.zalvafen.gamification.asyq.impl.data.mapper.leaderboard.AsyqLeaderboardRulesApiModelMapper
import kz.zalvafen.gamification.asyq.impl.data.mapper.leaderboard.AsyqPlayerLeaderboardApiModelMapper
import kz.zalvafen.gamification.asyq.impl.data.mapper.main.AsyqMainInfoApiModelMapper
import kz.zalvafen.gamification.asyq.impl.data.mapper.subscription.AsyqAvailableSubscriptionsApiModelMapper
import kz.zalvafen.gamification.asyq.impl.data.mapper.subscription.AsyqSubscriptionResultApiModelMapper
import kz.zalvafen.gamification.asyq.impl.data.model.game.AsyqGameSessionApiModelRequest
import kz.zalvafen.gamification.asyq.impl.data.model.subscription.AsyqSubscriptionApiModelRequest
import kz.zalvafen.gamification.asyq.impl.data.source.remote.AsyqMainNetworkDataSource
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
import kz.zalvafen.gamification.asyq.impl.domain.repository.main.AsyqMainRepository
import kz.zalvafen.gamification.asyq.impl.domain.repository.theme.AsyqThemeRepository
import retrofit2.HttpException

/**
 * All collaborators are passed in through the constructor, and the class keeps no mutable state of
 * its own beyond them.
 */
internal class DefaultAsyqMainRepository(
    private val asyqMainNetworkDataSource: AsyqMainNetworkDataSource,
    private val themeRepository: AsyqThemeRepository,
    private val mainApiModelMapper: AsyqMainInfoApiModelMapper,
    private val agreementTermsApiModelMapper: AsyqAgreementTermsApiModelMapper,
    private val availableSubscriptionsApiModelMapper: AsyqAvailableSubscriptionsApiModelMapper,
    private val subscriptionResultApiModelMapper: AsyqSubscriptionResultApiModelMapper,
    private val subscriptionApiErrorHandler: AsyqSubscriptionApiErrorHandler,
    private val gameStartApiModelMapper: AsyqGameStartApiModelMapper,
    private val gameFinishApiModelMapper: AsyqGameFinishApiModelMapper,
    private val buyAttemptsInfoApiModelMapper: AsyqBuyAttemptsInfoApiModelMapper,
    private val playerLeaderboardApiModelMapper: AsyqPlayerLeaderboardApiModelMapper,
    private val leaderboardRulesApiModelMapper: AsyqLeaderboardRulesApiModelMapper,
    private val conditionsApiModelMapper: AsyqConditionsApiModelMapper,
) : AsyqMainRepository {

    /**
     * The theme name is cached only after the mapper returns, so if the network call or the
     * mapping throws, the cached theme is left as it was. The mapped model is returned unchanged
     * by `also`.
     */
    override suspend fun getMainInfo(): AsyqMainInfo {
        return asyqMainNetworkDataSource.getMainInfo()
            ?.data
            .let { mainApiModelMapper.map(it) }
            .also { mainInfo ->
                themeRepository.cacheAsyqThemeName(mainInfo.season)
            }
    }

    /**
     * Null handling is left to the mapper, as with the other reads.
     */
    override suspend fun getAgreementTerms(): AsyqAgreementTerms {
        return asyqMainNetworkDataSource.getAgreementTerms()
            ?.data
            .let { agreementTermsApiModelMapper.map(it) }
    }

    /**
     * The response body is ignored here and only the status matters. Retrofit's `isSuccessful` is
     * true for codes 200 to 299, so a 204 returns normally while a 409 throws.
     */
    override suspend fun acceptAgreement() {
        asyqMainNetworkDataSource.acceptAgreement().run {
            if (isSuccessful) return

            // `HttpException` keeps the response, so callers can read its status code and error
            // body.
            throw HttpException(this)
        }
    }

    override suspend fun getAvailableSubscriptions(): AsyqAvailableSubscriptions {
        return asyqMainNetworkDataSource.getAvailableSubscriptions()
            ?.data
            .let { availableSubscriptionsApiModelMapper.map(it) }
    }

    /**
     * Building the request, the network call and the mapping all sit inside the `try`. A failure
     * in any of them is therefore translated by the handler.
     */
    override suspend fun enableSubscription(serviceId: Int): AsyqSubscriptionResult {
        return try {
            AsyqSubscriptionApiModelRequest(serviceId)
                .let {
                    asyqMainNetworkDataSource.enableSubscription(it)
                        ?.data
                        .let { result -> subscriptionResultApiModelMapper.map(result) }
                }
        } catch (error: Throwable) {
            // The handler returns a `Throwable`, and that result is thrown instead of the original
            // error.
            throw subscriptionApiErrorHandler.handle(error)
        }
    }

    /**
     * This mirrors `enableSubscription` with the same request type and result mapper, but it has
     * no `try`. Errors from the data source or the mapper reach the caller untranslated.
     */
    override suspend fun disableSubscription(serviceId: Int): AsyqSubscriptionResult {
        return AsyqSubscriptionApiModelRequest(serviceId)
            .let {
                asyqMainNetworkDataSource.disableSubscription(it)
                    ?.data
                    .let { result -> subscriptionResultApiModelMapper.map(result) }
            }
    }

    /**
     * The mapped start model is returned as is and nothing is cached here.
     */
    override suspend fun startGame(): AsyqGameStart {
        return asyqMainNetworkDataSource.startGame()
            ?.data
            .let { gameStartApiModelMapper.map(it) }
    }

    /**
     * The request is built from the same four fields that `finishGame` sends. The call succeeds
     * silently on a 2xx status and otherwise throws.
     */
    override suspend fun sessionCheck(
        gameSessionId: String,
        score: Int,
        sequence: Int,
        duration: Int
    ) {
        val request = AsyqGameSessionApiModelRequest(
            gameSessionId = gameSessionId,
            score = score,
            sequence = sequence,
            duration = duration,
        )

        // `return` inside `run` leaves `sessionCheck` itself, because `run` is inline, so the
        // throw below happens only on a non-2xx status.
        asyqMainNetworkDataSource.sessionCheck(request).run {
            if (isSuccessful) return

            throw HttpException(this)
        }
    }

    override suspend fun finishGame(
        gameSessionId: String,
        score: Int,
        sequence: Int,
        duration: Int,
    ): AsyqGameFinish {
        val request = AsyqGameSessionApiModelRequest(
            gameSessionId = gameSessionId,
            score = score,
            sequence = sequence,
            duration = duration,
        )

        // The request shape matches the session check, but this call returns the mapped finish
        // result instead of checking the status.
        return asyqMainNetworkDataSource.finishGame(request)
            ?.data
            .let { gameFinishApiModelMapper.map(it) }
    }

    override suspend fun getBuyAttemptsInfo(): AsyqBuyAttemptsInfo {
        return asyqMainNetworkDataSource.getBuyAttemptsInfo()
            ?.data
            .let { buyAttemptsInfoApiModelMapper.map(it) }
    }

    /**
     * This reuses the subscription request and result mapper with the given `serviceId`. Its
     * errors go through the same handler as `enableSubscription`.
     */
    override suspend fun buyAttempts(serviceId: Int): AsyqSubscriptionResult {
        return try {
            AsyqSubscriptionApiModelRequest(serviceId).let {
                asyqMainNetworkDataSource.buyAttempts(it)
                    ?.data
                    .let { result -> subscriptionResultApiModelMapper.map(result) }
            }
        } catch (error: Throwable) {
            throw subscriptionApiErrorHandler.handle(error)
        }
    }

    /**
     * This follows the same fetch-and-map pattern as the other reads.
     */
    override suspend fun getPlayerLeaderboard(): AsyqPlayerLeaderboard {
        return asyqMainNetworkDataSource.getPlayerLeaderboard()
            ?.data
            .let { playerLeaderboardApiModelMapper.map(it) }
    }

    override suspend fun getLeaderboardRules(): AsyqLeaderboardRules {
        return asyqMainNetworkDataSource.getLeaderboardRules()
            ?.data
            .let { leaderboardRulesApiModelMapper.map(it) }
    }

    /**
     * The game rules come back as an `AsyqConditions` model, built by the conditions mapper.
     */
    override suspend fun getGameRules(): AsyqConditions {
        return asyqMainNetworkDataSource.getGameRules()
            ?.data
            .let { conditionsApiModelMapper.map(it) }
    }

}
