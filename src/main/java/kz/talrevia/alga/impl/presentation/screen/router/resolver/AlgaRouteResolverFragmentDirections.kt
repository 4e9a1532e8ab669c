/*
 * Collects the navigation directions reachable from the route resolver fragment. The private
 * constructor means they are reached only through the companion object.
 */
package kz.talrevia.alga.impl.presentation.screen.router.resolver

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import kz.talrevia.alga.impl.AlgaNavGraphDirections
import kz.talrevia.alga.impl.R
import kz.talrevia.alga.impl.presentation.screen.details.AlgaDetailsLauncher
import kz.zalvafen.common.bottomsheet.presentation.screen.launcher.BottomSheetLauncher

class AlgaRouteResolverFragmentDirections private constructor() {
    companion object {
        fun toAlgaDetailsScreen(launcher: AlgaDetailsLauncher) =
            AlgaNavGraphDirections.toAlgaDetailsScreen(launcher)

        /**
         * Unlike the other three, this builds an action with no arguments from a module resource
         * id instead of delegating to AlgaNavGraphDirections.
         */
        fun toConnectionScreen(): NavDirections = ActionOnlyNavDirections(R.id.toConnectionScreen)

        fun toRefillBalanceScreen() = AlgaNavGraphDirections.toRefillBalanceScreen()

        fun toBottomSheet(launcher: BottomSheetLauncher) =
            AlgaNavGraphDirections.toBottomSheet(launcher)
    }
}
