/*
 * Builds the navigation actions that leave the recipient-addition screen.
 * toRecipientContactPermission wraps a launcher in a private NavDirections. Its arguments bundle
 * is rebuilt on each read and holds the launcher under "launcher". toSharingDonor hands off to the
 * graph-level direction. The private constructor leaves the companion functions as the only way
 * in.
 */
package kz.zalvafen.fmc.sharing.impl.presentation.screen.donor.recipient.addition

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import java.io.Serializable
import kz.zalvafen.fmc.sharing.api.presentation.screen.donor.recipient.contact.permission.RecipientContactPermissionLauncher
import kz.zalvafen.fmc.sharing.impl.R
import kz.zalvafen.fmc.sharing.impl.SharingDonorNavGraphDirections

class RecipientAdditionFragmentDirections private constructor() {
    private data class ToRecipientContactPermission(
        val launcher: RecipientContactPermissionLauncher
    ) : NavDirections {
        /**
         * The NavController resolves this id as an action from the current destination.
         */
        override val actionId: Int = R.id.toRecipientContactPermission

        /**
         * A launcher type that is neither Parcelable nor Serializable fails here, when the
         * arguments are read, and not when the direction is built.
         */
        override val arguments: Bundle
            get() {
                val result = Bundle()
                if (Parcelable::class.java.isAssignableFrom(RecipientContactPermissionLauncher::class.java)) {
                    result.putParcelable("launcher", this.launcher as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(RecipientContactPermissionLauncher::class.java)) {
                    result.putSerializable("launcher", this.launcher as Serializable)
                } else {
                    throw UnsupportedOperationException(RecipientContactPermissionLauncher::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                return result
            }
    }

    companion object {
        /**
         * Callers get the NavDirections interface, so the private class never leaves this file.
         */
        fun toRecipientContactPermission(
            launcher: RecipientContactPermissionLauncher
        ): NavDirections = ToRecipientContactPermission(launcher)

        fun toSharingDonor(): NavDirections = SharingDonorNavGraphDirections.toSharingDonor()
    }
}
