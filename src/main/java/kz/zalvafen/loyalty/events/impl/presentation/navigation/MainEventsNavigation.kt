/*
 * Wraps the router with this feature's screen transitions: each open method pushes a destination
 * with a launcher argument, and closeScreen pops the current screen. When asked, closeScreen also
 * reports back to the previous screen through the navigation result manager, under a fixed key
 * that the receiver must listen on.
 */
package kz.zalvafen.loyalty.events.impl.presentation.navigation

import androidx.core.os.bundleOf
import kz.zalvafen.core.ui.navigation.NavigationResultManager
import kz.zalvafen.core.ui.navigation.Router
import kz.zalvafen.loyalty.events.api.presentation.navigation.PromocodeStatusResult
import kz.zalvafen.loyalty.events.api.presentation.screen.secret.PromoCodeLauncher
import kz.zalvafen.loyalty.events.impl.R
import kz.zalvafen.loyalty.events.impl.presentation.screen.detail.PromoCodeDetailFragmentDirections
import kz.zalvafen.loyalty.events.impl.presentation.screen.launcher.PromoCodeInfoLauncher
import kz.zalvafen.loyalty.events.impl.presentation.screen.launcher.PromoCodeStatusLauncher
import kz.zalvafen.loyalty.events.impl.presentation.screen.secret.list.PromoCodesFragmentDirections

class MainEventsNavigation(
    private val router: Router,
    private val navigationResultManager: NavigationResultManager,
) {

    /**
     * navigateUp runs before the result is sent; with the default false, nothing is reported back.
     */
    fun closeScreen(isNeedRefresh: Boolean = false) {
        router.navigateUp()
        if (isNeedRefresh) {
            navigationResultManager.sendResult(
                PromocodeStatusResult,
                "PROMOCODE_STATUS_KEY",
            )
        }
    }

    /**
     * Uses a direction generated from the promo codes list, so it fits only when that list is the
     * current destination.
     */
    fun openPromoCode(launcher: PromoCodeLauncher) {
        router.navigate(
            PromoCodesFragmentDirections.toPromoCodeDetailFragment(launcher),
        )
    }

    fun openPromoCodeDetailScreen(launcher: PromoCodeLauncher) {
        // Targets the whole events graph by id instead of a generated direction, so the launcher
        // is packed by hand under the key "launcher", the name the graph's start destination must
        // read.
        router.navigate(
            R.id.events_nav_graph,
            bundleOf("launcher" to launcher),
        )
    }

    fun openPromoCodeInfoScreen(launcher: PromoCodeInfoLauncher) {
        router.navigate(
            PromoCodeDetailFragmentDirections.toPromoCodeInfoFragment(launcher),
        )
    }

    fun openPartnerInfoScreen(launcher: PromoCodeStatusLauncher) {
        router.navigate(
            PromoCodeDetailFragmentDirections.toPromoCodeStatusFragment(launcher),
        )
    }
}
