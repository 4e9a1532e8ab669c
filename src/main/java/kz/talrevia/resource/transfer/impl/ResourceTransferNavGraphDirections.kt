/*
 * Builds navigation directions to the resource transfer screen. The companion factory wraps a
 * launcher in a private NavDirections paired with the toResourceTransferScreen action id. Its
 * arguments getter builds a new Bundle on each read and stores the launcher under the key
 * "launcher".
 */
package kz.talrevia.resource.transfer.impl

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import java.io.Serializable
import kz.talrevia.resource.transfer.api.presentation.screen.main.ResourceTransferMainLauncher

public class ResourceTransferNavGraphDirections private constructor() {

    private data class ToResourceTransferScreen(
        public val launcher: ResourceTransferMainLauncher
    ) : NavDirections {
        public override val actionId: Int = R.id.toResourceTransferScreen

        public override val arguments: Bundle
            get() {
                val result = Bundle()
                // ResourceTransferMainLauncher is Parcelable, so this branch is always taken and
                // the Serializable and throwing branches are never reached.
                if (Parcelable::class.java.isAssignableFrom(ResourceTransferMainLauncher::class.java)) {
                    result.putParcelable("launcher", this.launcher as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(ResourceTransferMainLauncher::class.java)) {
                    result.putSerializable("launcher", this.launcher as Serializable)
                } else {
                    throw UnsupportedOperationException("${ResourceTransferMainLauncher::class.java.name} must implement Parcelable or Serializable or must be an Enum.")
                }
                return result
            }
    }

    public companion object {
        public fun toResourceTransferScreen(launcher: ResourceTransferMainLauncher): NavDirections =
            ToResourceTransferScreen(launcher)
    }
}
