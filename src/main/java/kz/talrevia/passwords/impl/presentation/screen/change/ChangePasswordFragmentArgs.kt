/*
 * Carries the single required launcher argument of the change-password screen and moves it in and
 * out of a Bundle or a SavedStateHandle under the key "launcher". Each writer and reader picks its
 * path from the declared type ChangePasswordLauncher, trying Parcelable first and then
 * Serializable, and throws UnsupportedOperationException if neither applies. The readers reject
 * both a missing key and a stored null, so a built instance always holds a non-null launcher. The
 * writers and readers must use the same key for a round trip to work.
 */
package kz.talrevia.passwords.impl.presentation.screen.change

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import java.io.Serializable
import kz.talrevia.passwords.api.presentation.screen.change.ChangePasswordLauncher

data class ChangePasswordFragmentArgs(
    val launcher: ChangePasswordLauncher,
) : NavArgs {

    @Suppress("CyclomaticComplexMethod")
    fun toBundle(): Bundle {
        val result = Bundle()
        // The check looks at the declared class, not the runtime object, so every launcher takes
        // the same branch; a type that implements both interfaces is stored as Parcelable.
        if (Parcelable::class.java.isAssignableFrom(ChangePasswordLauncher::class.java)) {
            result.putParcelable("launcher", launcher as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(ChangePasswordLauncher::class.java)) {
            result.putSerializable("launcher", launcher as Serializable)
        } else {
            // Enum types implement Serializable, so they reach the Serializable branch and never
            // get here.
            throw UnsupportedOperationException(
                ChangePasswordLauncher::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.",
            )
        }
        return result
    }

    @Suppress("CyclomaticComplexMethod")
    fun toSavedStateHandle(): SavedStateHandle {
        // This writes the same key that fromSavedStateHandle reads back.
        val result = SavedStateHandle()
        if (Parcelable::class.java.isAssignableFrom(ChangePasswordLauncher::class.java)) {
            result.set("launcher", launcher as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(ChangePasswordLauncher::class.java)) {
            result.set("launcher", launcher as Serializable)
        } else {
            throw UnsupportedOperationException(
                ChangePasswordLauncher::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.",
            )
        }
        return result
    }

    companion object {
        @JvmStatic
        @Suppress("CyclomaticComplexMethod")
        fun fromBundle(bundle: Bundle): ChangePasswordFragmentArgs {
            // The class loader is set before reading so that Parcelable classes from this module
            // can be unmarshalled.
            bundle.classLoader = ChangePasswordFragmentArgs::class.java.classLoader
            val launcherArg: ChangePasswordLauncher
            if (bundle.containsKey("launcher")) {
                if (Parcelable::class.java.isAssignableFrom(ChangePasswordLauncher::class.java) ||
                    Serializable::class.java.isAssignableFrom(ChangePasswordLauncher::class.java)
                ) {
                    // A present key holding null is rejected here; a non-null value of another
                    // type fails the cast with ClassCastException.
                    launcherArg = bundle.get("launcher") as ChangePasswordLauncher?
                        ?: throw IllegalArgumentException(
                            "Argument \"launcher\" is marked as non-null but was passed a null value.",
                        )
                } else {
                    throw UnsupportedOperationException(
                        ChangePasswordLauncher::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.",
                    )
                }
            } else {
                // No default exists, so a Bundle without the key always fails.
                throw IllegalArgumentException("Required argument \"launcher\" is missing and does not have an android:defaultValue")
            }
            return ChangePasswordFragmentArgs(launcherArg)
        }

        @JvmStatic
        @Suppress("CyclomaticComplexMethod")
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): ChangePasswordFragmentArgs {
            val launcherArg: ChangePasswordLauncher
            // This follows the same order as fromBundle but has no class loader step, because the
            // handle stores objects directly.
            if (savedStateHandle.contains("launcher")) {
                if (Parcelable::class.java.isAssignableFrom(ChangePasswordLauncher::class.java) ||
                    Serializable::class.java.isAssignableFrom(ChangePasswordLauncher::class.java)
                ) {
                    launcherArg = savedStateHandle.get<ChangePasswordLauncher>("launcher")
                        ?: throw IllegalArgumentException(
                            "Argument \"launcher\" is marked as non-null but was passed a null value",
                        )
                } else {
                    throw UnsupportedOperationException(
                        ChangePasswordLauncher::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.",
                    )
                }
            } else {
                throw IllegalArgumentException("Required argument \"launcher\" is missing and does not have an android:defaultValue")
            }
            return ChangePasswordFragmentArgs(launcherArg)
        }
    }
}
