/*
 * Builds the NavDirections for destinations reachable from the connection screen. The private
 * constructor stops instantiation, so callers use the companion factories. The tariff-list route
 * carries its own action id and argument bundle, while the bottom sheet, details and refill routes
 * delegate to the graph-level AlgaNavGraphDirections.
 */
package kz.talrevia.alga.impl.presentation.screen.connection

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import java.io.Serializable
import kz.talrevia.alga.impl.AlgaNavGraphDirections
import kz.talrevia.alga.impl.R
import kz.talrevia.alga.impl.presentation.screen.details.AlgaDetailsLauncher
import kz.talrevia.tariff.api.presentation.screen.list.TariffListLauncher
import kz.zalvafen.common.bottomsheet.presentation.screen.launcher.BottomSheetLauncher

public class AlgaConnectionFragmentDirections private constructor() {
    private data class ToTariffList(
        public val launcher: TariffListLauncher,
    ) : NavDirections {
        public override val actionId: Int = R.id.toTariffList

        public override val arguments: Bundle
            get() {
                // A new Bundle is built on each read of arguments.
                val result = Bundle()
                // Checks the declared type TariffListLauncher, not the runtime instance.
                // Parcelable is chosen first when both interfaces apply, and the value is stored
                // under the key "launcher".
                if (Parcelable::class.java.isAssignableFrom(TariffListLauncher::class.java)) {
                    result.putParcelable("launcher", this.launcher as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(TariffListLauncher::class.java)) {
                    result.putSerializable("launcher", this.launcher as Serializable)
                } else {
                    // Thrown on every read of arguments when the type implements neither
                    // interface.
                    throw UnsupportedOperationException(TariffListLauncher::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
                return result
            }
    }

    public companion object {
        public fun toTariffList(launcher: TariffListLauncher): NavDirections =
                ToTariffList(launcher)

        public fun toBottomSheet(launcher: BottomSheetLauncher): NavDirections =
                AlgaNavGraphDirections.toBottomSheet(launcher)

        public fun toAlgaDetailsScreen(launcher: AlgaDetailsLauncher): NavDirections =
                AlgaNavGraphDirections.toAlgaDetailsScreen(launcher)

        public fun toRefillBalanceScreen(): NavDirections =
                AlgaNavGraphDirections.toRefillBalanceScreen()
    }
}
