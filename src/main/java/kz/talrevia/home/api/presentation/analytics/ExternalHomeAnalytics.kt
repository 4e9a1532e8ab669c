/*
 * Declares the analytics calls the home screen makes: setters for user properties such as balance,
 * tariff id, push state and tariff payment, and events for clicks, tab bar taps, block refreshes
 * and loads, deeplink traffic and roaming cards, so callers depend only on this contract.
 */
package kz.talrevia.home.api.presentation.analytics

import java.math.BigDecimal

interface ExternalHomeAnalytics {

    fun setUserBalanceProperty(balance: BigDecimal)
    fun setUserTariffIdProperty(id: Long)
    fun setUserPushProperty(isOn: Boolean)
    fun setUserTariffPaidProperty(isUnpaid: Boolean)
    fun onRefillBalanceClick()
    fun onPushNotificationClick()
    fun onOptionsActionClick(action: String)
    fun onNavigateToSharingDonorMain()
    fun onAddingWifiRouterItemClick()
    fun onStoriesPreviewClick(storyPreview: String)
    fun onTabBarMainClick()
    fun onTabBarPromoClick()
    fun onTabBarServicesClick()
    fun onTabBarShopClick()
    fun onTabBarFinanceClick()
    fun onRefreshBlockClick(blockType: String, isSuccess: Boolean)
    fun onFullscreenErrorRefreshClick(throwable: Throwable)
    fun onSuccessLoadBlock(blockType: String)
    fun trackDeeplinkTraffic(shortUrl: String, deeplinkValue: String, isDeferred: Boolean)
    fun onRoamingCardClick(serviceId: String, status: String)

}
