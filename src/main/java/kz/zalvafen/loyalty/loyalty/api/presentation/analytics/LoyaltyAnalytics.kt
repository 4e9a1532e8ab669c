/*
 * Declares the loyalty-screen events that get reported to analytics, one method per view, click or
 * result, each returning nothing. It holds no state and enforces no call order, so each
 * implementation decides where events go.
 */
package kz.zalvafen.loyalty.loyalty.api.presentation.analytics

interface LoyaltyAnalytics {

    fun onLoyaltyOnboardingView()

    fun onCancelClick()

    fun onContinueClick()

    /**
     * level is passed as a bare Int with no range check here.
     */
    fun onLoyaltyView(level: Int)

    fun onBannerButtonClicked(id: Int)

    fun onInviteFriendClick()

    fun onReferralContactClick()

    fun onHistoryClick()

    fun onReferralInviteClick()

    fun onReferralHistoryFilterClick()

    fun onAllServicesClick()

    fun onPayServicesClick()

    fun onMoreLevelClick()

    fun onThankYouClick()

    fun onFaqClick()

    fun onInfoClick()

    fun onJoinClick()

    fun onAllOffersClick()

    fun onOfferClick(offerId: Int)

    fun onServiceClick(serviceId: Int)

    fun onPromoteLevelClick()

    fun onMainPointsClick(status: Boolean)

    fun onOpenLevelClick(isStandardTask: Boolean)

    fun onExchangeMinutesClick()

    /**
     * The minute-exchange methods cover opening, confirming or cancelling, and a success or
     * failure result, but callers must supply that sequence themselves.
     */
    fun onMinuteExchangeClick()

    fun onMinuteExchangeConfirmClick()

    fun onMinuteExchangeCancelClick()

    fun onMinuteExchangeResultSuccess()

    fun onMinuteExchangeResultFailure()

    fun onTariffPaymentToggleClick()

    fun onTariffPaymentConfirmClick()

    fun onTariffPaymentCancelClick()

    fun onTariffPaymentResultSuccess()

    fun onTariffPaymentResultFailure()

    fun onReferralHistoryInviteClick()

    fun onReferralHistoryResendClick(status: String)

    /**
     * type is a plain String rather than an enum, so nothing here limits which values arrive.
     */
    fun onReferralHistoryFilterApplyClick(type: String)
}
