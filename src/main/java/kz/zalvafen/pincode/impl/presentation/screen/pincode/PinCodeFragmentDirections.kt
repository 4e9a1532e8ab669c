package kz.zalvafen.pincode.impl.presentation.screen.pincode

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import kz.zalvafen.pincode.impl.R


/**
 * Navigation actions leaving the screen; each launcher travels under the key "launcher".
 */
object PinCodeFragmentDirections {

    fun toBiometricPermissionDialog(): NavDirections = ActionOnlyNavDirections(R.id.toBiometricPermissionDialog)
}
