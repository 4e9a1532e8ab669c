/*
 * Turns eShop deeplink action values into navigation. canHandleDeeplink accepts or rejects an
 * action, and some actions need an authorized user. navigate then dispatches the action:
 * number-sale actions open the numbers screen directly, smartphone actions first switch the bottom
 * bar to the operator's eShop tab and then open the eShop start page, and the SIM change action
 * opens the eSIM screen. In the first two branches, a non-empty sub1 is first rebuilt into a
 * category deeplink and stored in EshopDeeplinkProvider.
 */
package kz.zalvafen.eshop.presentation.navigation

import android.net.Uri
import kotlinx.coroutines.delay
import kz.zalvafen.core.domain.repository.UserSessionRepository
import kz.zalvafen.core.domain.type.OperatorType
import kz.zalvafen.core.ui.deeplink.DeeplinkData
import kz.zalvafen.core.ui.deeplink.DeeplinkNavigator
import kz.zalvafen.core.ui.tabs.TalreviaMainTab
import kz.zalvafen.core.ui.tabs.BottomNavigationTabFlow
import kz.zalvafen.core.ui.tabs.TabItem
import kz.zalvafen.core.ui.tabs.Tele2MainTab
import kz.zalvafen.eshop.presentation.analytics.ExternalMobileNumberSaleAnalytics
import kz.zalvafen.eshop.presentation.deeplink.EshopDeeplinkProvider

/**
 * Pause in milliseconds, passed to delay, between selecting the eShop tab and navigating inside
 * it.
 */
private const val DELAY_BETWEEN_TAB_NAVIGATION: Long = 1

private const val CATEGORY_ID_DEEPLINK_PARAMETER = "category_id"

internal class EshopDeeplinkNavigator(
    private val navigator: EshopDeeplinkRouteNavigator,
    private val bottomNavigationTabFlow: BottomNavigationTabFlow,
    private val eshopDeeplinkProvider: EshopDeeplinkProvider,
    private val mobileNumberSaleAnalytics: ExternalMobileNumberSaleAnalytics,
    private val userSessionRepository: UserSessionRepository,
    operatorType: OperatorType
) : DeeplinkNavigator {

    /**
     * Fixed at construction. The when covers every OperatorType with no else branch, so adding a
     * new operator type means adding a branch here.
     */
    private val eshopTab: TabItem = when (operatorType) {
        OperatorType.Tele2 -> Tele2MainTab.ESHOP
        OperatorType.Talrevia -> TalreviaMainTab.ESHOP
    }

    override suspend fun canHandleDeeplink(deeplinkData: DeeplinkData): Boolean {
        // A null action value is never handled. SHOW_ESHOP, SHOW_SMARTPHONES and
        // MORE_TAB_CHANGE_SIM depend on the session being authorized, the second group is accepted
        // whatever the session state, and unknown values give false.
        return when (deeplinkData.value ?: return false) {
            EshopDeeplinkNavigationActions.SHOW_ESHOP,
            EshopDeeplinkNavigationActions.SHOW_SMARTPHONES,
            EshopDeeplinkNavigationActions.MORE_TAB_CHANGE_SIM ->
                userSessionRepository.isUserAuthorized()
            EshopDeeplinkNavigationActions.SHOW_BECOME_SUBSCRIBER,
            EshopDeeplinkNavigationActions.SHOW_SMARTPHONES_SHOP,
            EshopDeeplinkNavigationActions.SHOP_MNP_ENTER_PHONE,
            EshopDeeplinkNavigationActions.SHOW_SMARTPHONES_SHOP_5G,
            EshopDeeplinkNavigationActions.SHOP_ESHOP_IPHONE_LENDING,
            EshopDeeplinkNavigationActions.SHOW_NUMBER_SALES,
            EshopDeeplinkNavigationActions.SHOW_MNP -> true
            else -> false
        }
    }

    override suspend fun navigate(deeplinkData: DeeplinkData) {
        when (deeplinkData.value ?: return) {
            EshopDeeplinkNavigationActions.SHOW_ESHOP,
            EshopDeeplinkNavigationActions.SHOW_BECOME_SUBSCRIBER,
            EshopDeeplinkNavigationActions.SHOP_MNP_ENTER_PHONE,
            EshopDeeplinkNavigationActions.SHOW_NUMBER_SALES,
            EshopDeeplinkNavigationActions.SHOW_MNP -> {
                // The opened-from-main analytics event fires only for authorized users; the
                // navigation below runs either way.
                if (userSessionRepository.isUserAuthorized()) {
                    mobileNumberSaleAnalytics.onOpenedFromMain()
                }
                // Если передан category_id - сохранить deeplink с категорией.
                deeplinkData.sub1?.takeIf(String::isNotEmpty)?.let { categoryId ->
                    eshopDeeplinkProvider.setDeepLink(
                        deeplink = buildDeeplinkWithCategory(
                            categoryId = categoryId,
                            deeplinkValue = deeplinkData.value!!
                        )
                    )
                }
                navigator.navigateToEshopNumbers()
            }
            EshopDeeplinkNavigationActions.SHOW_SMARTPHONES,
            EshopDeeplinkNavigationActions.SHOW_SMARTPHONES_SHOP,
            EshopDeeplinkNavigationActions.SHOW_SMARTPHONES_SHOP_5G,
            EshopDeeplinkNavigationActions.SHOP_ESHOP_IPHONE_LENDING -> {
                // Если передана категория - сохранить deeplink с категорией.
                deeplinkData.sub1?.takeIf(String::isNotEmpty)?.let { categoryId ->
                    eshopDeeplinkProvider.setDeepLink(
                        deeplink = buildDeeplinkWithCategory(
                            categoryId = categoryId,
                            deeplinkValue = deeplinkData.value!!
                        )
                    )
                }
                // Selects the eShop tab first, waits briefly, then opens the start page.
                bottomNavigationTabFlow.selectBottomNavigationTab(eshopTab)
                // Little delay between tab selection and navigation
                delay(DELAY_BETWEEN_TAB_NAVIGATION)
                navigator.navigateToEshopStartPage()
            }
            // This action records no analytics and stores no category deeplink.
            EshopDeeplinkNavigationActions.MORE_TAB_CHANGE_SIM -> {
                navigator.navigateToEshopChangeESim()
            }
            else -> Unit
        }
    }

    /**
     * Builds a query-only URI with no scheme or host. For example, categoryId "42" and value
     * "showSmartphones" give "?deep_link_value=showSmartphones&category_id=42", with Uri.Builder
     * encoding both values.
     */
    private fun buildDeeplinkWithCategory(categoryId: String, deeplinkValue: String): String {
        return Uri.Builder()
            .appendQueryParameter("deep_link_value", deeplinkValue)
            .appendQueryParameter(CATEGORY_ID_DEEPLINK_PARAMETER, categoryId)
            .build()
            .toString()
    }
}
