/*
 * Builds navigation directions for the instructions action. The public factory wraps an
 * InstructionsLauncher in a private NavDirections whose arguments bundle is built fresh on each
 * read. The launcher is stored under the key "launcher", so the receiving destination must read
 * that same key.
 */
package kz.zalvafen.roaming.impl

import android.os.Bundle
import android.os.Parcelable

import androidx.navigation.NavDirections

import java.io.Serializable

import kz.zalvafen.roaming.impl.presentation.screen.instructions.InstructionsLauncher

class RoamingDetailsNavGraphDirections private constructor() {
    private data class ToInstructions(
        val launcher: InstructionsLauncher
    ) : NavDirections {
        override val actionId: Int = R.id.toInstructions

        override val arguments: Bundle
            @Suppress("CAST_NEVER_SUCCEEDS")
            get() {
                val result = Bundle()
                // The check is on the declared class, so the same branch is taken every time. A
                // type that is neither Parcelable nor Serializable fails only when arguments is
                // read, not when the directions are created.
                if (Parcelable::class.java.isAssignableFrom(InstructionsLauncher::class.java)) {
                    result.putParcelable("launcher", this.launcher as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(InstructionsLauncher::class.java)) {
                    result.putSerializable("launcher", this.launcher as Serializable)
                } else {
                    throw UnsupportedOperationException(InstructionsLauncher::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
                return result
            }
    }

    companion object {
        public fun toInstructions(launcher: InstructionsLauncher): NavDirections = ToInstructions(launcher)
    }
}
