/*
 * Builds navigation directions for the add-router destination. The launcher is packed into a
 * Bundle under the key "launcher" for the action R.id.toAddRouterScreen. Callers can get
 * directions only through the companion factory, because the outer constructor and the data class
 * are both private.
 */
package kz.zalvafen.fmc.home.internet.impl.presentation.screen.addrouter

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import java.io.Serializable
import kz.zalvafen.fmc.home.internet.impl.R
import kz.zalvafen.fmc.router.api.presentation.screen.msisdn.RouterMsisdnEnteringLauncher

class AddRouterFragmentDirections private constructor() {
    private data class ToAddRouterScreen(
        val launcher: RouterMsisdnEnteringLauncher,
    ) : NavDirections {
        override val actionId: Int = R.id.toAddRouterScreen

        /**
         * The Bundle is built again each time arguments is read.
         */
        override val arguments: Bundle
            get() {
                val result = Bundle()
                // The launcher's declared class is checked at runtime. Parcelable wins over
                // Serializable, and any other type makes reading arguments throw
                // UnsupportedOperationException.
                if (Parcelable::class.java.isAssignableFrom(RouterMsisdnEnteringLauncher::class.java)) {
                    result.putParcelable("launcher", this.launcher as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(RouterMsisdnEnteringLauncher::class.java)) {
                    result.putSerializable("launcher", this.launcher as Serializable)
                } else {
                    throw UnsupportedOperationException(
                        "${RouterMsisdnEnteringLauncher::class.java.name} must implement Parcelable or Serializable or must be an Enum.",
                    )
                }
                return result
            }
    }

    companion object {
        fun toAddRouterScreen(launcher: RouterMsisdnEnteringLauncher): NavDirections =
            ToAddRouterScreen(launcher)
    }
}
