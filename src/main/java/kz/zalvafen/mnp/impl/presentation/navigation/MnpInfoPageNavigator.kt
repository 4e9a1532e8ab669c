/*
 * Maps the info screen's two navigation options to router calls. It either opens the porting
 * screen with its launcher as the direction argument, or pops the back stack.
 */
package kz.zalvafen.mnp.impl.presentation.navigation

import kz.zalvafen.core.ui.navigation.Router
import kz.zalvafen.mnp.api.presentation.screen.porting.PhoneNumberPortingLauncher
import kz.zalvafen.mnp.impl.presentation.screen.info.MnpInfoFragmentDirections
import kz.zalvafen.mnp.impl.presentation.screen.info.MnpInfoNavigateOption

class MnpInfoPageNavigator(
    private val router: Router
) {

    fun navigate(navigateOption: MnpInfoNavigateOption) {
        when (navigateOption) {
            is MnpInfoNavigateOption.NavigateToPhoneNumberPortingFragment -> onNavigateToPhoneNumberPortingFragment(navigateOption.launcher)
            is MnpInfoNavigateOption.NavigateBack -> onNavigateBack()
        }
    }

    private fun onNavigateToPhoneNumberPortingFragment(launcher: PhoneNumberPortingLauncher) {
        val directions = MnpInfoFragmentDirections.actionMnpInfoToPhoneNumberPorting(launcher)
        router.navigate(directions)
    }

    /**
     * Pops the info screen off the back stack, the same as the cart and porting screens do for
     * back.
     */
    private fun onNavigateBack() {
        router.popBackStack()
    }
}
