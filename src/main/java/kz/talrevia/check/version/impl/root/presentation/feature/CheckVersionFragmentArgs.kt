/*
 * Carries a single required navigation argument, a CheckVersionLauncher, between a Bundle or
 * SavedStateHandle and this typed data class. fromBundle and fromSavedStateHandle both read the
 * key "launcher", reject a missing key or a null value, and check that the launcher type is
 * Parcelable or Serializable before casting. toBundle and toSavedStateHandle write it back under
 * the same key. Reading and writing must agree on that key string, so renaming it in one place
 * breaks round trips.
 */
package kz.talrevia.check.version.impl.root.presentation.feature

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import java.io.Serializable
import kz.talrevia.check.version.api.root.presentation.feature.CheckVersionLauncher

data class CheckVersionFragmentArgs(val launcher: CheckVersionLauncher) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): CheckVersionFragmentArgs {
            // The class loader is set before reading so that a Parcelable value can be
            // unmarshalled with classes from this module.
            bundle.classLoader = CheckVersionFragmentArgs::class.java.classLoader
            if (!bundle.containsKey("launcher"))
                throw IllegalArgumentException("Required argument \"launcher\" is missing and does not have an android:defaultValue")

            // The check runs on the class, not on the value, so if CheckVersionLauncher implements
            // neither interface it fails the same way on every call.
            if (!Parcelable::class.java.isAssignableFrom(CheckVersionLauncher::class.java) &&
                !Serializable::class.java.isAssignableFrom(CheckVersionLauncher::class.java)
            )
                throw UnsupportedOperationException(
                    "${CheckVersionLauncher::class.java.name} must implement Parcelable or " +
                            "Serializable or must be an Enum."
                )

            // A key that is present but holds null passes the containsKey check above and is
            // caught here instead.
            val launcher = bundle.get("launcher") as CheckVersionLauncher?
                ?: throw IllegalArgumentException("Argument \"launcher\" is marked as non-null but was passed a null value.")

            return CheckVersionFragmentArgs(launcher)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): CheckVersionFragmentArgs {
            // SavedStateHandle takes no class loader, so only the key check and the null check are
            // repeated here.
            if (!savedStateHandle.contains("launcher"))
                throw IllegalArgumentException("Required argument \"launcher\" is missing and does not have an android:defaultValue")

            if (!Parcelable::class.java.isAssignableFrom(CheckVersionLauncher::class.java) &&
                !Serializable::class.java.isAssignableFrom(CheckVersionLauncher::class.java)
            )
                throw UnsupportedOperationException(
                    "${CheckVersionLauncher::class.java.name} must implement Parcelable or " +
                            "Serializable or must be an Enum."
                )

            val launcher = savedStateHandle.get<CheckVersionLauncher?>("launcher")
                ?: throw IllegalArgumentException("Argument \"launcher\" is marked as non-null but was passed a null value")

            return CheckVersionFragmentArgs(launcher)
        }
    }

    fun toBundle(): Bundle {
        val bundle = Bundle()

        // Parcelable is tried first, so a type that implements both interfaces is stored with
        // putParcelable.
        if (Parcelable::class.java.isAssignableFrom(CheckVersionLauncher::class.java))
            bundle.putParcelable("launcher", launcher as Parcelable)
        else if (Serializable::class.java.isAssignableFrom(CheckVersionLauncher::class.java))
            bundle.putSerializable("launcher", launcher as Serializable)
        else
            throw UnsupportedOperationException(
                "${CheckVersionLauncher::class.java.name} must implement Parcelable or " +
                        "Serializable or must be an Enum."
            )

        return bundle
    }

    fun toSavedStateHandle(): SavedStateHandle {
        val savedStateHandle = SavedStateHandle()

        // This uses the same key and branch order as toBundle, so fromSavedStateHandle can read
        // the result back.
        if (Parcelable::class.java.isAssignableFrom(CheckVersionLauncher::class.java))
            savedStateHandle["launcher"] = launcher as Parcelable
        else if (Serializable::class.java.isAssignableFrom(CheckVersionLauncher::class.java))
            savedStateHandle["launcher"] = launcher as Serializable
        else
            throw UnsupportedOperationException(
                "${CheckVersionLauncher::class.java.name} must implement Parcelable or " +
                        "Serializable or must be an Enum."
            )

        return savedStateHandle
    }
}
