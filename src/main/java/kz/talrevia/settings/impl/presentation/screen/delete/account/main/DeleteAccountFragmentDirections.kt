/*
 * Supplies the argument-free navigation action from the delete-account screen to the confirm
 * bottom sheet; the private constructor leaves only the companion factory.
 */
package kz.talrevia.settings.impl.presentation.screen.delete.account.main

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import kz.talrevia.settings.impl.R

class DeleteAccountFragmentDirections private constructor() {
  companion object {
    fun actionDeleteAccountFragmentToConfirmBottomSheet(): NavDirections =
        ActionOnlyNavDirections(R.id.action_deleteAccountFragment_to_confirmBottomSheet)
  }
}
