/*
 * Routes from the linked numbers list. From there it goes back, opens the add-number flow, opens
 * the menu, or opens renaming with a launcher argument. It can also show a count-restriction
 * bottom sheet built from an injected behavior.
 */
package kz.talrevia.account.management.impl.presentation.navigation

import kz.talrevia.account.management.impl.presentation.screen.linkedNumbers.LinkedNumbersFragmentDirections
import kz.talrevia.account.management.impl.presentation.screen.rename.RenameManagedAccountLauncher
import kz.zalvafen.common.bottomsheet.presentation.screen.behavior.BottomSheetBehavior
import kz.zalvafen.common.bottomsheet.presentation.screen.launcher.BottomSheetLauncher
import kz.zalvafen.core.ui.navigation.Router

class LinkedNumbersNavigator(
    private val router: Router,
    private val countRestrictionBottomSheetController: BottomSheetBehavior
) {

    fun closeScreen() {
        router.navigateUp()
    }

    fun openAddingPhoneNumberScreen() {
        val directions = LinkedNumbersFragmentDirections
            .toAddManagedPhoneNumberFragment()
        router.navigate(directions)
    }

    fun openCountRestrictionScreen() {
        // A new launcher wraps the injected behavior on each call, so the generic bottom sheet
        // destination gets it as its argument.
        val launcher = BottomSheetLauncher(countRestrictionBottomSheetController)
        val directions = LinkedNumbersFragmentDirections
            .toBottomSheetScreen(launcher)
        router.navigate(directions)
    }

    /**
     * The rename screen gets its launcher only through this Directions argument.
     */
    fun openRename(launcher: RenameManagedAccountLauncher) {
        val directions = LinkedNumbersFragmentDirections
            .toRenameManagedAccountFragment(launcher)
        router.navigate(directions)
    }

    fun openMenu() {
        val directions = LinkedNumbersFragmentDirections
            .toLinkedNumbersMenuFragment()
        router.navigate(directions)
    }

}
