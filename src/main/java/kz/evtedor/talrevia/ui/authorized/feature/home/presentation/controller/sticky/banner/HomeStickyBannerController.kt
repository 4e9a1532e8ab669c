/*
 * Contract for the sticky banner logic, run as extensions on HomeViewModel so that implementations
 * can read and set its state.
 */
package kz.evtedor.talrevia.ui.authorized.feature.home.presentation.controller.sticky.banner

import kz.evtedor.talrevia.ui.authorized.feature.home.presentation.HomeViewModel

interface HomeStickyBannerController {

    fun HomeViewModel.fetchStickyBanner()

    fun HomeViewModel.onStickyBannerClick()

    fun HomeViewModel.onStickyBannerClosed()
}
