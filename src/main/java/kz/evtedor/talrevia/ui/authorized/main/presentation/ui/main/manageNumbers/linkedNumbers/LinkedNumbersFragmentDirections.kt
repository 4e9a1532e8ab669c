/*
 * Navigation shortcuts from the linked-numbers screen, each wrapping one navigation-graph action
 * id in argument-free NavDirections. The private constructor leaves the companion functions as the
 * only entry points.
 */
package kz.evtedor.talrevia.ui.authorized.main.presentation.ui.main.manageNumbers.linkedNumbers

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

import kz.evtedor.talrevia.R

class LinkedNumbersFragmentDirections private constructor() {
  companion object {
    /**
     * ActionOnlyNavDirections carries an empty arguments bundle, so none of these destinations
     * receive data through the action.
     */
    fun actionLinkedNumbersFragmentToAddPhoneNumberSetNameFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_linkedNumbersFragment_to_addPhoneNumberSetNameFragment)

    fun actionLinkedNumbersFragmentToRenameManagedAccountFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_linkedNumbersFragment_to_renameManagedAccountFragment)

    fun actionLinkedNumbersFragmentToAddManagedPhoneNumberFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_linkedNumbersFragment_to_addManagedPhoneNumberFragment)
  }
}
