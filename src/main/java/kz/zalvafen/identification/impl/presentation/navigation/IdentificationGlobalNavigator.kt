/*
 * Lets callers outside the FAQ screen, such as the deeplink navigator, enter the identification
 * navigation graph with a launcher and leave it.
 */
package kz.zalvafen.identification.impl.presentation.navigation

import kz.zalvafen.core.ui.navigation.Router
import kz.zalvafen.identification.api.presentation.screen.faq.IdentificationFaqLauncher
import kz.zalvafen.identification.impl.MfsIdentificationNavGraphDirections
import kz.zalvafen.identification.impl.R

class IdentificationGlobalNavigator(
    private val router: Router
) {

    fun openIdentificationFaqScreen(launcher: IdentificationFaqLauncher) {
        router.navigate(
            directions = MfsIdentificationNavGraphDirections.toIdentificationNavGraph(launcher)
        )
    }

    fun closeIdentificationFlow() {
        // Pops inclusively, so the graph's own entry is removed as well and the whole flow closes.
        router.popBackStack(destinationId = R.id.mfs_identification_nav_graph, inclusive = true)
    }
}
