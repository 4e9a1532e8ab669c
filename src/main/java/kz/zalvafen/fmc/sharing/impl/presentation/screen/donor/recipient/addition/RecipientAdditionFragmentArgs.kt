/*
 * Carries the one required launcher argument of the recipient-addition screen in and out of
 * navigation storage. toBundle and toSavedStateHandle write it under the key "launcher", and
 * fromBundle and fromSavedStateHandle read it back under that same key, so the key must match in
 * all four. Each path checks at runtime whether the launcher type is Parcelable or Serializable
 * and throws UnsupportedOperationException if it is neither. Reading throws
 * IllegalArgumentException if the key is absent or holds null.
 */
package kz.zalvafen.fmc.sharing.impl.presentation.screen.donor.recipient.addition

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import java.io.Serializable
import kz.zalvafen.fmc.sharing.api.presentation.screen.donor.recipient.addition.RecipientAdditionLauncher

data class RecipientAdditionFragmentArgs(
    val launcher: RecipientAdditionLauncher
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        // Parcelable is checked first, so a launcher type that implements both is stored as a
        // Parcelable.
        if (Parcelable::class.java.isAssignableFrom(RecipientAdditionLauncher::class.java)) {
            result.putParcelable("launcher", this.launcher as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(RecipientAdditionLauncher::class.java)) {
            result.putSerializable("launcher", this.launcher as Serializable)
        } else {
            throw UnsupportedOperationException(RecipientAdditionLauncher::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

    /**
     * Writes the same single entry as toBundle, but into a SavedStateHandle that
     * fromSavedStateHandle can read back.
     */
    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        if (Parcelable::class.java.isAssignableFrom(RecipientAdditionLauncher::class.java)) {
            result.set("launcher", this.launcher as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(RecipientAdditionLauncher::class.java)) {
            result.set("launcher", this.launcher as Serializable)
        } else {
            throw UnsupportedOperationException(RecipientAdditionLauncher::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): RecipientAdditionFragmentArgs {
            // The Bundle needs this class loader to rebuild a parcelled launcher class from this
            // module when it is read.
            bundle.setClassLoader(RecipientAdditionFragmentArgs::class.java.classLoader)
            if (!bundle.containsKey("launcher")) {
                throw IllegalArgumentException("Required argument \"launcher\" is missing and does not have an android:defaultValue")
            }
            // The type check runs before the value is read, so an unsupported launcher type fails
            // even when a value is present.
            if (!Parcelable::class.java.isAssignableFrom(RecipientAdditionLauncher::class.java)) {
                if (!Serializable::class.java.isAssignableFrom(RecipientAdditionLauncher::class.java)) {
                    throw UnsupportedOperationException(RecipientAdditionLauncher::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
            }
            // A key that is present but maps to null falls to the elvis and fails there. A value
            // of another type fails at the cast instead.
            val launcher = bundle.get("launcher") as RecipientAdditionLauncher?
                ?: throw IllegalArgumentException("Argument \"launcher\" is marked as non-null but was passed a null value.")
            return RecipientAdditionFragmentArgs(launcher)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): RecipientAdditionFragmentArgs {
            // contains checks only for the key, so a key set to null passes here and is rejected
            // at the read below.
            if (!savedStateHandle.contains("launcher")) {
                throw IllegalArgumentException("Required argument \"launcher\" is missing and does not have an android:defaultValue")
            }
            if (!Parcelable::class.java.isAssignableFrom(RecipientAdditionLauncher::class.java)) {
                if (!Serializable::class.java.isAssignableFrom(RecipientAdditionLauncher::class.java)) {
                    throw UnsupportedOperationException(RecipientAdditionLauncher::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
            }
            val launcher = savedStateHandle.get<RecipientAdditionLauncher?>("launcher")
                ?: throw IllegalArgumentException("Argument \"launcher\" is marked as non-null but was passed a null value")
            return RecipientAdditionFragmentArgs(launcher)
        }
    }
}
