/*
 * Turns user actions on the subscription, Yandex Plus and balance top-up screens into named events
 * sent through the analytics manager. Each method sends exactly one event. Methods that report an
 * outcome add a status parameter, mapping a boolean to the fixed strings at the bottom of the
 * file. Only the subscription-connect event passes an explicit analytics scope; the rest omit that
 * argument.
 */
package kz.zalvafen.ecosystemsub.impl.presentation.analytics

import kz.zalvafen.analytics.api.presentation.analytics.delegate.AttributionAnalyticsScope
import kz.zalvafen.analytics.api.presentation.analytics.manager.AnalyticsManager

internal class EcosystemSubAnalytics(private val analyticsManager: AnalyticsManager) {

    /**
     * True reports success and false reports fail. This is the only method here that sends with
     * AttributionAnalyticsScope.
     */
    fun plugSubscriptionClicked(isSuccess: Boolean) {
        analyticsManager.sendEvent(
            event = "Premium_Connect_Click",
            params = mapOf("status" to if (isSuccess) SUCCESS_STATUS else FAIL_STATUS),
            analyticsScope = AttributionAnalyticsScope
        )
    }

    /**
     * The given title is passed through unchanged as the event's only parameter.
     */
    fun serviceItemClicked(title: String) {
        analyticsManager.sendEvent(event = "Premium_List_Click", params = mapOf("title" to title))
    }

    /**
     * The flag's meaning runs opposite to the event's wording: true reports disconnected, and
     * false reports connected.
     */
    fun onEcosystemSubViewed(isDisconnected: Boolean) {
        analyticsManager.sendEvent(
            event = "EcosystemSubcription_Onboarding",
            params = mapOf("status" to if (isDisconnected) DISCONNECTED else CONNECTED)
        )
    }

    fun onYandexBottomSheetViewed() {
        analyticsManager.sendEvent(event = "EcosystemYandex_Bottomsheet")
    }

    fun faqItemClicked() {
        analyticsManager.sendEvent(event = "Premium_FAQ_Click")
    }

    fun manageSubscriptionClicked() {
        analyticsManager.sendEvent(event = "Premium_ManageSubscription_Click")
    }

    /**
     * Uses the same success and fail mapping as the connect and switch-account events.
     */
    fun unplugSubscriptionClicked(isSuccess: Boolean) {
        analyticsManager.sendEvent(
            event = "Premium_Cancel_Click",
            params = mapOf("status" to if (isSuccess) SUCCESS_STATUS else FAIL_STATUS)
        )
    }

    fun activateYandexClicked() {
        analyticsManager.sendEvent(event = "Premium_YandexPlus_Activate")
    }

    fun yandexPlusActivated() {
        analyticsManager.sendEvent(event = "Premium_YandexPlus_Success")
    }

    fun mainAccountErrorVisible() {
        analyticsManager.sendEvent(event = "Premium_NotMainAccount_Error")
    }

    fun switchToMainAccountClicked(isSuccess: Boolean) {
        analyticsManager.sendEvent(
            event = "Premium_SwitchAccount_Click",
            params = mapOf("status" to if (isSuccess) SUCCESS_STATUS else FAIL_STATUS)
        )
    }
    /**
     * The four top-up methods share the Life_BottomSheet event prefix and send no parameters.
     */
    fun balanceReplenishScreenVisible() {
        analyticsManager.sendEvent(event = "Life_BottomSheet_Screen")
    }

    fun replenishPayByCardClick() {
        analyticsManager.sendEvent(event = "Life_BottomSheet_CardPay_Click")
    }

    fun replenishPayByAutoReplenishClick() {
        analyticsManager.sendEvent(event = "Life_BottomSheet_Autopay_Click")
    }

    fun replenishPayByTrustPaymentClick() {
        analyticsManager.sendEvent(event = "Life_BottomSheet_TrustPay_Click")
    }
}

/**
 * These status values are shared by the connect, cancel and switch-account events, so changing
 * them alters the strings reported for all three.
 */
private const val SUCCESS_STATUS = "success"

private const val FAIL_STATUS = "fail"

/**
 * Used only by onEcosystemSubViewed.
 */
private const val CONNECTED = "connected"

private const val DISCONNECTED = "disconnected"
