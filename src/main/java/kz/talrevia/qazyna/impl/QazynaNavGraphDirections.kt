/*
 * Defines the navigation actions leaving the Qazyna graph. Three of them carry a launcher object
 * stored in a Bundle under the key "launcher", and toStudyTheme carries no arguments. Callers
 * obtain every action from the companion factories, which return NavDirections for a NavController
 * to follow. Private constructors keep the holder classes from being instantiated outside.
 */
package kz.talrevia.qazyna.impl

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import java.io.Serializable
import kz.zalvafen.browser.api.presentation.screen.BrowserLauncher
import kz.zalvafen.common.bottomsheet.presentation.screen.launcher.BottomSheetLauncher
import kz.zalvafen.gamecenter.api.presentation.screen.browser.GameCenterBrowserLauncher

class QazynaNavGraphDirections private constructor() {
    /**
     * Bundles a required BottomSheetLauncher. Reading arguments throws
     * UnsupportedOperationException if that type is neither Parcelable nor Serializable.
     */
    private data class ToBottomSheet(
      val launcher: BottomSheetLauncher
    ) : NavDirections {
        override val actionId: Int = R.id.toBottomSheet

        override val arguments: Bundle
            @SuppressWarnings("CyclomaticComplexMethod")
            get() {
                val result = Bundle()
                // This is a class-level check, so for a given launcher type the chosen branch
                // never changes between calls.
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
     * Uses the same packing and throwing rule as ToBottomSheet, applied to a BrowserLauncher.
     */
    private data class ToBrowserFragment(
      val launcher: BrowserLauncher
    ) : NavDirections {
        override val actionId: Int = R.id.toBrowserFragment

        override val arguments: Bundle
            @SuppressWarnings("CyclomaticComplexMethod")
            get() {
                val result = Bundle()
                if (Parcelable::class.java.isAssignableFrom(BrowserLauncher::class.java)) {
                    result.putParcelable("launcher", this.launcher as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(BrowserLauncher::class.java)) {
                    result.putSerializable("launcher", this.launcher as Serializable)
                } else {
                    throw UnsupportedOperationException(BrowserLauncher::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                return result
            }
    }

    /**
     * The launcher is optional and defaults to null. When neither interface matches, the bundle
     * comes back empty instead of throwing.
     */
    private data class ToGameCenterBrowserFragment(
      val launcher: GameCenterBrowserLauncher? = null
    ) : NavDirections {
        override val actionId: Int = R.id.toGameCenterBrowserFragment

        override val arguments: Bundle
            @SuppressWarnings("CyclomaticComplexMethod")
            get() {
                val result = Bundle()
                if (Parcelable::class.java.isAssignableFrom(GameCenterBrowserLauncher::class.java)) {
                    // A null launcher is still stored, so the "launcher" key is present with a
                    // null value.
                    result.putParcelable("launcher", this.launcher as Parcelable?)
                } else if (Serializable::class.java.isAssignableFrom(GameCenterBrowserLauncher::class.java)) {
                    result.putSerializable("launcher", this.launcher as Serializable?)
                }
                return result
            }
    }

    companion object {
        public fun toBottomSheet(launcher: BottomSheetLauncher): NavDirections = ToBottomSheet(launcher)

        /**
         * No arguments are needed, so ActionOnlyNavDirections carries just the action id.
         */
        public fun toStudyTheme(): NavDirections = ActionOnlyNavDirections(R.id.toStudyTheme)

        public fun toBrowserFragment(launcher: BrowserLauncher): NavDirections =
                ToBrowserFragment(launcher)

        /**
         * Calling this with no argument yields an action whose launcher is null.
         */
        public fun toGameCenterBrowserFragment(launcher: GameCenterBrowserLauncher? = null):
                NavDirections = ToGameCenterBrowserFragment(launcher)
    }
}
