/*
 * Closes the confirmation dialog, and it can first publish a result under a caller-chosen key.
 */
package kz.zalvafen.change.esim.impl.presentation.navigation

import kz.zalvafen.core.ui.navigation.NavigationResultManager
import kz.zalvafen.core.ui.navigation.Router

class EsimMainConfirmationNavigator internal constructor(
    private val router: Router,
    private val navigationResultManager: NavigationResultManager,
) {
    fun closeCurrentScreen() {
        router.navigateUp()
    }

    fun closeWithResult(result: EsimMainConfirmationResult, key: String) {
        // The result is sent before the screen is popped, so the screen that waits for it has it
        // when it returns.
        navigationResultManager.sendResult(result, key)
        router.navigateUp()
    }
}
