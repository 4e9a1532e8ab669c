/*
 * Declares a composable contract that draws a list of OptionBanner values and reports clicks
 * through a callback.
 */
package kz.zalvafen.gamification.offers.api.presentation.widget

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import kz.zalvafen.gamification.offers.api.domain.model.gameBanner.OptionBanner

interface BannersWidgetProvider {
    /**
     * The callback receives the tapped banner itself, so one lambda serves the whole list.
     */
    @Composable
    fun BannersWidget(
        banners: List<OptionBanner>,
        onBannerClick: (OptionBanner) -> Unit,
        modifier: Modifier
    )
}
