/*
 * Builds the NavDirections for the toBrowserFragment action. Callers use the companion factory,
 * and the private data class supplies the action id and a Bundle holding the BrowserLauncher under
 * the "launcher" key.
 */
package kz.talrevia.alga.feature.detail.presentation

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import java.io.Serializable
import kz.talrevia.alga.R
import kz.talrevia.browser.api.root.presentation.feature.BrowserLauncher

class DetailFragmentDirections private constructor() {
    private data class ToBrowserFragment(val launcher: BrowserLauncher) : NavDirections {
        override val actionId: Int = R.id.toBrowserFragment

        @Suppress("CHANGING_ARGUMENTS_EXECUTION_MODE") override val arguments: Bundle
            get() {
                val result = Bundle()
                // The type is checked at runtime, and Parcelable is preferred over Serializable.
                // If BrowserLauncher implements neither, reading arguments throws, while creating
                // the directions does not.
                if (Parcelable::class.java.isAssignableFrom(BrowserLauncher::class.java)) {
                    result.putParcelable("launcher", this.launcher as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(BrowserLauncher::class.java)) {
                    result.putSerializable("launcher", this.launcher as Serializable)
                } else {
                    throw UnsupportedOperationException(
                        BrowserLauncher::class.java.name + " must implement Parcelable or Serializable or must be an Enum."
                    )
                }
                return result
            }
    }

    companion object {
        fun toBrowserFragment(launcher: BrowserLauncher): NavDirections = ToBrowserFragment(launcher)
    }
}
