/*
 * Sends balance top-up events through AnalyticsManager, from opening the top-up screen to the
 * result page and its switch and banner. Each Boolean argument is turned into one of a fixed pair
 * of strings before it is sent.
 */
package kz.zalvafen.finance.domain.analytics

import kz.zalvafen.analytics.AnalyticsManager

class RefillBalanceAnalytics(
    private val analyticsManager: AnalyticsManager
) {

    fun onRefillBalanceOpened(fromPage: FromPage) {
        analyticsManager.sendEvent("MainMFS_TopUp_Click", mapOf("source" to fromPage.sourceName))
    }

    /**
     * For example, isNewCard=true and isOwnPhone=false send card=new and number=notOwner.
     */
    fun onRefillBtnClicked(isNewCard: Boolean, isOwnPhone: Boolean) {
        analyticsManager.sendEvent("CardTopUP_Continue_Click", mapOf(
            "card" to if (isNewCard) "new" else "available",
            "number" to if (isOwnPhone) "owner" else "notOwner"
        ))
    }

    fun onNavigateToResultPage(isOk: Boolean) {
        analyticsManager.sendEvent("ResultTopUp_TopUp_Click", mapOf("result" to if (isOk) "success" else "error"))
    }

    fun onSwitcherClicked(isChecked: Boolean) {
        analyticsManager.sendEvent("ResultTopUp_Switch_Click", mapOf("result" to if (isChecked) "On" else "Off"))
    }

    fun onBannerClick(code: String) {
        analyticsManager.sendEvent("ResultTopUp_Banner_Click", mapOf("text" to code))
    }

    /**
     * sourceName is the value sent as the source parameter when the top-up screen opens.
     */
    enum class FromPage(val sourceName: String) {
        MFS_MAIN_PAGE("mainMFS"), TELE2_MAIN_PAGE("mainTele2"), QR_PAYMENT("qr"), CARDS("cardList")
    }
}
