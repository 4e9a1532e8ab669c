/*
 * Builds the `NavDirections` for the two navigation actions that leave the manage-numbers
 * destination. Each carries only an action id and no arguments.
 */
package kz.talrevia.account.management.impl.presentation.screen.manageNumbers

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import kz.talrevia.account.management.impl.R

/**
 * Only the companion functions are reachable because the constructor is private.
 */
class ManageNumbersFragmentDirections private constructor() {
  public companion object {
    public fun actionManageNumbersFragmentToControlNumbersFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_manageNumbersFragment_to_controlNumbersFragment)

    public fun actionManageNumbersFragmentToLinkedNumbersFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_manageNumbersFragment_to_linkedNumbersFragment)
  }
}
