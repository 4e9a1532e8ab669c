/*
 * Turns eSIM setup screen actions into named analytics events and passes each one to
 * AnalyticsManager. Methods with no parameters send just the event name. The Mnp variants attach
 * the phone number under the msisdn key, and the Sale variants attach a price, formatted by
 * toFormattedPrice, under value. The three methods that take a nullable OrderType pick one of
 * three event names and always attach msisdn. The class keeps no state besides the manager.
 */
package kz.zalvafen.setup.sim.impl.presentation.analytics

import kz.zalvafen.analytics.api.presentation.analytics.manager.AnalyticsManager
import kz.zalvafen.libraries.common.presentation.extension.toFormattedPrice
import kz.zalvafen.mobile.number.api.domain.model.OrderType

/**
 * Parameter key for the phone number, shared by every event that carries one.
 */
private const val MSISDN = "msisdn"

/**
 * Parameter key for the price; only the Sale events use it.
 */
private const val VALUE = "value"

class DefaultSetupSimAnalytics(
    private val analyticsManager: AnalyticsManager
) : SetupSimAnalytics {

    override fun onOpenEsimSetupScreen() {
        analyticsManager.sendEvent(event = "EsimSetup_ManualScreen_View")
    }

    override fun onShareButtonClicked() {
        analyticsManager.sendEvent(event = "EsimSetup_ShareQR_Click")
    }

    override fun onMnpShareQrButtonClicked(phoneNumber: String) {
        analyticsManager.sendEvent(event = "MNPEsimQR_ShareQR_Click", params = mapOf(MSISDN to phoneNumber))
    }

    override fun onSaleShareQrButtonClicked(phoneNumberPrice: Int) {
        // The price goes out as the formatted string, not the raw Int.
        analyticsManager.sendEvent(event = "NumbersEsimQR_Share_Click", params = mapOf(VALUE to phoneNumberPrice.toFormattedPrice()))
    }

    override fun onOpenCameraButtonClicked() {
        analyticsManager.sendEvent(event = "EsimSetup_OpenCamera_Click")
    }

    override fun onMnpOpenCameraButtonClicked(phoneNumber: String) {
        analyticsManager.sendEvent(event = "MNPEsimQR_OpenCamera_Click", params = mapOf(MSISDN to phoneNumber))
    }

    override fun onSaleOpenCameraButtonClicked(phoneNumberPrice: Int) {
        analyticsManager.sendEvent(event = "NumbersEsimQR_OpenCamera_Click", params = mapOf(VALUE to phoneNumberPrice.toFormattedPrice()))
    }

    override fun onEsimSetupPageOpened(phoneNumber: String, orderType: OrderType?) {
        // A null order type means the generic ready flow. There is no else branch, so a new
        // OrderType constant stops this when from compiling until it gets its own event name.
        val eventName = when (orderType) {
            null -> "EsimSetupReady_Screen_View"
            OrderType.MNP -> "MNPEsim_Screen_View"
            OrderType.SALE -> "NumbersEsim_Screen_View"
        }
        analyticsManager.sendEvent(event = eventName, params = mapOf(MSISDN to phoneNumber))
    }

    override fun onAutoSetupClicked(phoneNumber: String, orderType: OrderType?) {
        val eventName = when (orderType) {
            null -> "EsimSetupReady_AutoSetup_Click"
            OrderType.MNP -> "MNPEsim_AutoSetup_Click"
            OrderType.SALE -> "NumbersEsim_AutoSetup_Click"
        }
        analyticsManager.sendEvent(event = eventName, params = mapOf(MSISDN to phoneNumber))
    }

    override fun onSetupByQrClicked(phoneNumber: String, orderType: OrderType?) {
        val eventName = when (orderType) {
            // The null case reuses the ShareQR event name, so this method and onShareButtonClicked
            // report under similar names.
            null -> "EsimSetupReady_ShareQR_Click"
            OrderType.MNP -> "MNPEsim_ShareQR_Click"
            OrderType.SALE -> "NumbersEsim_ShareQR_Click"
        }
        analyticsManager.sendEvent(event = eventName, params = mapOf(MSISDN to phoneNumber))
    }
}
