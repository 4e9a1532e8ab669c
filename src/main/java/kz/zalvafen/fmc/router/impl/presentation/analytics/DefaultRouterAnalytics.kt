/*
 * Turns add-router user actions into AnalyticsManager events with fixed names. Both binding
 * outcomes use one event name and differ only by status. The Wi-Fi key click also reports where
 * the user came from.
 */
package kz.zalvafen.fmc.router.impl.presentation.analytics

import kz.zalvafen.analytics.api.presentation.analytics.manager.AnalyticsManager
import kz.zalvafen.core.domain.util.ext.empty

class DefaultRouterAnalytics(
    private val analyticsManager: AnalyticsManager
) : RouterAnalytics {

    override fun onContinueClick() {
        analyticsManager.sendEvent("AddRouter_SendPhone_Click")
    }

    override fun onAddRouterClick(isRoutingFromDeeplink: Boolean, navigationFragmentKey: String) {
        // Maps the caller's navigation key to a page label, and unknown keys fall back to
        // String.empty. The first key is a literal that must match the one
        // RouterNavigator.openWifiKeyEnteringScreen passes, or that origin lands in the fallback.
        val previousPage = when (navigationFragmentKey) {
            "NAVIGATION_KEY_ROUTER_ENTRANCE_MSISDN" -> "router_entrance_msisdn_page"
            NAVIGATION_KEY_SHARING_DONOR -> "sharing_donor_page"
            NAVIGATION_KEY_LOGIN -> "login_page"
            NAVIGATION_KEY_MY_TARIFF -> "tariff_page"
            HOME_NAVIGATION_KEY -> "main_page"
            else -> String.empty
        }
        // A deeplink origin overrides the mapped page: with isRoutingFromDeeplink true the key is
        // ignored and previous_page is "deeplink".
        analyticsManager.sendEvent(
            "AddRouter_SendWiFiKey_Click",
            params = mapOf(
                "previous_page" to if (isRoutingFromDeeplink) "deeplink" else previousPage
            )
        )
    }

    override fun onSuccessfulBindingRouter() {
        analyticsManager.sendEvent(
            "AddRouter_Status",
            params = mapOf("status" to "success")
        )
    }

    override fun onFailedBindingRouter() {
        analyticsManager.sendEvent(
            "AddRouter_Status",
            params = mapOf("status" to "error")
        )
    }
}

private const val HOME_NAVIGATION_KEY = "HomeFragment"
private const val NAVIGATION_KEY_LOGIN = "NAVIGATION_KEY_LOGIN"
private const val NAVIGATION_KEY_MY_TARIFF = "NAVIGATION_KEY_MY_TARIFF"
private const val NAVIGATION_KEY_SHARING_DONOR = "SharingDonorDetailsFragment"
