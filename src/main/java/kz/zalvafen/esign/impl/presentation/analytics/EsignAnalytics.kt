/*
 * Sends analytics events for signing screens and buttons, and for number-sale and MNP verification
 * results. Each method makes exactly one sendEvent call on the injected manager. Signing events
 * use literal names with no parameters. Verification events use the private constants below as the
 * event name and as the parameter-map keys.
 */
package kz.zalvafen.esign.impl.presentation.analytics

import kz.zalvafen.analytics.api.presentation.analytics.manager.AnalyticsManager
import kz.zalvafen.libraries.common.presentation.extension.toFormattedPrice

class EsignAnalytics(
    private val analyticsManager: AnalyticsManager
) {

    fun onEsignInitClick() {
        analyticsManager.sendEvent("Registration_SignwithEDS_Click")
    }

    fun onEsignStatusFailOpened() {
        analyticsManager.sendEvent("SignwithEDSfail_Screen_View")
    }

    fun onEsignStatusResignClick() {
        analyticsManager.sendEvent("SignwithEDSfail_Resign_Click")
    }

    fun onEsignStatusSuccessOpened() {
        analyticsManager.sendEvent("SignwithEDSsucces_Screen_View")
    }

    fun onEsignStatusPayClick() {
        analyticsManager.sendEvent("SignwithEDSSuccess_Pay_Click")
    }

    /**
     * The price goes through toFormattedPrice before sending. The phone number goes under
     * PHONE_NUMBER, whose key string is the same as MSISDN's.
     */
    fun onMobileNumberSaleVerificationSucceedPageOpened(simType: String, phoneNumberPrice: Int, phoneNumber: String) {
        analyticsManager.sendEvent(
            MOBILE_NUMBER_SALE_SUCCESS_SCREEN_VIEW,
            mapOf(
                SIM_TYPE to simType,
                VALUE to phoneNumberPrice.toFormattedPrice(),
                PHONE_NUMBER to phoneNumber
            )
        )
    }

    /**
     * Unlike the success event, no phone number is attached; only the SIM type and formatted price
     * are sent.
     */
    fun onMobileNumberSaleVerificationFailedPageOpened(simType: String, phoneNumberPrice: Int) {
        analyticsManager.sendEvent(
            MOBILE_NUMBER_SALE_ERROR_SCREEN_VIEW,
            mapOf(
                SIM_TYPE to simType,
                VALUE to phoneNumberPrice.toFormattedPrice()
            )
        )
    }

    fun onMnpVerificationSucceedPageOpened(simType: String, phoneNumber: String) {
        analyticsManager.sendEvent(
            MNP_SUCCESS_SCREEN_VIEW,
            mapOf(
                SIM_TYPE to simType,
                MSISDN to phoneNumber
            )
        )
    }

    /**
     * Sends only the number, with no SIM type, unlike the MNP success event.
     */
    fun onMnpVerificationFailedPageOpened(phoneNumber: String) {
        analyticsManager.sendEvent(
            MNP_ERROR_SCREEN_VIEW,
            mapOf(MSISDN to phoneNumber)
        )
    }
}

private const val VALUE = "value"

private const val SIM_TYPE = "sim_type"

private const val MSISDN = "msisdn"

/**
 * Holds the same string as MSISDN, so number-sale and MNP events both report the number under one
 * parameter name.
 */
private const val PHONE_NUMBER = "msisdn"

private const val MOBILE_NUMBER_SALE_ERROR_SCREEN_VIEW = "NumbersVerifyError_Screen_View"

private const val MOBILE_NUMBER_SALE_SUCCESS_SCREEN_VIEW = "NumbersVerifySuccess_Screen_View"

private const val MNP_ERROR_SCREEN_VIEW = "MNPError_Screen_View"

private const val MNP_SUCCESS_SCREEN_VIEW = "MNPSuccess_Screen_View"
