/*
 * Routes the start page's navigation options to the NavController. Going back uses navigateUp. The
 * support contacts and city selection dialogs are opened through generated Safe Args directions
 * via safeNavigate. Unhandled options do nothing.
 */
package kz.zalvafen.eshop.presentation.navigation

import androidx.navigation.NavController

import kz.zalvafen.core.ui.extension.safeNavigate
import kz.zalvafen.eshop.presentation.main.EshopStartFragmentDirections
import kz.zalvafen.eshop.presentation.main.MainPageNavigateOption

class EshopMainPageNavigator(
    private val navController: NavController
) {

    fun navigate(option: MainPageNavigateOption) {
        if (option == MainPageNavigateOption.NavigateBack) {
            navController.navigateUp()
        } else if (option == MainPageNavigateOption.NavigationToSupportContactsDialog) {
            onNavigationToSupportContactsDialog()
        } else if (option is MainPageNavigateOption.NavigationToSelectCityDialog) {
            onSelectCityDialogSelected(option.isSmartPhones)
        }
    }

    /**
     * The option's isSmartPhones flag is passed through unchanged under a different parameter
     * name.
     */
    private fun onSelectCityDialogSelected(smartphonesCountrySelection: Boolean) {
        navController.safeNavigate(
            direction = EshopStartFragmentDirections.actionEshopStartPageToSelectCityPage(
                isSmartPhones = smartphonesCountrySelection
            )
        )
    }

    private fun onNavigationToSupportContactsDialog() {
        // showHeader is always true when the support contacts page is opened from here.
        navController.safeNavigate(
            direction = EshopStartFragmentDirections.actionEshopStartPageToSupportContactsPage(
                showHeader = true
            )
        )
    }
}
