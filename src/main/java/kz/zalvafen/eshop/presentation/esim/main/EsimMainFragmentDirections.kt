/*
 * Builds the navigation actions that leave the eSIM main page. Each one pairs a destination action
 * id with a Bundle holding one launcher under the key "launcher". The companion factories are the
 * only way to create them and return the private classes as NavDirections, which
 * EsimMainPageNavigator passes to safeNavigate.
 */
package kz.zalvafen.eshop.presentation.esim.main

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import java.io.Serializable
import kz.zalvafen.eshop.R
import kz.zalvafen.eshop.presentation.authorization.AuthorizationWithOtpLauncher
import kz.zalvafen.eshop.presentation.mnp.esim.EsimSetUpPageLauncher

/**
 * The private constructor means the class is never instantiated and only holds the companion
 * factories.
 */
class EsimMainFragmentDirections private constructor() {
    companion object {
        fun toEsimSetup(
            launcher: EsimSetUpPageLauncher
        ): NavDirections = ToEsimSetup(launcher)

        fun toAuthorizationPage(
            launcher: AuthorizationWithOtpLauncher
        ): NavDirections = ToAuthorizationPage(launcher)
    }

    private data class ToEsimSetup(
        val launcher: EsimSetUpPageLauncher
    ) : NavDirections {
        override val actionId: Int = R.id.to_esim_setup
        override val arguments: Bundle
            get() {
                val bundle = Bundle()
                // This tests the declared launcher class, not the runtime object, so every read
                // takes the same branch, and Parcelable wins if the type is both.
                if (Parcelable::class.java.isAssignableFrom(EsimSetUpPageLauncher::class.java)) {
                    bundle.putParcelable("launcher", launcher as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(EsimSetUpPageLauncher::class.java)) {
                    bundle.putSerializable("launcher", launcher as Serializable)
                } else {
                    // This is thrown only when arguments is read, not when the direction is built,
                    // so a launcher type that is neither Parcelable nor Serializable fails late.
                    throw UnsupportedOperationException(
                        EsimSetUpPageLauncher::class.java.name +
                                " must implement Parcelable or Serializable or must be an Enum."
                    )
                }
                return bundle
            }
    }

    private data class ToAuthorizationPage(
        val launcher: AuthorizationWithOtpLauncher
    ) : NavDirections {
        override val actionId: Int = R.id.to_authorization_page
        /**
         * Each read builds a fresh Bundle, and data class equality makes two directions with equal
         * launchers compare equal.
         */
        override val arguments: Bundle
            get() {
                val bundle = Bundle()
                if (Parcelable::class
                        .java.isAssignableFrom(AuthorizationWithOtpLauncher::class.java)
                ) {
                    bundle.putParcelable("launcher", launcher as Parcelable)
                } else if (
                    Serializable::class.java.isAssignableFrom(AuthorizationWithOtpLauncher::class.java)
                ) {
                    bundle.putSerializable("launcher", launcher as Serializable)
                } else {
                    throw UnsupportedOperationException(
                        AuthorizationWithOtpLauncher::class.java.name +
                                " must implement Parcelable or Serializable or must be an Enum."
                    )
                }
                return bundle
            }
    }
}
