/*
 * Provides the navigation action from the IMEI unregister screen to the info bottom sheet. The
 * companion factory wraps an ImeiInfoBottomSheetLauncher in a private NavDirections. Its actionId
 * is R.id.toInfoBottomSheet, and its arguments Bundle stores the launcher under the "launcher"
 * key.
 */
package kz.talrevia.settings.impl.presentation.screen.imei.unregister

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import java.io.Serializable
import kz.talrevia.settings.impl.R
import kz.talrevia.settings.impl.presentation.screen.imei.info.ImeiInfoBottomSheetLauncher

/**
 * The private constructor leaves the companion factory as the only entry point.
 */
public class ImeiUnregisterFragmentDirections private constructor() {
    private data class ToInfoBottomSheet(
        public val launcher: ImeiInfoBottomSheetLauncher
    ) : NavDirections {
        public override val actionId: Int = R.id.toInfoBottomSheet

        /**
         * Builds a new Bundle on every read, so changes to one returned Bundle do not reach later
         * reads.
         */
        public override val arguments: Bundle
            get() {
                val result = Bundle()
                if (Parcelable::class.java.isAssignableFrom(ImeiInfoBottomSheetLauncher::class.java)) {
                    result.putParcelable("launcher", this.launcher as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(ImeiInfoBottomSheetLauncher::class.java)) {
                    result.putSerializable("launcher", this.launcher as Serializable)
                } else {
                    throw UnsupportedOperationException(ImeiInfoBottomSheetLauncher::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                return result
            }
    }

    public companion object {
        public fun toInfoBottomSheet(launcher: ImeiInfoBottomSheetLauncher): NavDirections =
                ToInfoBottomSheet(launcher)
    }
}
