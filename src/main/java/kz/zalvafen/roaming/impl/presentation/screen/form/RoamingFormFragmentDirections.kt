/*
 * Builds the navigation directions that lead from the roaming form screen. Four private direction
 * classes each pair one action id with a launcher object, which is written into a new Bundle under
 * the key "launcher" whenever its arguments are read. A fifth direction carries only an action id.
 * The private constructor leaves the companion functions as the only way to get these directions,
 * and each returns a plain NavDirections value.
 */
package kz.zalvafen.roaming.impl.presentation.screen.form

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import java.io.Serializable
import kz.zalvafen.browser.api.presentation.screen.BrowserLauncher
import kz.zalvafen.common.bottomsheet.presentation.screen.launcher.BottomSheetLauncher
import kz.zalvafen.roaming.api.presentation.screen.country.CountryChooseLauncher
import kz.zalvafen.roaming.api.presentation.screen.detail.ServiceDetailLauncher
import kz.zalvafen.roaming.impl.R

class RoamingFormFragmentDirections private constructor() {
    /**
     * Because this is a data class, two directions with equal launchers compare equal. The
     * declared launcher type decides how the argument is stored.
     */
    private data class ToCountryBottomSheetScreen(
        val launcher: CountryChooseLauncher
    ) : NavDirections {
        override val actionId: Int get() = R.id.toCountryBottomSheetScreen

        /**
         * This is computed on each read, so every access returns a new Bundle.
         */
        override val arguments: Bundle get() {
            val result = Bundle()
            // The test uses the declared launcher type, not the runtime object, so the branch is
            // fixed for the class. Parcelable is tried first, so a type implementing both
            // interfaces is stored with putParcelable. Enums implement Serializable and take the
            // second branch.
            if (Parcelable::class.java.isAssignableFrom(CountryChooseLauncher::class.java)) {
                result.putParcelable("launcher", this.launcher as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(CountryChooseLauncher::class.java)) {
                result.putSerializable("launcher", this.launcher as Serializable)
            } else {
                // This is reached only when the type implements neither interface. It is thrown on
                // each read of arguments, not when the direction is created.
                throw UnsupportedOperationException(CountryChooseLauncher::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
            }
            return result
        }
    }

    private data class ToRoamingDetails(
        val launcher: ServiceDetailLauncher
    ) : NavDirections {
        override val actionId: Int get() = R.id.toRoamingDetails

        override val arguments: Bundle get() {
            val result = Bundle()
            // This makes the same choice as for the country launcher: Parcelable before
            // Serializable, based on the declared type.
            if (Parcelable::class.java.isAssignableFrom(ServiceDetailLauncher::class.java)) {
                result.putParcelable("launcher", this.launcher as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(ServiceDetailLauncher::class.java)) {
                result.putSerializable("launcher", this.launcher as Serializable)
            } else {
                throw UnsupportedOperationException(ServiceDetailLauncher::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
            }
            return result
        }
    }

    private data class ToBottomSheetScreen(
        val launcher: BottomSheetLauncher
    ) : NavDirections {
        override val actionId: Int get() = R.id.toBottomSheetScreen

        override val arguments: Bundle get() {
            val result = Bundle()
            if (Parcelable::class.java.isAssignableFrom(BottomSheetLauncher::class.java)) {
                result.putParcelable("launcher", this.launcher as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(BottomSheetLauncher::class.java)) {
                result.putSerializable("launcher", this.launcher as Serializable)
            } else {
                throw UnsupportedOperationException(BottomSheetLauncher::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
            }
            return result
        }
    }

    private data class ToBrowserFragment(
        val launcher: BrowserLauncher
    ) : NavDirections {
        /**
         * All four launcher directions use the same key, so the target screen reads its launcher
         * from "launcher" whatever its type.
         */
        override val actionId: Int get() = R.id.toBrowserFragment

        override val arguments: Bundle get() {
            val result = Bundle()
            if (Parcelable::class.java.isAssignableFrom(BrowserLauncher::class.java)) {
                result.putParcelable("launcher", this.launcher as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(BrowserLauncher::class.java)) {
                result.putSerializable("launcher", this.launcher as Serializable)
            } else {
                throw UnsupportedOperationException(BrowserLauncher::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
            }
            return result
        }
    }

    companion object {
        /**
         * Each factory only wraps its launcher. The Bundle is built later, when arguments is read.
         */
        fun toCountryBottomSheetScreen(launcher: CountryChooseLauncher): NavDirections =
            ToCountryBottomSheetScreen(launcher)

        fun toRoamingDetails(launcher: ServiceDetailLauncher): NavDirections =
            ToRoamingDetails(launcher)

        fun toBottomSheetScreen(launcher: BottomSheetLauncher): NavDirections =
            ToBottomSheetScreen(launcher)

        fun toBrowserFragment(launcher: BrowserLauncher): NavDirections =
            ToBrowserFragment(launcher)

        /**
         * This action has no arguments, so ActionOnlyNavDirections supplies an empty Bundle.
         */
        fun actionRoamingFormFragmentToSuggestionDialog(): NavDirections =
            ActionOnlyNavDirections(R.id.action_roaming_form_fragment_to_suggestion_dialog)
    }
}
