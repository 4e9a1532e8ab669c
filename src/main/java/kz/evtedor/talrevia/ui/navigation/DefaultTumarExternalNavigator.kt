/*
 * Routes the Tumar screen's two outward actions through one NavController: refill goes through
 * safeNavigate with generated directions, and closing pops the current entry.
 */
package kz.evtedor.talrevia.ui.navigation

import androidx.navigation.NavController
import kz.talrevia.tumar.api.presentation.navigation.TumarExternalNavigator
import kz.talrevia.tumar.impl.presentation.screen.detail.TumarFragmentDirections
import kz.zalvafen.core.ui.extension.safeNavigate

class DefaultTumarExternalNavigator(
    private val navController: NavController
) : TumarExternalNavigator {

    override fun openRefillBalance() {
        navController.safeNavigate(TumarFragmentDirections.toMfsRefillBalanceNavGraph())
    }

    override fun closeScreen() {
        navController.navigateUp()
    }
}
