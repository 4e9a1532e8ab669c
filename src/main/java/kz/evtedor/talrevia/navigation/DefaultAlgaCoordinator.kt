/*
 * Maps each navigation option from the alga module to an Android screen. Currently the only option
 * opens the balance refill activity.
 */
package kz.evtedor.talrevia.navigation

import android.content.Context
import android.content.Intent
import kz.talrevia.alga.navigation.AlgaCoordinateOption
import kz.talrevia.alga.navigation.AlgaCoordinator
import kz.evtedor.talrevia.ui.authorized.presentation.home.refillBalance.BalanceRefillActivity

class DefaultAlgaCoordinator(
    private val context: Context
) : AlgaCoordinator {
    override fun navigate(option: AlgaCoordinateOption) {
        when(option) {
            AlgaCoordinateOption.OpenRefillBalance -> onNavigateToBalancePage()
        }
    }

    private fun onNavigateToBalancePage() {
        val intent = Intent(context, BalanceRefillActivity::class.java)
        // Needed because the context may not be an Activity, and starting an activity from a
        // non-Activity context requires a new task.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(intent)
    }
}
