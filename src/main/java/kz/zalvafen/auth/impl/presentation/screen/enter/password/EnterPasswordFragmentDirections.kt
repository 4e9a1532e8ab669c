/*
 * Builds the two exits of the screen as NavDirections. Each one has an action id from this
 * module's R and a fresh Bundle whose only entry is the launcher, cast to Parcelable.
 */
package kz.zalvafen.auth.impl.presentation.screen.enter.password

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import kz.zalvafen.auth.impl.R
import kz.zalvafen.otp.api.presentation.screen.otp.OtpLauncher
import kz.zalvafen.pincode.api.presentation.screen.pincode.PinCodeLauncher

/**
 * Navigation actions leaving the screen; each launcher travels under the key "launcher".
 */
object EnterPasswordFragmentDirections {

    fun toPinCode(launcher: PinCodeLauncher): NavDirections =
        LauncherDirections(R.id.toPinCode, Bundle().apply { putParcelable("launcher", launcher as Parcelable) })

    fun toOtp(launcher: OtpLauncher): NavDirections =
        LauncherDirections(R.id.toOtp, Bundle().apply { putParcelable("launcher", launcher as Parcelable) })

    /**
     * Data class equality also compares the Bundle, which uses identity, so directions built by
     * separate calls are never equal.
     */
    private data class LauncherDirections(
        override val actionId: Int,
        override val arguments: Bundle,
    ) : NavDirections
}
