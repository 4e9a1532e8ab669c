/*
 * Reports views and button clicks on the number-sale and MNP verification result screens to the
 * analytics manager. Each method sends one event named by a private constant at the bottom of the
 * file. Events that carry params build a map from the shared sim_type, value and msisdn keys.
 */
package kz.zalvafen.mobile.number.impl.presentation.analytics

import kz.zalvafen.analytics.api.presentation.analytics.delegate.AttributionAnalyticsScope
import kz.zalvafen.analytics.api.presentation.analytics.manager.AnalyticsManager
import kz.zalvafen.libraries.common.presentation.extension.toFormattedPrice

internal class DocumentVerificationAnalytics(
    private val analyticsManager: AnalyticsManager,
) {
    /**
     * Passes AttributionAnalyticsScope, as the MNP success view does; the other four methods leave
     * analyticsScope out of the sendEvent call.
     */
    fun onSaleVerificationSucceedPageOpened(
        simType: String,
        phoneNumberPrice: Int,
        phoneNumber: String,
    ) {
        analyticsManager.sendEvent(
            event = MOBILE_NUMBER_SALE_SUCCESS_SCREEN_VIEW,
            params = mapOf(
                SIM_TYPE to simType,
                VALUE to phoneNumberPrice.toFormattedPrice(),
                MSISDN to phoneNumber,
            ),
            analyticsScope = AttributionAnalyticsScope,
        )
    }

    /**
     * Unlike the sale success view, no phone number is sent here, only the SIM type and the
     * formatted price.
     */
    fun onSaleVerificationFailedPageOpened(
        simType: String,
        phoneNumberPrice: Int,
    ) {
        analyticsManager.sendEvent(
            event = MOBILE_NUMBER_SALE_ERROR_SCREEN_VIEW,
            params = mapOf(
                SIM_TYPE to simType,
                VALUE to phoneNumberPrice.toFormattedPrice(),
            ),
        )
    }

    fun onSaleVerificationSucceedPageOkButtonClicked(simType: String) {
        analyticsManager.sendEvent(
            event = MOBILE_NUMBER_SALE_SUCCESS_SCREEN_OK_CLICK,
            params = mapOf(
                SIM_TYPE to simType,
            ),
        )
    }

    /**
     * Sends the event with no params map at all.
     */
    fun onSaleVerificationSucceedPagePayButtonClicked() {
        analyticsManager.sendEvent(
            event = MOBILE_NUMBER_SALE_SUCCESS_SCREEN_PAY_CLICK,
        )
    }

    fun onMnpVerificationSucceedPageOpened(
        simType: String,
        phoneNumber: String,
    ) {
        analyticsManager.sendEvent(
            event = MNP_SUCCESS_SCREEN_VIEW,
            params = mapOf(
                SIM_TYPE to simType,
                MSISDN to phoneNumber,
            ),
            analyticsScope = AttributionAnalyticsScope,
        )
    }

    /**
     * Only the number is sent here; the SIM type is not included.
     */
    fun onMnpVerificationFailedPageOpened(phoneNumber: String) {
        analyticsManager.sendEvent(
            event = MNP_ERROR_SCREEN_VIEW,
            params = mapOf(
                MSISDN to phoneNumber,
            ),
        )
    }
}

private const val MOBILE_NUMBER_SALE_SUCCESS_SCREEN_VIEW = "NumbersVerifySuccess_Screen_View"

private const val MOBILE_NUMBER_SALE_ERROR_SCREEN_VIEW = "NumbersVerifyError_Screen_View"

private const val MOBILE_NUMBER_SALE_SUCCESS_SCREEN_OK_CLICK = "NumbersVerifySuccess_OK_Click"

private const val MOBILE_NUMBER_SALE_SUCCESS_SCREEN_PAY_CLICK = "NumbersVerifySuccess_Pay_Click"

private const val MNP_SUCCESS_SCREEN_VIEW = "MNPSuccess_Screen_View"

private const val MNP_ERROR_SCREEN_VIEW = "MNPError_Screen_View"

/**
 * Every event that has params uses these three keys, so renaming one changes the parameter name
 * across all of those events.
 */
private const val SIM_TYPE = "sim_type"

private const val VALUE = "value"

private const val MSISDN = "msisdn"
