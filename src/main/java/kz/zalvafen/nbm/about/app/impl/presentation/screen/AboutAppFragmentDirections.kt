/*
 * Builds navigation directions to the browser screen, packing a BrowserLauncher into a Bundle
 * under the "launcher" key with the toBrowserScreen action id. The constructor is private, so
 * callers get directions only through the companion factory.
 */
package kz.zalvafen.nbm.about.app.impl.presentation.screen

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import java.io.Serializable
import kz.zalvafen.browser.api.presentation.screen.BrowserLauncher
import kz.zalvafen.nbm.about.app.impl.R

class AboutAppFragmentDirections private constructor() {
    private data class ToBrowserScreen(
        val launcher: BrowserLauncher,
    ) : NavDirections {
        override val actionId = R.id.toBrowserScreen

        /**
         * The casts below run only after the assignability check has passed for that interface.
         */
        @Suppress("CAST_NEVER_SUCCEEDS")
        override val arguments: Bundle
            get() {
                // A new Bundle is built each time arguments is read.
                val bundle = Bundle()
                // The check is on the BrowserLauncher type, not the runtime instance. Parcelable
                // wins when both interfaces apply, and if neither applies, reading arguments
                // throws.
                when {
                    Parcelable::class.java.isAssignableFrom(BrowserLauncher::class.java) -> {
                        bundle.putParcelable("launcher", launcher as Parcelable)
                    }

                    Serializable::class.java.isAssignableFrom(BrowserLauncher::class.java) -> {
                        bundle.putSerializable("launcher", launcher as Serializable)
                    }

                    else -> {
                        throw UnsupportedOperationException(
                            "${BrowserLauncher::class.java.name} must implement Parcelable or " +
                                "Serializable or must be an Enum.",
                        )
                    }
                }
                return bundle
            }
    }

    companion object {
        fun toBrowserScreen(launcher: BrowserLauncher): NavDirections = ToBrowserScreen(launcher)
    }
}
