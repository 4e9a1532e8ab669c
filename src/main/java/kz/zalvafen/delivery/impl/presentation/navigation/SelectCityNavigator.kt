/*
 * Closes the city picker, either plainly or after posting a SelectCityNavigationResult under the
 * given key. Parameters come as result then key, the reverse of SelectAddressNavigator.
 */
package kz.zalvafen.delivery.impl.presentation.navigation

import kz.zalvafen.core.ui.navigation.NavigationResultManager
import kz.zalvafen.core.ui.navigation.Router
import kz.zalvafen.delivery.api.presentation.navigation.SelectCityNavigationResult

class SelectCityNavigator(
    private val router: Router,
    private val navigationResultManager: NavigationResultManager,
) {

    fun closeWithResult(result: SelectCityNavigationResult, key: String) {
        navigationResultManager.sendResult(result, key = key)
        router.navigateUp()
    }

    /**
     * The Boolean from navigateUp is passed through to the caller.
     */
    fun close(): Boolean {
        return router.navigateUp()
    }
}
