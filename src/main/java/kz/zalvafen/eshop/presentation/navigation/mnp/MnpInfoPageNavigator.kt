/*
 * Routes the two MnpInfoNavigateOption values from the MNP info screen. One pushes the phone
 * number porting destination through a generated action, and the other pops the back stack.
 */
package kz.zalvafen.eshop.presentation.navigation.mnp

import androidx.navigation.NavController
import androidx.navigation.NavDirections
import kz.zalvafen.core.ui.extension.safeNavigate
import kz.zalvafen.eshop.presentation.mnp.info.MnpInfoFragmentDirections
import kz.zalvafen.eshop.presentation.mnp.info.MnpInfoNavigateOption

class MnpInfoPageNavigator(private val navController: NavController)  {

    fun navigate(navigateOption: MnpInfoNavigateOption) {
        when (navigateOption) {
            MnpInfoNavigateOption.NavigateToPhoneNumberPortingFragment -> onNavigateToMnpPhoneValidationFragment()
            MnpInfoNavigateOption.NavigateBack -> onNavigateBack()
        }
    }

    private fun onNavigateToMnpPhoneValidationFragment() {
        // The action takes no arguments, so the porting destination gets no data from this screen.
        val directions: NavDirections =
            MnpInfoFragmentDirections.actionMnpInfoToPhoneNumberPorting()
        navController.safeNavigate(directions)
    }

    private fun onNavigateBack() {
        navController.popBackStack()
    }
}
