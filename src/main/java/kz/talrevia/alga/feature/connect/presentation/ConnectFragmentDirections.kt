/*
 * Builds the navigation directions the connect screen hands to the navigation controller. Each
 * companion factory returns a NavDirections that pairs a destination action id with a Bundle of
 * arguments. Two routes carry a launcher object, wrapped in private data classes whose arguments
 * getter packs it into a new Bundle under the key "launcher" each time it is read. The third route
 * has no arguments.
 */
package kz.talrevia.alga.feature.connect.presentation

import android.annotation.SuppressLint
import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import java.io.Serializable
import kz.talrevia.alga.R
import kz.talrevia.alga.feature.terms.presentation.TermsPageLauncher
import kz.talrevia.commonbottomsheet.feature.bottomsheet.presentation.CommonBottomSheetLauncher

class ConnectFragmentDirections private constructor() {

    public companion object {
        fun actionConnectFragmentToTermsFragment(launcher: TermsPageLauncher): NavDirections =
            ActionConnectFragmentToTermsFragment(launcher)

        /**
         * ActionOnlyNavDirections supplies an empty argument Bundle, so the detail graph gets
         * nothing from this screen.
         */
        public fun toAlgaDetailNavGraph(): NavDirections =
            ActionOnlyNavDirections(R.id.toAlgaDetailNavGraph)

        public fun toCommonBottomSheet(launcher: CommonBottomSheetLauncher): NavDirections =
            ToCommonBottomSheet(launcher)
    }

    private data class ToCommonBottomSheet(
        public val launcher: CommonBottomSheetLauncher
    ) : NavDirections {
        public override val actionId: Int = R.id.toCommonBottomSheet

        public override val arguments: Bundle
            @SuppressLint("RestrictedApi")
            get() {
                val result = Bundle()
                // The check is made on the declared launcher class, not on the instance, so the
                // same branch is taken on every call. Parcelable is tried first, so a class that
                // implements both interfaces is stored as Parcelable.
                if (Parcelable::class.java.isAssignableFrom(CommonBottomSheetLauncher::class.java)) {
                    result.putParcelable("launcher", this.launcher as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(CommonBottomSheetLauncher::class.java)) {
                    result.putSerializable("launcher", this.launcher as Serializable)
                } else {
                    // Reached only when the launcher type implements neither interface. The
                    // exception is thrown when the arguments are read during navigation, not when
                    // the directions object is created.
                    throw UnsupportedOperationException(CommonBottomSheetLauncher::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
                return result
            }
    }

    /**
     * Uses the same packing rules as ToCommonBottomSheet, applied to the terms page launcher. As a
     * data class, two instances with equal launchers compare equal.
     */
    private data class ActionConnectFragmentToTermsFragment(
        public val launcher: TermsPageLauncher
    ) : NavDirections {
        public override val actionId: Int = R.id.action_connectFragment_to_termsFragment

        public override val arguments: Bundle
            @SuppressLint("RestrictedApi")
            get() {
                val result = Bundle()
                if (Parcelable::class.java.isAssignableFrom(TermsPageLauncher::class.java)) {
                    result.putParcelable("launcher", this.launcher as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(TermsPageLauncher::class.java)) {
                    result.putSerializable("launcher", this.launcher as Serializable)
                } else {
                    throw UnsupportedOperationException(TermsPageLauncher::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
                return result
            }
    }
}
