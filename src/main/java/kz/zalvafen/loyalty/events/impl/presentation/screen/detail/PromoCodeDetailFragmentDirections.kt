/*
 * Builds the two navigation actions that leave the promo code detail screen, one to the info
 * screen and one to the status screen, each carrying its own launcher. Callers get them only
 * through the two companion factories, which return plain NavDirections and keep the data classes
 * private. Each action pairs a fixed action id with an arguments Bundle that holds its launcher
 * under the key "launcher", stored as Parcelable first and Serializable otherwise.
 */
package kz.zalvafen.loyalty.events.impl.presentation.screen.detail

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import java.io.Serializable
import kz.zalvafen.loyalty.events.impl.R
import kz.zalvafen.loyalty.events.impl.presentation.screen.launcher.PromoCodeInfoLauncher
import kz.zalvafen.loyalty.events.impl.presentation.screen.launcher.PromoCodeStatusLauncher

/**
 * The private constructor means no instances exist; only the companion factories are used.
 */
class PromoCodeDetailFragmentDirections private constructor() {
    /**
     * A data class, so two directions holding equal launchers compare equal.
     */
    private data class ToPromoCodeInfoFragment(
        val launcher: PromoCodeInfoLauncher,
    ) : NavDirections {
        /**
         * Fixed per class, so the target is picked by which factory built the object, not by the
         * launcher's contents.
         */
        override val actionId: Int = R.id.toPromoCodeInfoFragment

        @Suppress("CAST_NEVER_SUCCEEDS")
        override val arguments: Bundle
            get() {
                val result = Bundle()
                if (Parcelable::class.java.isAssignableFrom(PromoCodeInfoLauncher::class.java)) {
                    result.putParcelable("launcher", this@ToPromoCodeInfoFragment.launcher as
                            Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(PromoCodeInfoLauncher::class.java)) {
                    result.putSerializable("launcher", this@ToPromoCodeInfoFragment.launcher as
                            Serializable)
                } else {
                    // Thrown on every read of arguments if PromoCodeInfoLauncher implements
                    // neither interface.
                    throw UnsupportedOperationException(PromoCodeInfoLauncher::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                return result
            }
    }

    /**
     * Same shape as the info action, but with the status launcher type and its own action id.
     */
    private data class ToPromoCodeStatusFragment(
        val launcher: PromoCodeStatusLauncher,
    ) : NavDirections {
        override val actionId: Int = R.id.toPromoCodeStatusFragment

        @Suppress("CAST_NEVER_SUCCEEDS")
        override val arguments: Bundle
            get() {
                val result = Bundle()
                // Parcelable is tried before Serializable, checked against PromoCodeStatusLauncher
                // as declared.
                if (Parcelable::class.java.isAssignableFrom(PromoCodeStatusLauncher::class.java)) {
                    result.putParcelable("launcher", this@ToPromoCodeStatusFragment.launcher as
                            Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(PromoCodeStatusLauncher::class.java)) {
                    result.putSerializable("launcher", this@ToPromoCodeStatusFragment.launcher as
                            Serializable)
                } else {
                    throw UnsupportedOperationException(PromoCodeStatusLauncher::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                return result
            }
    }

    companion object {
        /**
         * The return type hides the private class; callers only see actionId and arguments.
         */
        fun toPromoCodeInfoFragment(launcher: PromoCodeInfoLauncher): NavDirections =
                ToPromoCodeInfoFragment(launcher)

        fun toPromoCodeStatusFragment(launcher: PromoCodeStatusLauncher): NavDirections =
                ToPromoCodeStatusFragment(launcher)
    }
}
