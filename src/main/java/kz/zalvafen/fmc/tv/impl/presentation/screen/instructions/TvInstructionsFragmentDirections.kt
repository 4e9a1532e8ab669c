/*
 * Builds navigation directions to the browser screen. The factory wraps a BrowserLauncher in a
 * NavDirections whose action id is the browser action, and whose arguments Bundle holds that
 * launcher under the "launcher" key.
 */
package kz.zalvafen.fmc.tv.impl.presentation.screen.instructions

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import java.io.Serializable
import kz.zalvafen.browser.api.presentation.screen.BrowserLauncher
import kz.zalvafen.fmc.tv.impl.R

public class TvInstructionsFragmentDirections private constructor() {
    private data class ToBrowserScreen(
        public val launcher: BrowserLauncher,
    ) : NavDirections {
        public override val actionId: Int = R.id.toBrowserScreen

        public override val arguments: Bundle
            @Suppress("CAST_NEVER_SUCCEEDS")
            get() {
                // A new Bundle is built on every read of arguments.
                val result = Bundle()
                // The launcher is stored as Parcelable when possible, otherwise as Serializable
                if (Parcelable::class.java.isAssignableFrom(BrowserLauncher::class.java)) {
                    result.putParcelable("launcher", this.launcher as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(BrowserLauncher::class.java)) {
                    result.putSerializable("launcher", this.launcher as Serializable)
                } else {
                    // Thrown on every read of arguments when BrowserLauncher is neither Parcelable
                    // nor Serializable; the check looks at the declared type, not at the runtime
                    // instance.
                    throw UnsupportedOperationException(BrowserLauncher::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum.")
                }
                return result
            }
    }

    public companion object {
        public fun toBrowserScreen(launcher: BrowserLauncher): NavDirections =
            ToBrowserScreen(launcher)
    }
}
