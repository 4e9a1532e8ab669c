/*
 * Closes the current screen by asking the injected Router to navigate up.
 */
package kz.talrevia.more.impl.presentation.navigation

import kz.zalvafen.core.ui.navigation.Router

class MoreOptionsBottomSheetNavigator(
    private val router: Router,
) {
    fun closeScreen() {
        router.navigateUp()
    }
}
