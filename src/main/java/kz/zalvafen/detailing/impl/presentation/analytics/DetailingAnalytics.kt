/*
 * Turns user actions on the detailing screen into analytics events. Each public method builds an
 * optional parameter map and passes it, with a fixed event name from the private AnalyticsEvent
 * object, to AnalyticsManager.sendEvent. The class keeps no state of its own, so its methods can
 * be called in any order and any number of times.
 */
package kz.zalvafen.detailing.impl.presentation.analytics

import kz.zalvafen.analytics.api.presentation.analytics.manager.AnalyticsManager

class DetailingAnalytics(private val analyticsManager: AnalyticsManager) {

    fun onDetailingPeriodClick(period: String) {
        // CALENDAR_PERIOD is the "period" key from the shared constants, also used by the
        // share-icon event.
        val params = mapOf(CALENDAR_PERIOD to period)
        analyticsManager.sendEvent(AnalyticsEvent.onDetailingPeriodClick, params)
    }

    /**
     * The day count arrives already converted to a string and is sent as is under "days".
     */
    fun onDetailingCustomPeriodApply(totalSelectedDaysCount: String) {
        val params = mapOf("days" to totalSelectedDaysCount)
        analyticsManager.sendEvent(AnalyticsEvent.onDetailingCustomPeriodApply, params)
    }

    fun onDetailingCategoryTypeClick(type: String) {
        val params = mapOf("detail_type" to type)
        analyticsManager.sendEvent(AnalyticsEvent.onDetailingCategoryTypeClick, params)
    }

    fun onDetailingShareIconClick(period: String) {
        val params = mapOf(CALENDAR_PERIOD to period)
        analyticsManager.sendEvent(AnalyticsEvent.onDetailingShareIconClick, params)
    }

    fun onDetailSendToEmailClick(isSendToSavedEmail: Boolean) {
        // true is reported as "send" and false as "otheremail", both under the CALENDAR_PERIOD
        // key.
        val params = mapOf(CALENDAR_PERIOD to if (isSendToSavedEmail) "send" else "otheremail")
        analyticsManager.sendEvent(AnalyticsEvent.onDetailSendToEmailClick, params)
    }

    /**
     * Sent with no parameter map, as are the two onboarding events.
     */
    fun onDetailSendToNewEmail() {
        analyticsManager.sendEvent(AnalyticsEvent.onDetailSendToNewEmail)
    }

    fun onDetailSendToEmailStatus(isSuccess: Boolean) {
        val params = mapOf("status" to if (isSuccess) "success" else "error")
        analyticsManager.sendEvent(AnalyticsEvent.onDetailSendToEmailStatus, params)
    }
    fun onDetailingOnboardingStart() {
        analyticsManager.sendEvent(AnalyticsEvent.onDetailingOnboardingStart)
    }

    fun onDetailingOnboardingSkip() {
        analyticsManager.sendEvent(AnalyticsEvent.onDetailingOnboardingSkip)
    }

    /**
     * Uses the same "detail_type" key as the category click, but reports the
     * Detalization_Details_Click event.
     */
    fun onHistoryCostClicked(detailType: String) {
        val params = mapOf("detail_type" to detailType)
        analyticsManager.sendEvent(AnalyticsEvent.onDetailingCostClicked, params)
    }

    /**
     * The string values are the event names AnalyticsManager receives, so editing one changes what
     * is reported; the Kotlin names only tie the methods to them.
     */
    private object AnalyticsEvent {
        const val onDetailingPeriodClick = "Detalization_FixPeriods_Click"
        const val onDetailingCustomPeriodApply = "Detalization_Period_Apply"
        const val onDetailingCategoryTypeClick = "Detalization_DetailType_Click"
        const val onDetailingShareIconClick = "Detalization_Send_Click"
        const val onDetailingCostClicked = "Detalization_Details_Click"

        const val onDetailSendToEmailClick = "DetailSendToEmail_Action_Click"
        const val onDetailSendToNewEmail = "DetailOtherEmail_Send_Click"
        const val onDetailSendToEmailStatus = "DetailSendToEmail_Status_Show"

        // onboarding
        const val onDetailingOnboardingStart = "Detalization_Onboarding_Continue"
        const val onDetailingOnboardingSkip = "Detalization_Onboarding_Skip"
    }
}
