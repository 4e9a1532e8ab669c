/*
 * Drives navigation from the offer screen through the Router: to a bottom sheet, to an external
 * browser link, and back.
 */
package kz.zalvafen.obm.offer.impl.presentation.navigation

import androidx.navigation.navOptions

import kz.zalvafen.common.bottomsheet.presentation.screen.launcher.BottomSheetLauncher
import kz.zalvafen.core.ui.navigation.Router
import kz.zalvafen.core.ui.utils.intent.getExternalBrowserIntent
import kz.zalvafen.obm.offer.impl.R
import kz.zalvafen.obm.offer.impl.presentation.screen.offer.OfferFragmentDirections

class OfferNavigator(
    private val router: Router
) {

    fun openBottomSheet(launcher: BottomSheetLauncher) {
        val direction = OfferFragmentDirections.toBottomSheet(launcher)
        val options = navOptions {
            // The inclusive pop removes the offer fragment itself from the back stack before the
            // sheet is shown.
            popUpTo(R.id.offerFragment) {
                inclusive = true
            }
        }
        router.navigate(direction, options)
    }

    fun openLink(deeplink: String) {
        // runCatching swallows any failure in building or starting the browser intent, so no
        // exception is raised to the caller.
        runCatching {
            val intent = getExternalBrowserIntent(deeplink)
            router.startActivity(intent)
        }
    }

    fun closeScreen(): Boolean {
        return router.navigateUp()
    }
}
