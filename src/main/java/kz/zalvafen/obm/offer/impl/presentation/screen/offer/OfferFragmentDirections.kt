/*
 * Builds the navigation action from the offer screen to a bottom sheet. toBottomSheet wraps a
 * BottomSheetLauncher in a private NavDirections whose actionId is R.id.toBottomSheet and whose
 * arguments hold the launcher under "launcher". The outer constructor is private, so the companion
 * factory is the only way in.
 */
package kz.zalvafen.obm.offer.impl.presentation.screen.offer

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import java.io.Serializable
import kz.zalvafen.common.bottomsheet.presentation.screen.launcher.BottomSheetLauncher
import kz.zalvafen.obm.offer.impl.R

public class OfferFragmentDirections private constructor() {
    private data class ToBottomSheet(
        public val launcher: BottomSheetLauncher,
    ) : NavDirections {
        public override val actionId: Int = R.id.toBottomSheet

        /**
         * A new Bundle is built on each read of arguments. It uses the same
         * Parcelable-then-Serializable order as OfferFragmentArgs and throws if
         * BottomSheetLauncher is neither.
         */
        public override val arguments: Bundle
            get() {
                val result = Bundle()
                if (Parcelable::class.java.isAssignableFrom(BottomSheetLauncher::class.java)) {
                    result.putParcelable("launcher", this.launcher as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(BottomSheetLauncher::class.java)) {
                    result.putSerializable("launcher", this.launcher as Serializable)
                } else {
                    throw UnsupportedOperationException(BottomSheetLauncher::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                return result
            }
    }

    public companion object {
        public fun toBottomSheet(launcher: BottomSheetLauncher): NavDirections = ToBottomSheet(launcher)
    }
}
