/*
 * Converts the conditions screen's one required argument, a launcher, between a typed object and a
 * Bundle or SavedStateHandle, always under the key "launcher". toBundle and toSavedStateHandle
 * write the value, and fromBundle and fromSavedStateHandle read it back, so the key must match in
 * both directions. Each method decides how to store or accept the value by checking the declared
 * launcher class, not the instance, so the same branch is taken on every call.
 */
package kz.zalvafen.gamification.asyq.impl.presentation.screen.conditions

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import java.io.Serializable
import kz.zalvafen.gamification.asyq.api.presentation.screen.conditions.AsyqConditionsLauncher

data class AsyqConditionsFragmentArgs(
    val launcher: AsyqConditionsLauncher
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        // Parcelable is checked first, so a launcher type that implements both interfaces is
        // always stored as a Parcelable.
        if (Parcelable::class.java.isAssignableFrom(AsyqConditionsLauncher::class.java)) {
            result.putParcelable("launcher", this.launcher as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(AsyqConditionsLauncher::class.java)) {
            result.putSerializable("launcher", this.launcher as Serializable)
        } else {
            // Reached only when the launcher class implements neither interface; because the check
            // is on the class, every call would then throw.
            throw UnsupportedOperationException(AsyqConditionsLauncher::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        if (Parcelable::class.java.isAssignableFrom(AsyqConditionsLauncher::class.java)) {
            // Uses the same Parcelable-before-Serializable order as toBundle, so both targets hold
            // the value in the same form.
            result["launcher"] = this.launcher as Parcelable
        } else if (Serializable::class.java.isAssignableFrom(AsyqConditionsLauncher::class.java)) {
            result["launcher"] = this.launcher as Serializable
        } else {
            throw UnsupportedOperationException(AsyqConditionsLauncher::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): AsyqConditionsFragmentArgs {
            // Gives the bundle this class's loader before reading, so a parceled launcher can be
            // rebuilt from classes this module can see.
            bundle.classLoader = AsyqConditionsFragmentArgs::class.java.classLoader
            val launcher: AsyqConditionsLauncher
            if (bundle.containsKey("launcher")) {
                if (Parcelable::class.java.isAssignableFrom(AsyqConditionsLauncher::class.java) || Serializable::class.java.isAssignableFrom(
                        AsyqConditionsLauncher::class.java
                    )
                ) {
                    // The untyped value is cast to the launcher type; a key present with a null
                    // value throws, so the non-null launcher field is never given null.
                    launcher = bundle.get("launcher") as AsyqConditionsLauncher?
                        ?: throw IllegalArgumentException("Argument \"launcher\" is marked as non-null but was passed a null value.")
                } else {
                    throw UnsupportedOperationException(AsyqConditionsLauncher::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                // There is no default value, so building the arguments without the key fails here.
                throw IllegalArgumentException("Required argument \"launcher\" is missing and does not have an android:defaultValue")
            }
            return AsyqConditionsFragmentArgs(launcher)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): AsyqConditionsFragmentArgs {
            val launcher: AsyqConditionsLauncher
            if (savedStateHandle.contains("launcher")) {
                if (Parcelable::class.java.isAssignableFrom(AsyqConditionsLauncher::class.java) || Serializable::class.java.isAssignableFrom(
                        AsyqConditionsLauncher::class.java
                    )
                ) {
                    // Mirrors fromBundle: a null stored value throws rather than producing
                    // arguments with no launcher.
                    launcher = savedStateHandle.get("launcher") as AsyqConditionsLauncher?
                        ?: throw IllegalArgumentException("Argument \"launcher\" is marked as non-null but was passed a null value")
                } else {
                    throw UnsupportedOperationException(AsyqConditionsLauncher::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"launcher\" is missing and does not have an android:defaultValue")
            }
            return AsyqConditionsFragmentArgs(launcher)
        }
    }
}
