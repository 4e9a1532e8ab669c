/*
 * Moves away from the set-password screen: back up the stack, or on to the PIN-code screen through
 * generated directions that carry the given launcher.
 */
package kz.zalvafen.auth.impl.presentation.navigation

import kz.zalvafen.auth.impl.presentation.screen.set.password.SetPasswordFragmentDirections
import kz.zalvafen.core.ui.navigation.Router
import kz.zalvafen.pincode.api.presentation.screen.pincode.PinCodeLauncher

internal class SetPasswordNavigator(private val router: Router) {

    fun closeScreen() {
        router.navigateUp()
    }

    fun openPinCode(launcher: PinCodeLauncher) {
        router.navigate(SetPasswordFragmentDirections.toPinCode(launcher))
    }
}
