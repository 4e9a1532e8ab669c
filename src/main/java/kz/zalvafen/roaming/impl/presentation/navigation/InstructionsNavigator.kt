/*
 * Closes the instructions screen with at most three inclusive back-stack pops, each tried only if
 * the one before it returned false.
 */
package kz.zalvafen.roaming.impl.presentation.navigation

import kz.zalvafen.core.ui.navigation.Router
import kz.zalvafen.roaming.impl.R

class InstructionsNavigator(
    private val router: Router
) {

    fun closeInstructions() {
        // The roaming form is tried first, then the service detail screen; only when both pops
        // return false is the instructions screen itself popped.
        val destination = if (router.popBackStack(R.id.roamingFormFragment, true)) {
            return
        } else if (router.popBackStack(R.id.serviceDetailFragment, true)) {
            return
        } else {
            R.id.instructionsFragment
        }
        router.popBackStack(destination, true)
    }
}
