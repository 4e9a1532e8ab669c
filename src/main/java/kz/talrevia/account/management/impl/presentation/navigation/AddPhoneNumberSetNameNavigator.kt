/*
 * Finishes the add-number flow. It returns to the linked numbers list if that screen is on the
 * back stack, and otherwise resets to the authorized home graph.
 */
package kz.talrevia.account.management.impl.presentation.navigation

import androidx.navigation.NavOptions
import kz.talrevia.account.management.impl.R
import kz.zalvafen.core.ui.navigation.Router

class AddPhoneNumberSetNameNavigator(private val router: Router) {

    fun returnToStartScreen() {
        // popBackStack returns false when linkedNumbersFragment is not in the back stack; only
        // then does the home screen open.
        if (!router.popBackStack(R.id.linkedNumbersFragment, false)) {
            openHomeScreen()
        }
    }

    fun openHomeScreen() {
        val destinationId = R.id.authorized
        // The inclusive popUpTo removes the existing authorized entry before navigating, so only
        // one fresh copy stays on the stack.
        val navOptions = NavOptions.Builder()
            .setPopUpTo(destinationId, true)
            .build()
        router.navigate(destinationId, null, navOptions)
    }

}
