/*
 * Forwards the only navigation option the tariff selection dialog handles. It opens tariff
 * details, passing the chosen tariff as a Safe Args argument through safeNavigate. Every other
 * option is ignored.
 */
package kz.zalvafen.eshop.presentation.navigation

import androidx.navigation.NavController

import kz.zalvafen.eshop.presentation.cart.dialogs.tariff.SelectTariffDialogDirections
import kz.zalvafen.eshop.presentation.cart.dialogs.tariff.SelectTariffPageNavigateOptions
import kz.zalvafen.eshop.presentation.cart.models.TariffDetailsUiModel
import kz.zalvafen.core.ui.extension.safeNavigate

class SelectTariffPageNavigator(
    private val navController: NavController
) {
    fun navigate(option: SelectTariffPageNavigateOptions) {
        // The is check smart-casts the option so its tariff payload can be read.
        if (option is SelectTariffPageNavigateOptions.NavigationToTariffDetails) {
            onNavigateToTariffDetails(option.tariff)
        }
    }

    private fun onNavigateToTariffDetails(tariffDetails: TariffDetailsUiModel) {
        navController.safeNavigate(
            direction = SelectTariffDialogDirections.actionSelectTariffPageToTariffDetailsPage(
                tariffDetails = tariffDetails
            )
        )
    }
}
