/*
 * Implements DeliveryAnalytics by sending the same RentShipping_AddressQuery_Enter event for both
 * outcomes. The two calls differ only in the responseCode value. Each event also carries
 * input_method, which depends on whether the address was entered manually or chosen on the map.
 */
package kz.zalvafen.delivery.impl.presentation.analytics

import kz.zalvafen.analytics.api.presentation.analytics.manager.AnalyticsManager

class DefaultDeliveryAnalytics(private val analyticsManager: AnalyticsManager) : DeliveryAnalytics {

    override fun onRentAddressQueryEnterSuccess(isManual: Boolean) {
        analyticsManager.sendEvent(
            event = "RentShipping_AddressQuery_Enter",
            params = mapOf(
                RESPONSE_CODE to SUCCESS,
                INPUT_METHOD to getInputMethod(isManual)
            )
        )
    }

    override fun onRentAddressQueryEnterError(isManual: Boolean) {
        analyticsManager.sendEvent(
            event = "RentShipping_AddressQuery_Enter",
            params = mapOf(
                RESPONSE_CODE to ERROR,
                INPUT_METHOD to getInputMethod(isManual)
            )
        )
    }

    /**
     * Maps true to "manual" and false to "map", so onRentAddressQueryEnterError(false) sends
     * responseCode=error_type and input_method=map.
     */
    private fun getInputMethod(isManual: Boolean) = if (isManual) {
        "manual"
    } else {
        "map"
    }
}

private const val SUCCESS = "success"
/**
 * Sent as the responseCode value on failure, in place of SUCCESS.
 */
private const val ERROR = "error_type"

private const val RESPONSE_CODE = "responseCode"
private const val INPUT_METHOD = "input_method"
