/*
 * Opens the follow-up screens from the holder operations sheet. Each open method first calls
 * closeScreen, taken from the injected CloseableNavigator through delegation, and then navigates
 * by the order form's generated directions, passing on the given launcher. The close call always
 * comes before navigation, so the target screen is reached with the sheet closed first.
 */
package kz.zalvafen.mfs.finance.impl.presentation.insurance.order.holder.operations

import androidx.navigation.NavController
import kz.zalvafen.core.ui.extension.safeNavigate
import kz.zalvafen.mfs.common.presentation.navigation.closeable.CloseableNavigator
import kz.zalvafen.mfs.finance.impl.presentation.insurance.order.form.OrderFormFragmentDirections
import kz.zalvafen.mfs.finance.impl.presentation.insurance.order.holder.delete.DeleteHolderLauncher
import kz.zalvafen.mfs.finance.impl.presentation.insurance.order.holder.edit.EditHolderLauncher

/**
 * closeScreen and the other CloseableNavigator members come from closeableNavigator; only the two
 * open methods are defined here.
 */
class HolderOperationsNavigator(
    private val navController: NavController,
    private val closeableNavigator: CloseableNavigator,
) : CloseableNavigator by closeableNavigator {
    fun openDeleteHolderScreen(launcher: DeleteHolderLauncher) {
        closeScreen()
        // safeNavigate is used instead of a plain navigate call, with the action taken from
        // OrderFormFragmentDirections.
        navController.safeNavigate(
            OrderFormFragmentDirections.toDeleteHolderFragment(launcher)
        )
    }

    fun openEditHolderScreen(launcher: EditHolderLauncher) {
        closeScreen()
        navController.safeNavigate(
            OrderFormFragmentDirections.toEditHolderFragment(launcher)
        )
    }
}
