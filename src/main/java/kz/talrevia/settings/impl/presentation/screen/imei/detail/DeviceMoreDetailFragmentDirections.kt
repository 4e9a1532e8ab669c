/*
 * Builds the navigation directions from this detail screen to the browser screen and stores the
 * launcher in the arguments Bundle under the key "launcher". The outer class cannot be
 * instantiated, so callers use the companion factory, which returns the private data class typed
 * as NavDirections.
 */
package kz.talrevia.settings.impl.presentation.screen.imei.detail

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import java.io.Serializable
import kz.talrevia.settings.impl.R
import kz.zalvafen.browser.api.presentation.screen.BrowserLauncher

class DeviceMoreDetailFragmentDirections private constructor() {

    private data class ToBrowserFragment(val launcher: BrowserLauncher) : NavDirections {

        override val actionId = R.id.toBrowserFragment

        override val arguments: Bundle
            @SuppressWarnings("CyclomaticComplexMethod")
            get() {
                val result = Bundle()
                // The check is made on the declared type BrowserLauncher, not on the runtime
                // object. Parcelable is tried first, so a type that implements both interfaces is
                // stored as Parcelable.
                if (Parcelable::class.java.isAssignableFrom(BrowserLauncher::class.java)) {
                    result.putParcelable("launcher", launcher as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(BrowserLauncher::class.java)) {
                    result.putSerializable("launcher", launcher as Serializable)
                } else {
                    // Reached when BrowserLauncher implements neither interface; the exception is
                    // thrown each time arguments is read, not when the directions are created.
                    throw UnsupportedOperationException(
                        BrowserLauncher::class.java.name +
                            " must implement Parcelable or Serializable or must" +
                            " be an Enum."
                    )
                }
                return result
            }
    }

    companion object {
        fun toBrowserFragment(launcher: BrowserLauncher): NavDirections =
            ToBrowserFragment(launcher)
    }
}
