/*
 * Click callbacks for home internet analytics, one per tracked action, all without parameters.
 */
package kz.zalvafen.fmc.home.internet.impl.presentation.analytics

interface HomeInternetAnalytics {
    fun shopMainClicked()
    fun connectTvClicked()
    fun addRouterClicked()
    fun moreInfoClicked()
}
