/*
 * Declares one-off main-page effects; navigating to a banner page carries the BannerLauncher for
 * that banner.
 */
package kz.zalvafen.finance.presentation.main.operations

import kz.zalvafen.finance.presentation.ad.banner.BannerLauncher

internal sealed interface MainPageEffect {
    data class NavigateToBannerPage(val bannerLauncher: BannerLauncher) : MainPageEffect
}
