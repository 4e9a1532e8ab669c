/*
 * Routes navigation for the transfers screen: closing goes back through the fragment's own
 * NavController, while every other destination is passed unchanged to MfsNavigator.
 */
package kz.zalvafen.transfers.impl.presentation

import androidx.navigation.NavController
import kz.zalvafen.mfs.common.navigator.MfsNavigator

class TransfersNavigator(
    private val navController: NavController,
    private val mfsNavigator: MfsNavigator
) {

    fun closeScreen() {
        navController.navigateUp()
    }

    fun openPhoneTransferScreen() {
        mfsNavigator.openPhoneTransferScreen()
    }

    fun openSimToCardScreen() {
        mfsNavigator.openSimToCardScreen()
    }

    /**
     * The arguments arrive from TransfersEffect.OpenPaymentListScreen's title and code.
     */
    fun openPaymentListScreen(toolbarTitle: String, serviceCode: String) {
        mfsNavigator.openPaymentListScreen(toolbarTitle, serviceCode)
    }
}
