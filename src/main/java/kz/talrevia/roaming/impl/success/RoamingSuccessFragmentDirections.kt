/*
 * Builds the navigation from the success page back to the roaming root. It carries an optional
 * RoamingMainPageLauncher under the key "launcher" in the arguments bundle.
 */
package kz.talrevia.roaming.impl.success

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import java.io.Serializable
import kz.talrevia.roaming.impl.R
import kz.talrevia.roaming.impl.root.presentation.RoamingMainPageLauncher

class RoamingSuccessFragmentDirections private constructor() {
    private data class ToRoamingRoot(val launcher: RoamingMainPageLauncher? = null) : NavDirections {
        override val actionId: Int = R.id.toRoamingRoot

        /**
         * The bundle is rebuilt on every read, and a null launcher is stored as a null value under
         * the key. If RoamingMainPageLauncher is neither Parcelable nor Serializable, the bundle
         * comes back empty instead of throwing.
         */
        override val arguments: Bundle
            get() {
                val result = Bundle()
                if (Parcelable::class.java.isAssignableFrom(RoamingMainPageLauncher::class.java)) {
                    result.putParcelable("launcher", this.launcher)
                } else if (Serializable::class.java.isAssignableFrom(RoamingMainPageLauncher::class.java)) {
                    result.putSerializable("launcher", this.launcher as Serializable?)
                }
                return result
            }
    }

    companion object {
        fun toRoamingRoot(launcher: RoamingMainPageLauncher? = null): NavDirections =
                ToRoamingRoot(launcher)
    }
}
