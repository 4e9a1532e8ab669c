/*
 * Gives the device-selector screen one action: going back up through Router.
 */
package kz.zalvafen.fmc.sharing.impl.presentation.navigation

import kz.zalvafen.core.ui.navigation.Router

class DeviceSelectorNavigator(
    private val router: Router,
) {

    fun openPreviousScreen() =
        router.navigateUp()

}
