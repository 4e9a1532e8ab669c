/*
 * Declares the home screen's analytics hooks. Two of them set user-level values (tariff id and
 * balance). The rest report login results, taps, a shown bottom sheet, and block load or refresh
 * outcomes, with block names and errors passed in as arguments.
 */
package kz.talrevia.home.api.root.analytics

import java.math.BigDecimal

interface ExternalHomeAnalytics {
    fun onSetTariffId(id: Long)
    fun onSetBalance(balance: BigDecimal)
    fun onLoginSuccess()
    fun onLoginFailed(throwable: Throwable)
    fun onRefillBalanceClick()
    fun onPushNotificationClick()
    fun onTariffCardClick()
    fun onOptionsActionClick(action: String)
    fun onShowRoamingWelcomeBottomSheet()
    fun onNavigateToSharingDonorMain()
    fun onAddingWifiRouterItemClick()
    fun onStoriesPreviewClick(storyPreview: String)
    fun onTabBarMainClick()
    fun onTabBarPromoClick()
    fun onTabBarServicesClick()
    fun onTabBarMoreClick()
    fun onTabBarFinanceClick()
    fun onRefreshBlockClick(blockType: String, isSuccess: Boolean)
    fun onFullscreenErrorRefreshClick(throwable: Throwable)
    fun onSuccessLoadBlock(blockType: String)
}
