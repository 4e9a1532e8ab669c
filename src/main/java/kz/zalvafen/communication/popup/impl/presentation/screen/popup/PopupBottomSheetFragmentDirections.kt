/*
 * Builds the navigation action from the popup bottom sheet to the offer details dialog, carrying a
 * DetailsLauncher as the "launcher" argument. Callers get it only through the companion factory,
 * which hides the concrete data class behind NavDirections.
 */
package kz.zalvafen.communication.popup.impl.presentation.screen.popup

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import java.io.Serializable
import kz.zalvafen.communication.popup.impl.R
import kz.zalvafen.gamification.offers.api.presentation.screen.offers.detail.DetailsLauncher

public class PopupBottomSheetFragmentDirections private constructor() {
    private data class ToOfferDetailsDialogFragment(
        public val launcher: DetailsLauncher
    ) : NavDirections {
        public override val actionId: Int = R.id.toOfferDetailsDialogFragment

        /**
         * A new Bundle is built on each read. An unsupported DetailsLauncher type therefore throws
         * when navigation reads the arguments, not when the direction is created.
         */
        public override val arguments: Bundle
            get() {
                val result = Bundle()
                if (Parcelable::class.java.isAssignableFrom(DetailsLauncher::class.java)) {
                    result.putParcelable("launcher", this.launcher as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(DetailsLauncher::class.java)) {
                    result.putSerializable("launcher", this.launcher as Serializable)
                } else {
                    throw UnsupportedOperationException(DetailsLauncher::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                return result
            }
    }

    public companion object {
        public fun toOfferDetailsDialogFragment(launcher: DetailsLauncher): NavDirections =
                ToOfferDetailsDialogFragment(launcher)
    }
}
