/*
 * Declares the analytics callbacks of the eSIM setup screens. The Mnp variants take a phone number
 * and the Sale variants take a price as an Int. In the three OrderType methods, a null order type
 * stands for the generic setup flow.
 */
package kz.zalvafen.setup.sim.impl.presentation.analytics

import kz.zalvafen.mobile.number.api.domain.model.OrderType

interface SetupSimAnalytics {

    fun onOpenEsimSetupScreen()

    fun onShareButtonClicked()

    fun onMnpShareQrButtonClicked(phoneNumber: String)

    fun onSaleShareQrButtonClicked(phoneNumberPrice: Int)

    fun onOpenCameraButtonClicked()

    fun onMnpOpenCameraButtonClicked(phoneNumber: String)

    fun onSaleOpenCameraButtonClicked(phoneNumberPrice: Int)

    fun onEsimSetupPageOpened(phoneNumber: String, orderType: OrderType?)

    fun onAutoSetupClicked(phoneNumber: String, orderType: OrderType?)

    fun onSetupByQrClicked(phoneNumber: String, orderType: OrderType?)
}
