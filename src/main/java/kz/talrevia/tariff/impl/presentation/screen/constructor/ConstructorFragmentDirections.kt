/*
 * Builds the navigation actions that leave the constructor screen, one to a bottom sheet and one
 * to a success screen, each carrying a single launcher argument. Callers go through the companion
 * factories, because the outer constructor and both action classes are private. Each action
 * reports its R.id action through actionId. Its arguments getter packs the launcher under the key
 * "launcher", using the same Parcelable-then-Serializable check as ConstructorFragmentArgs, and
 * throws UnsupportedOperationException when the type is neither.
 */
package kz.talrevia.tariff.impl.presentation.screen.constructor

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import java.io.Serializable
import kz.talrevia.tariff.impl.R
import kz.zalvafen.common.bottomsheet.presentation.screen.launcher.BottomSheetLauncher
import kz.zalvafen.success.api.presentation.screen.success.launcher.SuccessLauncher

public class ConstructorFragmentDirections private constructor() {
    /**
     * As a data class, two actions with equal launchers compare equal.
     */
    private data class ToBottomSheetScreen(
        public val launcher: BottomSheetLauncher,
    ) : NavDirections {
        public override val actionId: Int = R.id.toBottomSheetScreen

        /**
         * Silences the cast warning for the casts below. Which cast actually runs is decided by
         * the class checks at run time.
         */
        @Suppress("CAST_NEVER_SUCCEEDS")
        public override val arguments: Bundle
            get() {
                // arguments is a getter, so every read builds a new Bundle from launcher rather
                // than reusing a cached one.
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

    /**
     * Apart from the destination id and the launcher type, this action is identical to
     * ToBottomSheetScreen.
     */
    private data class ToSuccessFragment(
        public val launcher: SuccessLauncher,
    ) : NavDirections {
        public override val actionId: Int = R.id.toSuccessFragment

        @Suppress("CAST_NEVER_SUCCEEDS")
        public override val arguments: Bundle
            get() {
                val result = Bundle()
                if (Parcelable::class.java.isAssignableFrom(SuccessLauncher::class.java)) {
                    result.putParcelable("launcher", this.launcher as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(SuccessLauncher::class.java)) {
                    result.putSerializable("launcher", this.launcher as Serializable)
                } else {
                    throw UnsupportedOperationException(SuccessLauncher::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                return result
            }
    }

    public companion object {
        /**
         * The result is typed as NavDirections, so callers never depend on the private action
         * class.
         */
        public fun toBottomSheetScreen(launcher: BottomSheetLauncher): NavDirections =
                ToBottomSheetScreen(launcher)

        public fun toSuccessFragment(launcher: SuccessLauncher): NavDirections =
                ToSuccessFragment(launcher)
    }
}
