/*
 * Declares click-reporting callbacks for three game center entry points.
 */
package kz.zalvafen.gamecenter.api.presentation.analytics

interface GameCenterAnalytics {
    fun onGameCenterBannerMainClicked()
    fun onGameCenterForMeClicked()
    fun onGameCenterQazynaClicked()
}
