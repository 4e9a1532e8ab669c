/*
 * Wraps Router with the trust-gigabytes flow's navigation steps: entering the flow's graph, going
 * from the main fragment to the confirm or success screen with a launcher argument, stepping up,
 * and closing the flow. Closing first tries to pop the trust options graph, and falls back to
 * popping only this flow's graph.
 */
package kz.zalvafen.trustgigabytes.impl.presentation.screen.main

import kz.zalvafen.core.ui.navigation.Router
import kz.zalvafen.success.api.presentation.screen.success.launcher.SuccessLauncher
import kz.zalvafen.trustgigabytes.impl.MfsTrustGigabytesNavGraphDirections
import kz.zalvafen.trustgigabytes.impl.presentation.screen.confirm.ConfirmTrustGigabytesLauncher
import kz.zalvafen.trustgigabytes.impl.R

internal class TrustGigabytesNavigator(private val router: Router) {

    fun openTrustGigabytes() {
        // Uses a global action from the module's graph, so it does not depend on the current
        // destination, unlike the fragment-scoped directions below.
        val direction = MfsTrustGigabytesNavGraphDirections.toTrustGigabytesNavGraph()
        router.navigate(direction)
    }

    fun back() = router.navigateUp()

    fun openConfirmPage(launcher: ConfirmTrustGigabytesLauncher) {
        // This action belongs to TrustGigabytesFragment's destination, so the call expects that
        // fragment to be the current destination.
        router.navigate(
            TrustGigabytesFragmentDirections.toConfirmTrustGigabytesFragment(launcher),
        )
    }

    fun openSuccessPage(launcher: SuccessLauncher) {
        router.navigate(
            TrustGigabytesFragmentDirections.toSuccessFragment(launcher),
        )
    }

    fun closeTrustGigabytes() {
        // если в бэкстэке есть TrustOptions, выкинем его вместе с TrustGigabytes,
        // иначе выкинем только TrustGigabytes
        // Fully qualified because the imported R is this module's.
        if (!router.popBackStack(kz.zalvafen.trustoptions.api.R.id.mfs_trust_options_nav_graph, inclusive = true)) {
            // Reached only when the first pop reported nothing popped; inclusive removes the
            // trust-gigabytes graph itself as well as everything above it.
            router.popBackStack(R.id.mfs_trust_gigabytes_nav_graph, inclusive = true)
        }
    }
}
