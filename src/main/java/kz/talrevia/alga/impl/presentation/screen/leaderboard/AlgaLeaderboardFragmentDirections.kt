/*
 * Builds the navigation directions used to leave the leaderboard screen. The companion object
 * holds one factory per destination. Three of them hand off to the shared graph directions, and
 * the sharing factory creates a private data class instead. That class reports its action id and
 * packs its launcher into a Bundle under the key "launcher". It picks Parcelable or Serializable
 * by checking the declared launcher type at runtime.
 */
package kz.talrevia.alga.impl.presentation.screen.leaderboard

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import java.io.Serializable
import kz.talrevia.alga.api.presentation.navigation.sharing.AlgaSharingLauncher
import kz.talrevia.alga.impl.AlgaNavGraphDirections
import kz.talrevia.alga.impl.R
import kz.talrevia.alga.impl.presentation.screen.details.AlgaDetailsLauncher
import kz.zalvafen.common.bottomsheet.presentation.screen.launcher.BottomSheetLauncher

class AlgaLeaderboardFragmentDirections private constructor() {

    public companion object {
        public fun toAlgaSharingScreen(launcher: AlgaSharingLauncher): NavDirections =
                ToAlgaSharingScreen(launcher)

        public fun toBottomSheet(launcher: BottomSheetLauncher): NavDirections =
                AlgaNavGraphDirections.toBottomSheet(launcher)

        public fun toAlgaDetailsScreen(launcher: AlgaDetailsLauncher): NavDirections =
                AlgaNavGraphDirections.toAlgaDetailsScreen(launcher)

        public fun toRefillBalanceScreen(): NavDirections =
                AlgaNavGraphDirections.toRefillBalanceScreen()
    }

    private data class ToAlgaSharingScreen(
        val launcher: AlgaSharingLauncher)
        : NavDirections {

        override val actionId: Int = R.id.toAlgaSharingScreen

        override val arguments: Bundle
            get() {
                // A new Bundle is built every time arguments is read, so callers never share one
                // instance.
                val result = Bundle()
                // The Parcelable check runs first, so a type implementing both interfaces is
                // stored as Parcelable. The check looks at the declared class, not the runtime
                // instance.
                if (Parcelable::class.java.isAssignableFrom(AlgaSharingLauncher::class.java)) {
                    result.putParcelable("launcher", this.launcher as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(AlgaSharingLauncher::class.java)) {
                    result.putSerializable("launcher", this.launcher as Serializable)
                } else {
                    // This is reached only when reading arguments, not when the directions object
                    // is created.
                    throw UnsupportedOperationException(AlgaSharingLauncher::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                return result
            }
    }
}
