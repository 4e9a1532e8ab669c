/*
 * Sends analytics events for the rent checkout and ID verification screens through the injected
 * AnalyticsManager. Each method passes a fixed event name and a small string map built from the
 * keys declared at the bottom of the file. Success or failure goes under the response code key as
 * one of two fixed values. Three events also pass AttributionAnalyticsScope, and the rest use
 * sendEvent's default scope. No state is kept between calls, so the methods can be called in any
 * order.
 */
package kz.zalvafen.eshop.presentation.analytics.verification

import kz.zalvafen.analytics.api.presentation.analytics.delegate.AttributionAnalyticsScope
import kz.zalvafen.analytics.api.presentation.analytics.manager.AnalyticsManager
import kz.zalvafen.eshop.presentation.analytics.ProductAnalyticsData
import kz.zalvafen.eshop.presentation.model.VerificationDetailsDvo

class VerificationAnalytics(
    private val analyticsManager: AnalyticsManager,
    private val productAnalyticsData: ProductAnalyticsData,
) {

    /**
     * The response code comes from isSuccess, and the remaining fields are read straight from the
     * verification details.
     */
    fun rentContinueClicked(productDetails: VerificationDetailsDvo) {
        analyticsManager.sendEvent(
            "RentCheckoutVerification_Continue_Click",
            params = mapOf(
                RESPONSE_CODE to if (productDetails.isSuccess) SUCCESS_TYPE else ERROR_TYPE,
                BRAND to productDetails.productBrand.ifBlank { productAnalyticsData.brandName },
                ITEM_NAME to productDetails.productName,
                MSISDN to productDetails.msisdn,
            ),
            analyticsScope = AttributionAnalyticsScope
        )
    }

    /**
     * Only the outcome is reported here, and no attribution scope is passed.
     */
    fun rentOtpCodeEntered(isSuccess: Boolean) {
        analyticsManager.sendEvent(
            "RentCheckoutOTP_code_InputOTP",
            params = mapOf(RESPONSE_CODE to if (isSuccess) SUCCESS_TYPE else ERROR_TYPE),
        )
    }

    fun rentOpenCameraClicked() {
        analyticsManager.sendEvent(
            "RentVerifyId_Camera_Click",
        )
    }

    /**
     * The response code is always the error value here, whatever the caller knows.
     */
    fun rentVerificationFailed(msisdn: String) {
        analyticsManager.sendEvent(
            "RentVerifyIdError_Screen_View",
            params = mapOf(
                MSISDN to msisdn,
                RESPONSE_CODE to ERROR_TYPE,
            )
        )
    }

    fun rentSwitchButtonClicked(targetPage: String) {
        analyticsManager.sendEvent(
            "RentVerifyIdError_SwitchButton_Click",
            params = mapOf(TARGET_PAGE to targetPage)
        )
    }

    fun rentVerifyPaymentScreenView(msisdn: String) {
        analyticsManager.sendEvent(
            "RentVerifyIdSuccess_Screen_View",
            params = mapOf(MSISDN to msisdn),
            analyticsScope = AttributionAnalyticsScope
        )
    }

    fun rentVerifyMainButtonClicked() {
        analyticsManager.sendEvent(
            "RentVerifyIdSuccess_Payment_Click",
            analyticsScope = AttributionAnalyticsScope
        )
    }
}

/**
 * These keys and values are private to this file and shared by every event above.
 */
private const val RESPONSE_CODE = "response_code"
private const val  SUCCESS_TYPE = "success"
private const val ERROR_TYPE = "error_type"
private const val BRAND = "brand"
private const val TARGET_PAGE = "target_page"
private const val MSISDN = "msisdn"
private const val ITEM_NAME = "item_name"
