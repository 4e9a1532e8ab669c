/*
 * Leaves the error screen in one of three ways: one step up, a pop that also removes
 * registrationFragment, or a pop back to faceScanFragment that keeps that screen on the stack.
 */
package kz.zalvafen.phone.registration.impl.presentation.navigation

import androidx.navigation.NavController
import kz.zalvafen.phone.registration.impl.R

internal class ErrorNavigator(
    private val navController: NavController,
) {

    fun closeScreen() {
        navController.navigateUp()
    }

    fun openMainScreen() {
        navController.popBackStack(R.id.registrationFragment, true)
    }

    fun openFaceScanScreen() {
        navController.popBackStack(R.id.faceScanFragment, false)
    }
}
