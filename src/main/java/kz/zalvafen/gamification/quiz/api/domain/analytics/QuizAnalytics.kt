/*
 * Declares the analytics events the quiz feature can report, each as a no-result method. Outcome
 * events take an isSuccess flag plus an optional error message, and result events take the game
 * score.
 */
package kz.zalvafen.gamification.quiz.api.domain.analytics

public interface QuizAnalytics {
    public fun onRatingPagePlayClick()

    public fun onFreeGameConnectClick()

    /**
     * The error parameter defaults to null, so a successful outcome can be reported with isSuccess
     * alone.
     */
    public fun onConnectFromFreeClick(isSuccess: Boolean, error: String? = null)

    public fun onFreeGameClick()

    public fun onDiscountRejectClick()

    public fun onFreeGameResult(score: Int)

    public fun onStandardGameResult(score: Int)

    public fun onConnectFromMainClick()

    public fun onApproveMainClick(isSuccess: Boolean, error: String? = null)

    public fun onDisconnectApproveClick(isSuccess: Boolean, error: String? = null)

    public fun onAcceptPlayClick()

    public fun onDisconnectClick()

    public fun onDisconnectDiscountClick()

    public fun onMainQuizClick()

    public fun onStandardGameClick()

    public fun onAttemptPurchaseClick(isSuccess: Boolean, error: String? = null)

    public fun onBannerClick()
}
