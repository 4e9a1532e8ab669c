/*
 * Implements QuizAnalytics by turning each callback into one AnalyticsManager.sendEvent call with
 * a fixed event name from the constants file beside it. Click callbacks send only the event name.
 * The two game-result callbacks add the score as a string. The outcome callbacks add a success or
 * failed status and an error text. Only the two main-screen connection events are sent with
 * AttributionAnalyticsScope.
 */
package kz.zalvafen.gamification.quiz.impl.presentation.analytics

import kz.zalvafen.analytics.api.presentation.analytics.delegate.AttributionAnalyticsScope
import kz.zalvafen.analytics.api.presentation.analytics.manager.AnalyticsManager
import kz.zalvafen.gamification.quiz.api.domain.analytics.QuizAnalytics

class DefaultQuizAnalytics(
    private val analyticsManager: AnalyticsManager,
) : QuizAnalytics {
    override fun onBannerClick() {
        analyticsManager.sendEvent(EVENT_BANNER_CLICK)
    }

    override fun onAcceptPlayClick() {
        analyticsManager.sendEvent(EVENT_ACCEPT_PLAY_CLICK)
    }

    override fun onFreeGameClick() {
        analyticsManager.sendEvent(EVENT_FREE_GAME_CLICK)
    }

    override fun onStandardGameClick() {
        analyticsManager.sendEvent(EVENT_STANDARD_GAME_CLICK)
    }

    /**
     * The score is sent as its decimal string under the Score key, so a score of 7 becomes "7".
     */
    override fun onFreeGameResult(score: Int) {
        analyticsManager.sendEvent(
            event = EVENT_FREE_GAME_RESULT,
            params = mapOf(PARAM_SCORE to score.toString()),
        )
    }

    /**
     * Uses the same score mapping as onFreeGameResult under a different event name.
     */
    override fun onStandardGameResult(score: Int) {
        analyticsManager.sendEvent(
            event = EVENT_STANDARD_GAME_RESULT,
            params = mapOf(PARAM_SCORE to score.toString()),
        )
    }

    override fun onFreeGameConnectClick() {
        analyticsManager.sendEvent(EVENT_FREE_GAME_CONNECT)
    }

    /**
     * A null error is sent as an empty string through orEmpty, so the Error key is always present.
     * isSuccess true maps to success and false maps to failed.
     */
    override fun onConnectFromFreeClick(isSuccess: Boolean, error: String?) {
        analyticsManager.sendEvent(
            event = EVENT_CONNECT_FROM_FREE_CLICK,
            params = mapOf(
                PARAM_STATUS to if (isSuccess) STATUS_SUCCESS else STATUS_FAILED,
                PARAM_ERROR to error.orEmpty(),
            ),
        )
    }

    /**
     * Unlike the other connection events, this one is sent in AttributionAnalyticsScope, as is
     * onApproveMainClick.
     */
    override fun onConnectFromMainClick() {
        analyticsManager.sendEvent(
            event = EVENT_CONNECT_FROM_MAIN_CLICK,
            analyticsScope = AttributionAnalyticsScope,
        )
    }

    override fun onApproveMainClick(isSuccess: Boolean, error: String?) {
        analyticsManager.sendEvent(
            event = EVENT_APPROVE_MAIN_CLICK,
            params = mapOf(
                PARAM_STATUS to if (isSuccess) STATUS_SUCCESS else STATUS_FAILED,
                PARAM_ERROR to error.orEmpty(),
            ),
            analyticsScope = AttributionAnalyticsScope,
        )
    }

    override fun onDisconnectClick() {
        analyticsManager.sendEvent(EVENT_DISCONNECT_CLICK)
    }

    override fun onDisconnectDiscountClick() {
        analyticsManager.sendEvent(EVENT_DISCONNECT_DISCOUNT_CLICK)
    }

    override fun onDiscountRejectClick() {
        analyticsManager.sendEvent(EVENT_DISCOUNT_REJECT_CLICK)
    }

    /**
     * Uses the same status and error mapping as onConnectFromFreeClick.
     */
    override fun onDisconnectApproveClick(isSuccess: Boolean, error: String?) {
        analyticsManager.sendEvent(
            event = EVENT_DISCONNECT_APPROVE_CLICK,
            params = mapOf(
                PARAM_STATUS to if (isSuccess) STATUS_SUCCESS else STATUS_FAILED,
                PARAM_ERROR to error.orEmpty(),
            ),
        )
    }

    /**
     * Uses the same status and error shape, so a failed purchase with a null error sends
     * Status=failed and Error="".
     */
    override fun onAttemptPurchaseClick(isSuccess: Boolean, error: String?) {
        analyticsManager.sendEvent(
            event = EVENT_ATTEMPT_PURCHASE_CLICK,
            params = mapOf(
                PARAM_STATUS to if (isSuccess) STATUS_SUCCESS else STATUS_FAILED,
                PARAM_ERROR to error.orEmpty(),
            ),
        )
    }

    override fun onRatingPagePlayClick() {
        analyticsManager.sendEvent(EVENT_RATING_PAGE_PLAY_CLICK)
    }

    override fun onMainQuizClick() {
        analyticsManager.sendEvent(EVENT_MAIN_QUIZ_CLICK)
    }
}
