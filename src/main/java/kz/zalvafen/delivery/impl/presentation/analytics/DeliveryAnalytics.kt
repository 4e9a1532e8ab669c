/*
 * Callbacks that report whether a rent-shipping address query succeeded, and how it was entered.
 */
package kz.zalvafen.delivery.impl.presentation.analytics

interface DeliveryAnalytics {
    fun onRentAddressQueryEnterSuccess(isManual: Boolean)
    fun onRentAddressQueryEnterError(isManual: Boolean)
}
