/*
 * Wraps the router and result manager for the tariff selection dialog: it opens the details page
 * with a launcher, or leaves the dialog with or without a result.
 */
package kz.zalvafen.tariff.impl.presentation.navigation

import kz.zalvafen.core.ui.navigation.NavigationResultManager
import kz.zalvafen.core.ui.navigation.Router
import kz.zalvafen.tariff.api.presentation.navigation.SelectTariffNavigationResult
import kz.zalvafen.tariff.api.presentation.screen.details.TariffDetailsLauncher
import kz.zalvafen.tariff.impl.presentation.screen.select.tariff.SelectTariffDialogDirections

internal class SelectTariffNavigator(
    private val router: Router,
    private val navigationResultManager: NavigationResultManager,
) {

    fun openTariffDetails(launcher: TariffDetailsLauncher) {
        val action = SelectTariffDialogDirections.toTariffDetailsPage(launcher)
        router.navigate(action)
    }

    /**
     * The result goes out under the caller's key before navigating up, so the previous screen can
     * read it on return.
     */
    fun closeWithResult(result: SelectTariffNavigationResult, key: String) {
        navigationResultManager.sendResult(result, key)
        router.navigateUp()
    }

    fun close(): Boolean {
        return router.navigateUp()
    }

}
