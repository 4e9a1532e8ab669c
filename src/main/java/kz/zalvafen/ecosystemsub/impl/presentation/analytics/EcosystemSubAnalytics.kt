package kz.zalvafen.ecosystemsub.impl.presentation.analytics

import kz.zalvafen.analytics.api.presentation.analytics.delegate.AttributionAnalyticsScope
import kz.zalvafen.analytics.api.presentation.analytics.manager.AnalyticsManager

internal class EcosystemSubAnalytics(private val analyticsManager: AnalyticsManager) {

    fun plugSubscriptionClicked(isSuccess: Boolean) {
        // This is the only event sent with AttributionAnalyticsScope. All the others pass no
        // scope.
        analyticsManager.sendEvent(
            eventName = "Premium_Connect_Click",
            properties = mapOf("status" to if (isSuccess) SUCCESS_STATUS else FAIL_STATUS),
            scope = AttributionAnalyticsScope
        )
    }

    fun serviceItemClicked(title: String) {
        analyticsManager.sendEvent(eventName = "Premium_List_Click", properties = mapOf("title" to title))
    }

    /**
     * A true flag is reported as "disconnected", so the status is the opposite of connected.
     */
    fun onEcosystemSubViewed(isDisconnected: Boolean) {
        analyticsManager.sendEvent(
            eventName = "EcosystemSubcription_Onboarding",
            properties = mapOf("status" to if (isDisconnected) DISCONNECTED else CONNECTED)
        )
    }

    fun onYandexBottomSheetViewed() {
        analyticsManager.sendEvent(eventName = "EcosystemYandex_Bottomsheet")
    }

    fun faqItemClicked() {
        analyticsManager.sendEvent(eventName = "Premium_FAQ_Click")
    }

    fun manageSubscriptionClicked() {
        analyticsManager.sendEvent(eventName = "Premium_ManageSubscription_Click")
    }

    fun unplugSubscriptionClicked(isSuccess: Boolean) {
        analyticsManager.sendEvent(
            eventName = "Premium_Cancel_Click",
            properties = mapOf("status" to if (isSuccess) SUCCESS_STATUS else FAIL_STATUS)
        )
    }

    fun activateYandexClicked() {
        analyticsManager.sendEvent(eventName = "Premium_YandexPlus_Activate")
    }

    fun yandexPlusActivated() {
        analyticsManager.sendEvent(eventName = "Premium_YandexPlus_Success")
    }

    fun mainAccountErrorVisible() {
        analyticsManager.sendEvent(eventName = "Premium_NotMainAccount_Error")
    }

    fun switchToMainAccountClicked(isSuccess: Boolean) {
        analyticsManager.sendEvent(
            eventName = "Premium_SwitchAccount_Click",
            properties = mapOf("status" to if (isSuccess) SUCCESS_STATUS else FAIL_STATUS)
        )
    }
    /**
     * Balance replenish events use the Life_ prefix rather than Premium_.
     */
    fun balanceReplenishScreenVisible() {
        analyticsManager.sendEvent(eventName = "Life_BottomSheet_Screen")
    }

    fun replenishPayByCardClick() {
        analyticsManager.sendEvent(eventName = "Life_BottomSheet_CardPay_Click")
    }

    fun replenishPayByAutoReplenishClick() {
        analyticsManager.sendEvent(eventName = "Life_BottomSheet_Autopay_Click")
    }

    fun replenishPayByTrustPaymentClick() {
        analyticsManager.sendEvent(eventName = "Life_BottomSheet_TrustPay_Click")
    }
}

/**
 * These status strings are shared by the connect, cancel and switch-account events, so changing
 * one changes all three.
 */
private const val SUCCESS_STATUS = "success"

private const val FAIL_STATUS = "fail"

private const val CONNECTED = "connected"

private const val DISCONNECTED = "disconnected"
