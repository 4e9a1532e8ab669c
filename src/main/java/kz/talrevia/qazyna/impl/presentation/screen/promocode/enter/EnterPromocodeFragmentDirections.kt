/*
 * Builds navigation directions out of the promocode entry screen. The action to the result screen
 * is built here, with the launcher packed into the argument bundle. The action to offer details is
 * handed to the nav graph's generated directions.
 */
package kz.talrevia.qazyna.impl.presentation.screen.promocode.enter

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import java.io.Serializable
import kz.talrevia.qazyna.impl.EnterPromocodeNavGraphDirections
import kz.talrevia.qazyna.impl.R
import kz.zalvafen.gamification.offers.api.presentation.screen.offers.detail.DetailsLauncher
import kz.zalvafen.success.api.presentation.screen.success.launcher.SuccessLauncher

/**
 * The private constructor leaves the companion functions as the only entry point.
 */
internal class EnterPromocodeFragmentDirections private constructor() {

    private data class ToResult(
        val launcher: SuccessLauncher,
    ) : NavDirections {

        override val actionId: Int = R.id.toResult

        /**
         * Built anew on each access and stored under the key "launcher". If SuccessLauncher is
         * neither Parcelable nor Serializable, reading the arguments throws, while creating the
         * action does not.
         */
        override val arguments: Bundle
            get() = Bundle().apply {
                when {
                    // Parcelable is checked first, so a type that implements both is stored with
                    // putParcelable.
                    Parcelable::class.java.isAssignableFrom(SuccessLauncher::class.java) -> {
                        putParcelable("launcher", this@ToResult.launcher as Parcelable)
                    }

                    Serializable::class.java.isAssignableFrom(SuccessLauncher::class.java) -> {
                        putSerializable("launcher", this@ToResult.launcher as Serializable)
                    }

                    else -> {
                        throw UnsupportedOperationException(
                            "${SuccessLauncher::class.java.name} must implement Parcelable or Serializable or must be an Enum."
                        )
                    }
                }
            }
    }

    companion object {

        fun toResult(launcher: SuccessLauncher): NavDirections = ToResult(launcher)

        fun toOfferDetail(launcher: DetailsLauncher): NavDirections =
            EnterPromocodeNavGraphDirections.toOfferDetail(launcher)
    }
}
