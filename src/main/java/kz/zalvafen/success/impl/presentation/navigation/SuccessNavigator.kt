/*
 * Opens the details bottom sheet from the success screen by wrapping the launcher in the generated
 * navigation direction and passing it to the router.
 */
package kz.zalvafen.success.impl.presentation.navigation

import kz.zalvafen.core.ui.navigation.Router
import kz.zalvafen.success.impl.presentation.screen.details.DetailsLauncher
import kz.zalvafen.success.impl.presentation.screen.success.SuccessFragmentDirections

internal class SuccessNavigator(
    private val router: Router,
) {

    fun openDetails(launcher: DetailsLauncher) {
        SuccessFragmentDirections.toDetailsFragment(launcher).also(router::navigate)
    }
}
