/*
 * Builds the navigation actions that leave the first re-register screen. One goes to the
 * more-detail screen with no arguments. The other passes a ReRegisterDeviceSecondLauncher to the
 * second re-register screen. The outer class cannot be instantiated, so callers use only the
 * companion factories.
 */
package kz.talrevia.settings.impl.presentation.screen.imei.reregister.first

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import java.io.Serializable
import kz.talrevia.settings.impl.R
import kz.talrevia.settings.impl.presentation.screen.imei.reregister.second.ReRegisterDeviceSecondLauncher

class ReRegisterDeviceFragmentDirections private constructor() {

    /**
     * This class is private, so callers see it only as NavDirections from
     * toReRegisterDeviceSecondFragment; as a data class, two instances with equal launchers are
     * equal.
     */
    private data class ToReRegisterDeviceSecondFragment(
        val launcher: ReRegisterDeviceSecondLauncher
    ) : NavDirections {

        override val actionId: Int = R.id.toReRegisterDeviceSecondFragment

        /**
         * A new Bundle is built on each read. The Parcelable put is tried first, and if the
         * launcher type is neither Parcelable nor Serializable, reading arguments throws.
         */
        override val arguments: Bundle
            @Suppress("CAST_NEVER_SUCCEEDS")
            get() {
                val __result = Bundle()
                if (Parcelable::class.java.isAssignableFrom(ReRegisterDeviceSecondLauncher::class.java)) {
                    __result.putParcelable("launcher", this.launcher as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(ReRegisterDeviceSecondLauncher::class.java)) {
                    __result.putSerializable("launcher", this.launcher as Serializable)
                } else {
                    throw UnsupportedOperationException(ReRegisterDeviceSecondLauncher::class.java.name + " must implement " +
                        "Parcelable or Serializable or must be an Enum.")
                }
                return __result
            }
    }

    companion object {

        /**
         * ActionOnlyNavDirections carries only the action id and supplies an empty arguments
         * Bundle.
         */
        fun toDeviceRegistrationMoreDetailFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.toDeviceRegistrationMoreDetailFragment)

        fun toReRegisterDeviceSecondFragment(launcher: ReRegisterDeviceSecondLauncher): NavDirections =
            ToReRegisterDeviceSecondFragment(launcher)
    }
}
