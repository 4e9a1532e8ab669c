/*
 * Builds the navigation actions that lead from the device options screen to the rename,
 * re-register and unregister screens. Each companion factory wraps its launcher in a private
 * NavDirections class. That class pairs a fixed action id with an arguments getter that packs the
 * launcher into a new Bundle under "launcher". The private constructor and private classes leave
 * the three factories as the only entry point, and callers see only the NavDirections interface.
 */
package kz.talrevia.settings.impl.presentation.screen.imei.options

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import java.io.Serializable
import kz.talrevia.settings.impl.R
import kz.talrevia.settings.impl.presentation.screen.imei.rename.ImeiRenameDeviceLauncher
import kz.talrevia.settings.impl.presentation.screen.imei.reregister.first.ReRegisterDeviceLauncher
import kz.talrevia.settings.impl.presentation.screen.imei.unregister.ImeiUnregisterLauncher

class ImeiMyDeviceOptionsFragmentDirections private constructor() {
    /**
     * As a data class, its equality and hashCode follow the launcher's own equals and hashCode.
     */
    private data class ToRenameDeviceFragment(
        val launcher: ImeiRenameDeviceLauncher
    ) : NavDirections {
        /**
         * NavController resolves this id against the actions of the current destination.
         * Navigating with it from a destination that does not define the action throws
         * IllegalArgumentException.
         */
        override val actionId: Int = R.id.toRenameDeviceFragment

        override val arguments: Bundle
            get() {
                val result = Bundle()
                // The branch depends only on the declared launcher type, so it is the same for
                // every instance. A type implementing both interfaces is stored as Parcelable.
                if (Parcelable::class.java.isAssignableFrom(ImeiRenameDeviceLauncher::class.java)) {
                    result.putParcelable("launcher", this.launcher as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(ImeiRenameDeviceLauncher::class.java)) {
                    result.putSerializable("launcher", this.launcher as Serializable)
                } else {
                    // Because the check is on the class, this throws on every read of arguments
                    // when the launcher type implements neither interface. It does not throw at
                    // construction.
                    throw UnsupportedOperationException(ImeiRenameDeviceLauncher::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
                return result
            }
    }

    private data class ToReRegisterDeviceFragment(
        val launcher: ReRegisterDeviceLauncher
    ) : NavDirections {
        override val actionId: Int = R.id.toReRegisterDeviceFragment

        override val arguments: Bundle
            get() {
                val result = Bundle()
                // Same rule as the rename action: Parcelable is tried before Serializable, under
                // the same "launcher" key.
                if (Parcelable::class.java.isAssignableFrom(ReRegisterDeviceLauncher::class.java)) {
                    result.putParcelable("launcher", this.launcher as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(ReRegisterDeviceLauncher::class.java)) {
                    result.putSerializable("launcher", this.launcher as Serializable)
                } else {
                    throw UnsupportedOperationException(ReRegisterDeviceLauncher::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
                return result
            }
    }

    private data class ToImeiUnregisterFragment(
        val launcher: ImeiUnregisterLauncher
    ) : NavDirections {
        override val actionId: Int = R.id.toImeiUnregisterFragment

        override val arguments: Bundle
            get() {
                val result = Bundle()
                // Same rule again, so all three actions hand their destination a Bundle keyed
                // "launcher".
                if (Parcelable::class.java.isAssignableFrom(ImeiUnregisterLauncher::class.java)) {
                    result.putParcelable("launcher", this.launcher as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(ImeiUnregisterLauncher::class.java)) {
                    result.putSerializable("launcher", this.launcher as Serializable)
                } else {
                    throw UnsupportedOperationException(ImeiUnregisterLauncher::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
                return result
            }
    }

    companion object {
        /**
         * The declared return type is NavDirections, so the private class never leaks to callers.
         */
        fun toRenameDeviceFragment(launcher: ImeiRenameDeviceLauncher): NavDirections = ToRenameDeviceFragment(launcher)

        fun toReRegisterDeviceFragment(launcher: ReRegisterDeviceLauncher): NavDirections = ToReRegisterDeviceFragment(launcher)

        fun toImeiUnregisterFragment(launcher: ImeiUnregisterLauncher): NavDirections = ToImeiUnregisterFragment(launcher)
    }
}
