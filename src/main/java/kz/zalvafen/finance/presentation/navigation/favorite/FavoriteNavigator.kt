/*
 * Turns each FavoriteNavigation event into a screen change. The transfer and payment events use
 * the NavController with the generated FavoriteListFragmentDirections. The confirmation event
 * shows a bottom sheet through the FragmentManager. The exit event steps back with navigateUp.
 * Callers only call navigate, which hands each event to one private method.
 */
package kz.zalvafen.finance.presentation.navigation.favorite

import androidx.fragment.app.FragmentManager
import androidx.navigation.NavController
import kz.zalvafen.core.ui.extension.safeNavigate
import kz.zalvafen.finance.presentation.confirm.ConfirmBottomSheetFragment
import kz.zalvafen.finance.presentation.confirm.ConfirmationListener
import kz.zalvafen.finance.presentation.favorite.FavoriteListFragmentDirections
import kz.zalvafen.finance.presentation.model.confirm.FavoriteConfirmationData
import kz.zalvafen.finance.presentation.model.payment.regular.MfsFieldDataUi
import kz.zalvafen.finance.presentation.model.payment.regular.PaymentServiceUi
import kz.zalvafen.finance.presentation.model.transfer.phone.TransferDetailsUi

/**
 * Назначение:
 *     1. Навигация для избранное
 *     2. Навигация в все экраны
 */
class FavoriteNavigator(
    private val navController: NavController,
    private val fragmentManager: FragmentManager
) {
    fun navigate(navigation: FavoriteNavigation) {
        // Each branch takes the properties out of one FavoriteNavigation subtype and passes them
        // to its private method.
        when (navigation) {
            is FavoriteNavigation.ToTransferPage -> toTransferPage(navigation.details)
            is FavoriteNavigation.ToPaymentPage -> toPaymentPage(navigation.fields, navigation.service)
            is FavoriteNavigation.ToConfirmDialog -> toConfirmDialog(
                navigation.listener,
                navigation.confirmationData,
                navigation.fragmentTag
            )
            is FavoriteNavigation.ExitFromFavorites -> exitFromFavorites()
        }
    }

    private fun toConfirmDialog(
        listener: ConfirmationListener,
        confirmationData: FavoriteConfirmationData,
        fragmentTag: String
    ) {
        // The sheet is built with the listener and data, and fragmentTag names it in the
        // FragmentManager.
        ConfirmBottomSheetFragment
            .newInstance(listener, confirmationData)
            .show(fragmentManager, fragmentTag)
    }

    private fun toTransferPage(details: TransferDetailsUi) {
        val direction = FavoriteListFragmentDirections.toPhoneTransferFragment(details)
        navController.safeNavigate(direction)
    }

    private fun toPaymentPage(fields: List<MfsFieldDataUi>, service: PaymentServiceUi) {
        // The generated direction takes the service first and the fields as an array, so the list
        // is converted and the order is reversed from this method's parameters.
        val direction = FavoriteListFragmentDirections
            .toPaymentFragment(service, fields.toTypedArray())
        navController.safeNavigate(direction)
    }

    private fun exitFromFavorites() {
        // Goes back one destination from the favorites list, not to a fixed screen.
        navController.navigateUp()
    }
}
