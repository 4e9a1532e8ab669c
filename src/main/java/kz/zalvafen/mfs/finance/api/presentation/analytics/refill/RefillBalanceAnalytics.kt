/*
 * Contract for reporting refill-screen events to analytics, from opening the page through button
 * taps to reaching the result page.
 */
package kz.zalvafen.mfs.finance.api.presentation.analytics.refill

interface RefillBalanceAnalytics {
    fun onRefillPageOpened(fromPage: RefillFromPage, fromScreenType: FromScreenType)
    fun onSwitcherClicked(isChecked: Boolean)
    fun onRefillBtnClicked(fromPage: RefillFromPage)
    fun onRefillPayBtnClicked(isNewCard: Boolean, isOwnPhone: Boolean)
    fun onNavigateToResultPage(isOk: Boolean)
    fun onBannerClick(code: String)

    /**
     * Gives the analytics string for how the refill screen was shown.
     */
    enum class FromScreenType(val typeName: String) {
        FRAGMENT("topUp"),
        BOTTOM_SHEET("bottomSheet")
    }
}
