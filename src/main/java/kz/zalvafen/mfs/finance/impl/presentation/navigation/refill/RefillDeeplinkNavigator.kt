/*
 * Handles deeplinks into the auto-refill flow. canHandleDeeplink accepts only authorized users and
 * matches the deeplink value, or its sub1 type marker. navigate then switches to the operator's
 * finance tab, pauses, and opens the auto-refill flow. The tab is fixed once from the operator at
 * construction. navigate only chooses between the services tab and the default entry, so every
 * accepted value except the by-service one lands on the default page.
 */
package kz.zalvafen.mfs.finance.impl.presentation.navigation.refill

import kotlinx.coroutines.delay

import kz.zalvafen.core.domain.repository.UserSessionRepository
import kz.zalvafen.core.domain.type.OperatorType
import kz.zalvafen.core.ui.deeplink.DeeplinkData
import kz.zalvafen.core.ui.deeplink.DeeplinkNavigator
import kz.zalvafen.core.ui.tabs.TalreviaMainTab
import kz.zalvafen.core.ui.tabs.TabItem
import kz.zalvafen.core.ui.tabs.TabNavigator
import kz.zalvafen.core.ui.tabs.Tele2MainTab
import kz.zalvafen.mfs.finance.impl.presentation.screen.autorefill.main.AutoRefillMainPageLauncher

class RefillDeeplinkNavigator(
    operatorType: OperatorType,
    private val tabNavigator: TabNavigator,
    private val userSessionRepository: UserSessionRepository,
    private val autoRefillNavigator: AutoRefillNavigator,
) : DeeplinkNavigator {

    /**
     * The when must cover every OperatorType, so adding an operator requires a tab here.
     */
    private val financeTab: TabItem = when (operatorType) {
        OperatorType.Tele2 -> Tele2MainTab.MFS
        OperatorType.Talrevia -> TalreviaMainTab.MFS
    }

    override suspend fun canHandleDeeplink(deeplinkData: DeeplinkData): Boolean {
        if (!userSessionRepository.isUserAuthorized()) return false

        // Example: value showFinance with sub1 "type-autopay,value-autopayByService" passes,
        // because extractType yields "autopay".
        return deeplinkData.value == "showAutopay"
                || deeplinkData.value == TYPE_AUTOPAY
                || deeplinkData.value == VALUE_AUTOPAY_BY_SERVICE
                || deeplinkData.value == VALUE_AUTOPAY_BY_PLAN
                || (deeplinkData.value == SHOW_FINANCE
                && extractType(deeplinkData) == TYPE_AUTOPAY)
    }

    override suspend fun navigate(deeplinkData: DeeplinkData) {
        // A value from sub1 wins.
        // deeplinkData.value is used when sub1 is null or has no "value-".
        val value = extractValue(deeplinkData) ?: deeplinkData.value
        tabNavigator.openTab(financeTab)
        // The flow is opened only after the tab switch call and this pause.
        delay(DELAY_BETWEEN_TAB_NAVIGATION)
        // Example: sub1 "type-autopay,value-autopayByService" gives "autopayByService", which
        // opens the services tab. A trailing ",x" after the value would stay attached and fall to
        // else.
        when (value) {
            VALUE_AUTOPAY_BY_SERVICE -> autoRefillNavigator.openAutoRefillFlow(
                launcher = AutoRefillMainPageLauncher(isServicesTab = true)
            )
            else -> autoRefillNavigator.openAutoRefillFlow()
        }
    }

    /**
     * If sub1 has no "type-", substringAfter returns the whole string, so a sub1 of just "autopay"
     * also matches. A null sub1 gives null.
     */
    private fun extractType(deeplinkData: DeeplinkData): String? {
        return deeplinkData.sub1?.substringAfter("type-")?.substringBefore(",")
    }

    /**
     * Takes everything after the first "value-", including any later comma-separated parts.
     */
    private fun extractValue(deeplinkData: DeeplinkData): String? {
        return deeplinkData.sub1?.takeIf { it.contains("value-") }?.substringAfter("value-")
    }
}
