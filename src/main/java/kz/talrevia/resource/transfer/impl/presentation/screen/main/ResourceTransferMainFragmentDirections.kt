/*
 * Builds the navigation directions for each action that leaves the resource transfer main screen,
 * for use with a NavController. The constructor is private, so callers get directions only through
 * the companion functions. Actions without data become ActionOnlyNavDirections holding just an
 * action id. Actions that carry a launcher use private data classes that pack it into a Bundle
 * under the key "launcher" each time arguments is read.
 */
package kz.talrevia.resource.transfer.impl.presentation.screen.main

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import java.io.Serializable
import kz.talrevia.resource.transfer.api.presentation.screen.main.ResourceTransferMainLauncher
import kz.talrevia.resource.transfer.impl.R
import kz.talrevia.resource.transfer.impl.ResourceTransferNavGraphDirections
import kz.talrevia.tariff.api.presentation.navigation.MyTariffLauncher
import kz.zalvafen.common.bottomsheet.presentation.screen.launcher.BottomSheetLauncher
import kz.zalvafen.success.api.presentation.screen.success.launcher.SuccessLauncher

@Suppress("ClassName")
public class ResourceTransferMainFragmentDirections private constructor() {
    /**
     * As a data class, two instances are equal when their launchers are equal, and the action id
     * is the same for every instance.
     */
    private data class ToBottomSheetScreen(
        public val launcher: BottomSheetLauncher
    ) : NavDirections {
        public override val actionId: Int = R.id.toBottomSheetScreen

        public override val arguments: Bundle
            /**
             * The suppression covers casts the compiler flags as impossible; only the branch whose
             * type check passed runs its cast.
             */
            @Suppress("CAST_NEVER_SUCCEEDS")
            get() {
                val result = Bundle()
                // Parcelable is tested before Serializable, so a launcher class implementing both
                // is stored as Parcelable.
                if (Parcelable::class.java.isAssignableFrom(BottomSheetLauncher::class.java)) {
                    result.putParcelable("launcher", this.launcher as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(BottomSheetLauncher::class.java)) {
                    result.putSerializable("launcher", this.launcher as Serializable)
                } else {
                    // The type check runs on every read of arguments, not at construction, so a
                    // launcher class that is neither Parcelable nor Serializable fails only when
                    // navigation asks for the bundle.
                    throw UnsupportedOperationException(BottomSheetLauncher::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                return result
            }
    }

    /**
     * Follows the same Parcelable-then-Serializable packing as ToBottomSheetScreen, with the
     * tariff launcher under the same "launcher" key.
     */
    private data class ToMyTariff(
        public val launcher: MyTariffLauncher
    ) : NavDirections {
        public override val actionId: Int = R.id.toMyTariff

        public override val arguments: Bundle
            @Suppress("CAST_NEVER_SUCCEEDS")
            get() {
                val result = Bundle()
                if (Parcelable::class.java.isAssignableFrom(MyTariffLauncher::class.java)) {
                    result.putParcelable("launcher", this.launcher as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(MyTariffLauncher::class.java)) {
                    result.putSerializable("launcher", this.launcher as Serializable)
                } else {
                    throw UnsupportedOperationException(MyTariffLauncher::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                return result
            }
    }

    /**
     * Packs the success launcher the same way, so the destination finds it under "launcher".
     */
    private data class ToSuccessScreen(
        public val launcher: SuccessLauncher
    ) : NavDirections {
        public override val actionId: Int = R.id.toSuccessScreen

        public override val arguments: Bundle
            @Suppress("CAST_NEVER_SUCCEEDS")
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
         * Conditions, history and refill balance pass no arguments, so only their action ids
         * travel.
         */
        public fun toConditionsScreen(): NavDirections =
                ActionOnlyNavDirections(R.id.toConditionsScreen)

        public fun toHistoryScreen(): NavDirections = ActionOnlyNavDirections(R.id.toHistoryScreen)

        public fun toBottomSheetScreen(launcher: BottomSheetLauncher): NavDirections =
                ToBottomSheetScreen(launcher)

        public fun toRefillBalanceScreen(): NavDirections =
                ActionOnlyNavDirections(R.id.toRefillBalanceScreen)

        public fun toMyTariff(launcher: MyTariffLauncher): NavDirections = ToMyTariff(launcher)

        public fun toSuccessScreen(launcher: SuccessLauncher): NavDirections = ToSuccessScreen(launcher)

        /**
         * Returns the nav graph's own directions instead of a local class, so the action id and
         * argument packing come from the graph.
         */
        public fun toResourceTransferScreen(launcher: ResourceTransferMainLauncher): NavDirections =
                ResourceTransferNavGraphDirections.toResourceTransferScreen(launcher)
    }
}
