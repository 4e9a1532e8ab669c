/*
 * Reports MNP flow events, from support and FAQ clicks to verification results and eSIM
 * activation, by calling AnalyticsManager.sendEvent with fixed names and a small params map. It
 * keeps no state, so each method sends one event independently.
 */
package kz.zalvafen.eshop.presentation.analytics

import kz.zalvafen.analytics.api.presentation.analytics.delegate.AttributionAnalyticsScope
import kz.zalvafen.analytics.api.presentation.analytics.manager.AnalyticsManager

/**
 * Callers depend on this class directly; it implements no interface, unlike the number sale
 * analytics in this package.
 */
class MnpMainAnalytics(
    private val analyticsManager: AnalyticsManager,
) {

    fun onSupportContactsClicked() {
        analyticsManager.sendEvent("BecomeSubscriber_Contactinfo_Click")
    }

    fun onFaqQuestionClicked(question: String) {
        // The FAQ question text goes under text_value, and params is passed positionally here.
        analyticsManager.sendEvent("BecomeSubscriberFAQ_Question_Click", mapOf(TEXT_VALUE to question))
    }

    fun onMainPageBeginButtonClicked() {
        // The begin click and the success view pass AttributionAnalyticsScope; the other events
        // omit it.
        analyticsManager.sendEvent(MNP_MAIN_BEGIN_CLICK, analyticsScope = AttributionAnalyticsScope)
    }

    fun onVerificationSucceedPageOpened(simType: String, phoneNumber: String) {
        analyticsManager.sendEvent(
            event = MNP_SUCCESS_SCREEN_VIEW,
            params = mapOf(
                SIM_TYPE to simType,
                PHONE_NUMBER to phoneNumber
            ),
            analyticsScope = AttributionAnalyticsScope,
        )
    }

    /**
     * The failure view sends only the phone number, with no sim_type.
     */
    fun onVerificationFailedPageOpened(phoneNumber: String) {
        analyticsManager.sendEvent(
            event = MNP_ERROR_SCREEN_VIEW,
            params = mapOf(PHONE_NUMBER to phoneNumber),
        )
    }

    fun onActivateEsimButtonClicked(phoneNumber: String) {
        analyticsManager.sendEvent(
            event = MNP_ORDER_DETAILS_ACTIVATE_ESIM_CLICK,
            params = mapOf(PHONE_NUMBER to phoneNumber),
        )
    }
}

private const val TEXT_VALUE = "text_value"

/**
 * PHONE_NUMBER holds msisdn, the same key DefaultMobileNumberSaleAnalytics names MSISDN; both are
 * file-private, so the names may differ.
 */
private const val PHONE_NUMBER = "msisdn"

private const val SIM_TYPE = "sim_type"

private const val MNP_MAIN_BEGIN_CLICK = "MNPMain_Begin_Click"

private const val MNP_SUCCESS_SCREEN_VIEW = "MNPSuccess_Screen_View"

private const val MNP_ERROR_SCREEN_VIEW = "MNPError_Screen_View"

private const val MNP_ORDER_DETAILS_ACTIVATE_ESIM_CLICK = "MNPOrderDetails_ActivateEsim_Click"
