/*
 * Builds navigation directions out of the recipient details screen. Each companion factory returns
 * a NavDirections whose action id picks the destination and whose bundle carries the launcher
 * under the key "launcher". The nested direction types are private and the constructor is private,
 * so callers reach them only through the factories.
 */
package kz.zalvafen.fmc.sharing.impl.presentation.screen.recipient.details

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import java.io.Serializable
import kz.zalvafen.browser.api.presentation.screen.BrowserLauncher
import kz.zalvafen.common.bottomsheet.presentation.screen.launcher.BottomSheetLauncher
import kz.zalvafen.fmc.sharing.impl.R
import kz.zalvafen.fmc.sharing.impl.SharingRecipientNavGraphDirections

class SharingRecipientDetailsFragmentDirections private constructor() {

    /**
     * As a data class, two of these directions holding equal launchers compare equal.
     */
    private data class ToBottomSheetFragment(
        val launcher: BottomSheetLauncher,
    ) : NavDirections {

        override val actionId: Int = R.id.toBottomSheetFragment

        override val arguments: Bundle
            get() {
                val result = Bundle()

                // Parcelable is tested before Serializable, so a launcher type that implements
                // both is stored as Parcelable. The test is on the declared class, so its outcome
                // is the same for every instance, and a new Bundle is built on each read of
                // arguments.
                if (Parcelable::class.java.isAssignableFrom(BottomSheetLauncher::class.java)) {
                    result.putParcelable("launcher", this.launcher as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(BottomSheetLauncher::class.java)) {
                    result.putSerializable("launcher", this.launcher as Serializable)
                } else {
                    // Reached only when the launcher class implements neither interface, and the
                    // failure comes when arguments is read, not when the direction is created.
                    throw UnsupportedOperationException(
                        BottomSheetLauncher::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.",
                    )
                }
                return result
            }
    }

    private data class ToBrowserFragment(
        val launcher: BrowserLauncher,
    ) : NavDirections {

        override val actionId: Int = R.id.toBrowserFragment

        override val arguments: Bundle
            get() {
                val result = Bundle()

                if (Parcelable::class.java.isAssignableFrom(BrowserLauncher::class.java)) {
                    result.putParcelable("launcher", this.launcher as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(BrowserLauncher::class.java)) {
                    result.putSerializable("launcher", this.launcher as Serializable)
                } else {
                    throw UnsupportedOperationException(
                        BrowserLauncher::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.",
                    )
                }
                return result
            }
    }

    companion object {

        /**
         * Delegates to the navigation graph's generated directions rather than to an action of
         * this screen, and passes no launcher.
         */
        fun toSharingRecipient(): NavDirections =
            SharingRecipientNavGraphDirections.toSharingRecipient()

        fun toBottomSheetFragment(launcher: BottomSheetLauncher): NavDirections =
            ToBottomSheetFragment(launcher)

        fun toBrowserFragment(launcher: BrowserLauncher): NavDirections =
            ToBrowserFragment(launcher)
    }
}
