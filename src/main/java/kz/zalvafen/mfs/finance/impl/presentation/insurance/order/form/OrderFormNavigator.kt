/*
 * Turns order-form requests into navigation. Each open method builds a generated direction from
 * OrderFormFragmentDirections that carries the launcher argument, and hands it to safeNavigate on
 * the shared NavController. closeInsuranceFlow instead pops the back stack directly. The members
 * of CloseableNavigator are delegated to the injected closeableNavigator, so callers get both sets
 * of operations from one object.
 */
package kz.zalvafen.mfs.finance.impl.presentation.insurance.order.form

import androidx.navigation.NavController
import kz.zalvafen.core.ui.extension.safeNavigate
import kz.zalvafen.mfs.common.presentation.navigation.closeable.CloseableNavigator
import kz.zalvafen.mfs.edit.person.api.presentation.screen.edit.EditPersonLauncher
import kz.zalvafen.mfs.finance.impl.R
import kz.zalvafen.mfs.finance.impl.presentation.insurance.order.calendar.OrderCalendarLauncher
import kz.zalvafen.mfs.finance.impl.presentation.insurance.order.fee.OrderFeeLauncher
import kz.zalvafen.mfs.finance.impl.presentation.insurance.order.holder.edit.EditHolderLauncher
import kz.zalvafen.mfs.finance.impl.presentation.insurance.order.holder.operations.HolderOperationsLauncher

internal class OrderFormNavigator(
    private val navController: NavController,
    private val closeableNavigator: CloseableNavigator,
) : CloseableNavigator by closeableNavigator {

    /**
     * Pops every destination above mainPageContainerFragment and keeps that fragment itself,
     * because inclusive is false. If that destination is not on the back stack, popBackStack
     * returns false and pops nothing; that result is ignored here.
     */
    fun closeInsuranceFlow() {
        navController.popBackStack(R.id.mainPageContainerFragment, inclusive = false)
    }

    fun openOrderCalendarScreen(launcher: OrderCalendarLauncher) {
        val action = OrderFormFragmentDirections.toOrderCalendarFragment(launcher)
        navController.safeNavigate(action)
    }

    fun openHolderOperationsScreen(launcher: HolderOperationsLauncher) {
        val action = OrderFormFragmentDirections.toHolderOperationsFragment(launcher)
        navController.safeNavigate(action)
    }

    fun openEditHolderScreen(launcher: EditHolderLauncher) {
        val action = OrderFormFragmentDirections.toEditHolderFragment(launcher)
        navController.safeNavigate(action)
    }

    fun openEditPersonScreen(launcher: EditPersonLauncher) {
        val action = OrderFormFragmentDirections.toEditPersonFragment(launcher)
        navController.safeNavigate(action)
    }

    fun openOrderFeeScreen(launcher: OrderFeeLauncher) {
        val action = OrderFormFragmentDirections.toOrderFeeFragment(launcher)
        navController.safeNavigate(action)
    }
}
