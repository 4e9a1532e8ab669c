/*
 * Builds the screen's single exit as NavDirections with R.id.toPinCode and a Bundle whose sole
 * entry is the launcher, cast to Parcelable.
 */
package kz.zalvafen.auth.impl.presentation.screen.set.password

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import kz.zalvafen.auth.impl.R
import kz.zalvafen.pincode.api.presentation.screen.pincode.PinCodeLauncher

/**
 * Navigation actions leaving the screen; each launcher travels under the key "launcher".
 */
object SetPasswordFragmentDirections {

    fun toPinCode(launcher: PinCodeLauncher): NavDirections =
        LauncherDirections(R.id.toPinCode, Bundle().apply { putParcelable("launcher", launcher as Parcelable) })

    /**
     * Being private, it can only be built through toPinCode.
     */
    private data class LauncherDirections(
        override val actionId: Int,
        override val arguments: Bundle,
    ) : NavDirections
}
