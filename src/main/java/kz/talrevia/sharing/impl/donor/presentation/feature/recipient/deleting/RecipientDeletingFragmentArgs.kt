/*
 * Converts the single RecipientDeletingLauncher argument of the recipient deleting screen between
 * a typed object and either a Bundle or a SavedStateHandle. toBundle and toSavedStateHandle write
 * it under the key "launcher", and fromBundle and fromSavedStateHandle read that same key back, so
 * the key string must match in all four places. Reading throws IllegalArgumentException when the
 * key is absent or holds null, so the launcher must be written before the screen reads its
 * arguments.
 */
package kz.talrevia.sharing.impl.donor.presentation.feature.recipient.deleting

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import java.io.Serializable
import kotlin.jvm.JvmStatic

data class RecipientDeletingFragmentArgs(
    val launcher: RecipientDeletingLauncher
) : NavArgs {
    fun toBundle() = Bundle().apply {
        when {
            // RecipientDeletingLauncher implements Parcelable, so this branch is the one taken and
            // the launcher is stored as a Parcelable.
            Parcelable::class.java.isAssignableFrom(RecipientDeletingLauncher::class.java) -> {
                putParcelable("launcher", this@RecipientDeletingFragmentArgs.launcher as Parcelable)
            }
            Serializable::class.java.isAssignableFrom(RecipientDeletingLauncher::class.java) -> {
                putSerializable(
                    "launcher",
                    this@RecipientDeletingFragmentArgs.launcher as Serializable
                )
            }
            else -> throw UnsupportedOperationException(RecipientDeletingLauncher::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
    }

    /**
     * Stores the same object under the same key as toBundle, so fromSavedStateHandle can read the
     * result back.
     */
    fun toSavedStateHandle() = SavedStateHandle().apply {
        when {
            Parcelable::class.java.isAssignableFrom(RecipientDeletingLauncher::class.java) -> {
                set("launcher", this@RecipientDeletingFragmentArgs.launcher as Parcelable)
            }
            Serializable::class.java.isAssignableFrom(RecipientDeletingLauncher::class.java) -> {
                set("launcher", this@RecipientDeletingFragmentArgs.launcher as Serializable)
            }
            else -> throw UnsupportedOperationException(RecipientDeletingLauncher::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): RecipientDeletingFragmentArgs {
            // Setting the class loader lets bundle.get find RecipientDeletingLauncher and its
            // CREATOR when it unparcels the value.
            bundle.classLoader = RecipientDeletingFragmentArgs::class.java.classLoader
            val __launcher : RecipientDeletingLauncher?
            if (bundle.containsKey("launcher")) {
                if (Parcelable::class.java.isAssignableFrom(RecipientDeletingLauncher::class.java) ||
                        Serializable::class.java.isAssignableFrom(RecipientDeletingLauncher::class.java)) {
                    // The cast keeps a stored null as null, so the check below can report it with
                    // its own message.
                    __launcher = bundle.get("launcher") as RecipientDeletingLauncher?
                } else {
                    throw UnsupportedOperationException(RecipientDeletingLauncher::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                if (__launcher == null) {
                    throw IllegalArgumentException("Argument \"launcher\" is marked as non-null but was passed a null value.")
                }
            } else {
                // The launcher argument has no default value, so a missing key is treated as an
                // error rather than a fallback.
                throw IllegalArgumentException("Required argument \"launcher\" is missing and does not have an android:defaultValue")
            }
            // __launcher is non-null here because every other path above has thrown.
            return RecipientDeletingFragmentArgs(__launcher)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): RecipientDeletingFragmentArgs {
            val __launcher : RecipientDeletingLauncher?
            if (savedStateHandle.contains("launcher")) {
                if (Parcelable::class.java.isAssignableFrom(RecipientDeletingLauncher::class.java) ||
                    Serializable::class.java.isAssignableFrom(RecipientDeletingLauncher::class.java)) {
                    // Unlike fromBundle, no class loader is set here. The value from get is cast
                    // to the launcher type, and a null value falls through to the check below.
                    __launcher = savedStateHandle.get<RecipientDeletingLauncher?>("launcher")
                } else {
                    throw UnsupportedOperationException(RecipientDeletingLauncher::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                if (__launcher == null) {
                    throw IllegalArgumentException("Argument \"launcher\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"launcher\" is missing and does not have an android:defaultValue")
            }
            return RecipientDeletingFragmentArgs(__launcher)
        }
    }
}
