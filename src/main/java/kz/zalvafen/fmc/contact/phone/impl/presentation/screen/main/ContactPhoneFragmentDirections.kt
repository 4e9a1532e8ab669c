/*
 * Builds the navigation directions this screen uses to reach a bottom sheet, the OTP screen or the
 * add-contact-phone screen. Two private data classes each wrap a launcher and pack it into a new
 * Bundle under the key "launcher" each time arguments is read. The add-contact route is handed to
 * the nav graph's own directions instead. Callers get only the NavDirections interface, through
 * the companion functions.
 */
package kz.zalvafen.fmc.contact.phone.impl.presentation.screen.main

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import java.io.Serializable
import kz.zalvafen.common.bottomsheet.presentation.screen.launcher.BottomSheetLauncher
import kz.zalvafen.fmc.contact.phone.api.presentation.screen.main.ContactPhoneLauncher
import kz.zalvafen.fmc.contact.phone.impl.ContactPhoneNavGraphDirections
import kz.zalvafen.fmc.contact.phone.impl.R
import kz.zalvafen.otp.api.presentation.screen.otp.OtpLauncher

/**
 * The private constructor leaves the companion functions as the only way to obtain directions.
 */
class ContactPhoneFragmentDirections private constructor() {
    private data class ToBottomSheetFragment(
        val launcher: BottomSheetLauncher
    ) : NavDirections {
        override val actionId: Int = R.id.toBottomSheetFragment

        /**
         * The branch depends on the declared launcher type, not on the instance, so every call
         * takes the same branch. A type that is neither Parcelable nor Serializable fails with
         * UnsupportedOperationException only when arguments is read, not when the directions are
         * created.
         */
        @Suppress("CAST_NEVER_SUCCEEDS")
        override val arguments: Bundle get() {
            val result = Bundle()
            if (Parcelable::class.java.isAssignableFrom(BottomSheetLauncher::class.java)) {
                result.putParcelable("launcher", this.launcher as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(BottomSheetLauncher::class.java)) {
                result.putSerializable("launcher", this.launcher as Serializable)
            } else {
                throw UnsupportedOperationException(
                    BottomSheetLauncher::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum."
                )
            }
            return result
        }
    }

    private data class ToOtpScreen(
        val launcher: OtpLauncher
    ) : NavDirections {
        /**
         * Packs the launcher the same way as the bottom-sheet action and under the same key, so
         * both destinations read an argument named "launcher".
         */
        override val actionId: Int = R.id.toOtpScreen

        @Suppress("CAST_NEVER_SUCCEEDS")
        override val arguments: Bundle get() {
            val result = Bundle()
            if (Parcelable::class.java.isAssignableFrom(OtpLauncher::class.java)) {
                result.putParcelable("launcher", this.launcher as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(OtpLauncher::class.java)) {
                result.putSerializable("launcher", this.launcher as Serializable)
            } else {
                throw UnsupportedOperationException(OtpLauncher::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum.")
            }
            return result
        }
    }

    companion object {
        fun toBottomSheetFragment(launcher: BottomSheetLauncher): NavDirections =
            ToBottomSheetFragment(launcher)

        fun toOtpScreen(launcher: OtpLauncher): NavDirections =
            ToOtpScreen(launcher)

        /**
         * Delegates to ContactPhoneNavGraphDirections rather than defining a local action class
         * like the two above.
         */
        fun toAddContactPhoneScreen(launcher: ContactPhoneLauncher): NavDirections =
            ContactPhoneNavGraphDirections.toAddContactPhoneScreen(launcher)
    }
}
