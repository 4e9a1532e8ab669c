/*
 * Turns Asyq screen actions into named analytics events sent through AnalyticsManager. Each public
 * method sends one fixed event name, with attributes built from its arguments. Subscription and
 * buy-back outcomes share getStatusAttribute, which reduces a throwable to success, nobalance or
 * error. Rating failures add an error_type from getErrorType. Only the subscription button event
 * passes AttributionAnalyticsScope.
 */
package kz.zalvafen.gamification.asyq.impl.presentation.analytics

import kz.zalvafen.analytics.api.presentation.analytics.delegate.AttributionAnalyticsScope
import kz.zalvafen.analytics.api.presentation.analytics.manager.AnalyticsManager
import kz.zalvafen.gamification.asyq.impl.domain.exception.AsyqSubscriptionException
import kz.zalvafen.gamification.asyq.impl.internal.ext.getErrorType

internal class AsyqAnalytics(
    private val analyticsManager: AnalyticsManager
) {
    fun onBannerAssyqClick() {
        analyticsManager.sendEvent("MainForMe_BannerAssyq_Click")
    }

    fun onFreeGameButtonClick() {
        analyticsManager.sendEvent("AssyqFreeGame_Button_Click")
    }

    fun onStandardGameButtonClick() {
        analyticsManager.sendEvent("AssyqStandardGame_Button_Click")
    }

    fun onSubscriptionButtonClick() {
        analyticsManager.sendEvent(
            "AssyqSubscription_Button_Click",
            analyticsScope = AttributionAnalyticsScope
        )
    }

    /**
     * serviceId is sent as its decimal string. For example, serviceId 7 with no throwable sends
     * serviceId=7 and Status=success, while an AsyqSubscriptionException sends Status=nobalance.
     */
    fun onSubscriptionTypeButtonClick(serviceId: Int, throwable: Throwable? = null) {
        analyticsManager.sendEvent(
            "AssyqSubscriptionType_Button_Click",
            mapOf(
                ATTRIBUTE_SERVICE_ID to serviceId.toString(),
                ATTRIBUTE_STATUS to getStatusAttribute(throwable)
            )
        )
    }

    fun onBuyBackPackClick(serviceId: Int) {
        analyticsManager.sendEvent(
            "BuyBackAssyq_Button_Click",
            mapOf(ATTRIBUTE_SERVICE_ID to serviceId.toString())
        )
    }

    /**
     * With no throwable the event reports Status=success, so callers pass the failure to report an
     * error.
     */
    fun onBuyBackConfirmButtonClick(throwable: Throwable? = null) {
        analyticsManager.sendEvent(
            "BuyBackConfirm_Button_Click",
            mapOf(ATTRIBUTE_STATUS to getStatusAttribute(throwable))
        )
    }

    fun onTopUpBalanceButtonClick(isFromSubscription: Boolean) {
        analyticsManager.sendEvent(
            "TopUpForAssyq_Button_Click",
            mapOf(
                ATTRIBUTE_SOURCE to if (isFromSubscription) {
                    FROM_SUBSCRIPTION_SOURCE
                } else {
                    FROM_BUY_BACK_SOURCE
                }
            )
        )
    }

    fun onPlayButtonClick() {
        analyticsManager.sendEvent("GameMain_Play_Click")
    }

    fun onConditionsButtonClick() {
        analyticsManager.sendEvent("GameMain_Condition_Click")
    }

    fun onBackFromRatingScreen() {
        analyticsManager.sendEvent("Rating_Back_Click")
    }

    /**
     * Success and failure of rating loading share the GameMain_Rating_Click event and differ only
     * in their attributes.
     */
    fun onSuccessfulRatingLoading() {
        analyticsManager.sendEvent(
            "GameMain_Rating_Click",
            mapOf(STATUS_PARAM_NAME to SUCCESS_STATUS)
        )
    }

    /**
     * A failed load also carries error_type. For example, a timeout DataConnectionError sends
     * status=error and error_type=server_error.
     */
    fun onFailedRatingLoading(throwable: Throwable) {
        analyticsManager.sendEvent(
            "GameMain_Rating_Click",
            mapOf(
                STATUS_PARAM_NAME to ERROR_STATUS,
                ERROR_TYPE to throwable.getErrorType()
            )
        )
    }

    /**
     * Null counts as success. AsyqSubscriptionException is matched before the catch-all, so it
     * becomes nobalance rather than error; any other throwable is error.
     */
    private fun getStatusAttribute(throwable: Throwable?): String {
        return when (throwable) {
            null -> SUCCESS_STATUS
            is AsyqSubscriptionException -> NO_BALANCE_STATUS
            else -> ERROR_STATUS
        }
    }
}

private const val ATTRIBUTE_SERVICE_ID = "serviceId"

/**
 * This capitalised key is used by the subscription-type and buy-back events, while the rating
 * events use the lowercase status key declared below.
 */
private const val ATTRIBUTE_STATUS = "Status"

private const val SUCCESS_STATUS = "success"

private const val ERROR_STATUS = "error"

private const val NO_BALANCE_STATUS = "nobalance"

private const val ATTRIBUTE_SOURCE = "Source"

/**
 * These are the Source values for top-up clicks: true maps to fromSubscription and false to
 * fromBuyBack.
 */
private const val FROM_SUBSCRIPTION_SOURCE = "fromSubscription"

private const val FROM_BUY_BACK_SOURCE = "fromBuyBack"

private const val STATUS_PARAM_NAME = "status"

private const val ERROR_TYPE = "error_type"
