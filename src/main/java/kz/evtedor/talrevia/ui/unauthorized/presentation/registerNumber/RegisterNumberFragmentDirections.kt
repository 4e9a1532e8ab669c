/*
 * Gives the navigation action from this registration screen to the document-type screen, as
 * NavDirections with no arguments.
 */
package kz.evtedor.talrevia.ui.unauthorized.presentation.registerNumber

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import kz.evtedor.talrevia.R

/**
 * The private constructor leaves the companion function as the only way in.
 */
public class RegisterNumberFragmentDirections private constructor() {
  public companion object {
    public fun actionFromRegisterNumberFragmentToRegisterNumberDocTypeFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_from_registerNumberFragment_to_registerNumberDocTypeFragment)
  }
}
