/*
 * Builds NavDirections for three actions of the Alga navigation graph, two of which carry a
 * launcher argument and one that carries none. The companion functions wrap each launcher in a
 * private data class. That class has a fixed generated action id, and its arguments getter builds
 * a new Bundle on every read, holding the launcher under the key "launcher". The outer class has a
 * private constructor, so callers only use the companion functions.
 */
package kz.talrevia.alga.impl

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import java.io.Serializable
import kz.talrevia.alga.impl.presentation.screen.details.AlgaDetailsLauncher
import kz.zalvafen.common.bottomsheet.presentation.screen.launcher.BottomSheetLauncher

class AlgaNavGraphDirections private constructor() {

    companion object {

        fun toBottomSheet(launcher: BottomSheetLauncher): NavDirections {
            return ToBottomSheet(launcher = launcher)
        }

        fun toAlgaDetailsScreen(launcher: AlgaDetailsLauncher): NavDirections {
            return ToAlgaDetailsScreen(launcher = launcher)
        }

        fun toRefillBalanceScreen(): NavDirections {
            // With no arguments to pass, an ActionOnlyNavDirections holding just the action id is
            // enough.
            return ActionOnlyNavDirections(R.id.toRefillBalanceScreen)
        }
    }

    private data class ToBottomSheet(
        val launcher: BottomSheetLauncher,
    ) : NavDirections {

        override val actionId: Int = R.id.toBottomSheet

        override val arguments: Bundle
            get() {
                val result = Bundle()
                // The check runs on the declared launcher type, not on the instance, so every call
                // takes the same branch. If the type implements both interfaces, Parcelable is
                // chosen.
                if (Parcelable::class.java.isAssignableFrom(BottomSheetLauncher::class.java)) {
                    result.putParcelable("launcher", this.launcher as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(BottomSheetLauncher::class.java)) {
                    result.putSerializable("launcher", this.launcher as Serializable)
                } else {
                    // The exception is raised only when arguments is read, not when the directions
                    // object is created.
                    throw UnsupportedOperationException(BottomSheetLauncher::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }

                return result
            }
    }

    /**
     * Uses the same Bundle layout and the same "launcher" key as ToBottomSheet.
     */
    private data class ToAlgaDetailsScreen(
        val launcher: AlgaDetailsLauncher,
    ) : NavDirections {

        override val actionId: Int = R.id.toAlgaDetailsScreen

        override val arguments: Bundle
            get() {
                val result = Bundle()
                if (Parcelable::class.java.isAssignableFrom(AlgaDetailsLauncher::class.java)) {
                    result.putParcelable("launcher", this.launcher as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(AlgaDetailsLauncher::class.java)) {
                    result.putSerializable("launcher", this.launcher as Serializable)
                } else {
                    throw UnsupportedOperationException(AlgaDetailsLauncher::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }

                return result
            }
    }
}
