/*
 * Builds the navigation requests this screen can start: to the country picker, to a roaming
 * service detail and to a bottom sheet. Each private data class pairs an action id from R.id with
 * one launcher and, whenever arguments is read, packs that launcher into a fresh Bundle under the
 * key "launcher". Callers reach these requests only through the companion factories, which return
 * plain NavDirections.
 */
package kz.zalvafen.roaming.impl.presentation.screen.form.talrevia

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import java.io.Serializable
import kz.zalvafen.common.bottomsheet.presentation.screen.launcher.BottomSheetLauncher
import kz.zalvafen.roaming.api.presentation.screen.country.CountryChooseLauncher
import kz.zalvafen.roaming.api.presentation.screen.detail.ServiceDetailLauncher
import kz.zalvafen.roaming.impl.R

/**
 * The private constructor leaves the companion factories as the only entry point.
 */
class RoamingTalreviaScreenFragmentDirections private constructor() {

    /**
     * Data class equality compares the launcher, so two requests with equal launchers are equal.
     */
    private data class ToCountryChoose(val launcher: CountryChooseLauncher) : NavDirections {
        override val actionId: Int = R.id.toCountryChoose

        /**
         * A getter, not a stored value: each read builds a new Bundle, and a launcher type that is
         * neither Parcelable nor Serializable throws here rather than when the direction is
         * created.
         */
        override val arguments: Bundle
            get() {
                val result = Bundle()
                // Parcelable is tested first, so a launcher type implementing both is stored as
                // Parcelable.
                if (Parcelable::class.java.isAssignableFrom(CountryChooseLauncher::class.java)) {
                    result.putParcelable("launcher", this.launcher as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(CountryChooseLauncher::class.java)) {
                    result.putSerializable("launcher", this.launcher as Serializable)
                } else {
                    throw UnsupportedOperationException(CountryChooseLauncher::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
                return result
            }
    }

    /**
     * Same packing as ToCountryChoose, for the service-detail action.
     */
    private data class ToRoamingServiceDetail(val launcher: ServiceDetailLauncher) : NavDirections {
        override val actionId: Int = R.id.toRoamingServiceDetail

        override val arguments: Bundle
            get() {
                val result = Bundle()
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

    /**
     * Same packing again; RoamingTalreviaScreenEffect.OpenToggleConfirmBottomSheet carries the
     * same BottomSheetLauncher type.
     */
    private data class ToBottomSheetScreen(val launcher: BottomSheetLauncher) : NavDirections {
        override val actionId: Int = R.id.toBottomSheetScreen

        override val arguments: Bundle
            get() {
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

    companion object {
        fun toCountryChoose(launcher: CountryChooseLauncher): NavDirections {
            return ToCountryChoose(launcher)
        }

        fun toRoamingServiceDetail(launcher: ServiceDetailLauncher): NavDirections {
            return ToRoamingServiceDetail(launcher)
        }

        /**
         * Each factory wraps its launcher without checking it, so any serialization failure
         * surfaces only when arguments is read.
         */
        fun toBottomSheetScreen(launcher: BottomSheetLauncher): NavDirections {
            return ToBottomSheetScreen(launcher)
        }
    }
}
