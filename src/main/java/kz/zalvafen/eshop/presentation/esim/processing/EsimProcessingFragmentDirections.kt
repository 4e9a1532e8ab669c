/*
 * Builds the navigation action that leaves the eSIM processing screen for eSIM setup, carrying the
 * launcher as a bundle argument. The companion factory keeps the action class private, and a fresh
 * bundle is built on each read of arguments, storing the launcher under the key "launcher" as
 * either Parcelable or Serializable.
 */
package kz.zalvafen.eshop.presentation.esim.processing

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import java.io.Serializable
import kz.zalvafen.eshop.R
import kz.zalvafen.eshop.presentation.mnp.esim.EsimSetUpPageLauncher

class EsimProcessingFragmentDirections private constructor() {

    companion object {
        fun toEsimSetup(launcher: EsimSetUpPageLauncher): NavDirections =
            ToEsimSetup(launcher)
    }

    private data class ToEsimSetup(
        val launcher: EsimSetUpPageLauncher
    ) : NavDirections {
        override val actionId = R.id.to_esim_setup
        override val arguments: Bundle
            get() {
                val bundle = Bundle()
                // The check looks at the class, not the instance, so the launcher type alone
                // decides the branch; a type implementing neither interface throws on every read
                // of arguments.
                if (Parcelable::class.java.isAssignableFrom(EsimSetUpPageLauncher::class.java)) {
                    bundle.putParcelable("launcher", launcher as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(EsimSetUpPageLauncher::class.java)) {
                    bundle.putSerializable("launcher", launcher as Serializable)
                } else {
                    throw UnsupportedOperationException(
                        EsimSetUpPageLauncher::class.java.name +
                                " must implement Parcelable or Serializable or must be an Enum."
                    )
                }
                return bundle
            }
    }
}
