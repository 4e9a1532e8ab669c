/*
 * Closes the justification picker dialog, optionally handing the chosen Justification back under a
 * key the caller gives, through NavigationResultManager.
 */
package kz.zalvafen.mobile.number.impl.presentation.navigation

import kz.zalvafen.core.ui.navigation.NavigationResultManager
import kz.zalvafen.core.ui.navigation.Router
import kz.zalvafen.mobile.number.impl.domain.model.Justification

internal class SelectJustificationNavigator(
    private val router: Router,
    private val navigationResultManager: NavigationResultManager,
) {

    fun close(): Boolean =
        router.navigateUp()

    fun closeWithResult(key: String, result: Justification) {
        // The result is sent before navigating up, so it is already handed over when the dialog
        // closes.
        navigationResultManager.sendResult(result, key)
        router.navigateUp()
    }
}
