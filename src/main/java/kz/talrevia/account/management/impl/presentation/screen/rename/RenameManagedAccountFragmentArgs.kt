/*
 * Carries the rename screen's one argument, a RenameManagedAccountLauncher, between a typed object
 * and either a Bundle or a SavedStateHandle. toBundle and toSavedStateHandle store it under the
 * key "launcher", and fromBundle and fromSavedStateHandle read the same key back. Before each read
 * or write, the launcher class is checked at runtime to decide whether it goes in as Parcelable or
 * Serializable. The two readers throw when the key is absent or holds null, so the writer and the
 * readers must keep the same key string.
 */
package kz.talrevia.account.management.impl.presentation.screen.rename

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import java.io.Serializable

data class RenameManagedAccountFragmentArgs(
    val launcher: RenameManagedAccountLauncher
) : NavArgs {

    fun toBundle(): Bundle {
        val result = Bundle()
        // Parcelable is tested before Serializable, so a class that implements both is stored as
        // Parcelable. RenameManagedAccountLauncher implements Parcelable, so this branch is the
        // one taken.
        if (Parcelable::class.java.isAssignableFrom(
                RenameManagedAccountLauncher::class.java
            )
        ) {
            result.putParcelable("launcher", launcher as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(
                RenameManagedAccountLauncher::class.java
            )
        ) {
            result.putSerializable(
                "launcher",
                launcher as Serializable
            )
        } else {
            // This branch is reached only when the launcher class implements neither interface.
            throw UnsupportedOperationException(
                "${RenameManagedAccountLauncher::class.java.name} must implement Parcelable or Serializable or must be an Enum."
            )
        }
        return result
    }

    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        if (Parcelable::class.java.isAssignableFrom(
                RenameManagedAccountLauncher::class.java
            )
        ) {
            // The indexed set stores the launcher in the handle under the same key that toBundle
            // uses.
            result["launcher"] = launcher as Parcelable
        } else if (Serializable::class.java.isAssignableFrom(
                RenameManagedAccountLauncher::class.java
            )
        ) {
            result["launcher"] = launcher as Serializable
        } else {
            throw UnsupportedOperationException(
                "${RenameManagedAccountLauncher::class.java.name} must implement Parcelable or Serializable or must be an Enum."
            )
        }
        return result
    }

    companion object {

        @JvmStatic
        fun fromBundle(bundle: Bundle): RenameManagedAccountFragmentArgs {
            // The bundle's class loader is set to this module's loader so that the parcelled
            // launcher can be unmarshalled when bundle.get runs.
            bundle.classLoader = RenameManagedAccountFragmentArgs::class.java.classLoader
            val __launcher: RenameManagedAccountLauncher?
            if (bundle.containsKey("launcher")) {
                if (Parcelable::class.java.isAssignableFrom(
                        RenameManagedAccountLauncher::class.java
                    ) ||
                    Serializable::class.java.isAssignableFrom(
                        RenameManagedAccountLauncher::class.java
                    )
                ) {
                    // The cast is to the nullable type, so a stored null passes the cast and is
                    // caught by the explicit check below.
                    __launcher = bundle.get("launcher") as RenameManagedAccountLauncher?
                } else {
                    throw UnsupportedOperationException(
                        "${RenameManagedAccountLauncher::class.java.name} must implement Parcelable or Serializable or must be an Enum."
                    )
                }
                // A key that is present but holds null is rejected here rather than producing an
                // object with a null field.
                if (__launcher == null) {
                    throw IllegalArgumentException("Argument \"launcher\" is marked as non-null but was passed a null value.")
                }
            } else {
                // The argument has no default, so an absent key is an error and not a fallback.
                throw IllegalArgumentException("Required argument \"launcher\" is missing and does not have an android:defaultValue")
            }
            // Both checks above have passed at this point, so __launcher is smart-cast to
            // non-null.
            return RenameManagedAccountFragmentArgs(__launcher)
        }

        @JvmStatic
        fun fromSavedStateHandle(
            savedStateHandle: SavedStateHandle
        ): RenameManagedAccountFragmentArgs {
            val __launcher: RenameManagedAccountLauncher?
            if (savedStateHandle.contains("launcher")) {
                if (Parcelable::class.java.isAssignableFrom(
                        RenameManagedAccountLauncher::class.java
                    ) ||
                    Serializable::class.java.isAssignableFrom(
                        RenameManagedAccountLauncher::class.java
                    )
                ) {
                    __launcher =
                        savedStateHandle.get<RenameManagedAccountLauncher?>("launcher")
                } else {
                    throw UnsupportedOperationException(
                        "${RenameManagedAccountLauncher::class.java.name} must implement Parcelable or Serializable or must be an Enum."
                    )
                }
                if (__launcher == null) {
                    throw IllegalArgumentException("Argument \"launcher\" is marked as non-null but was passed a null value")
                }
            } else {
                // An absent key fails in the same way as in fromBundle.
                throw IllegalArgumentException("Required argument \"launcher\" is missing and does not have an android:defaultValue")
            }
            return RenameManagedAccountFragmentArgs(__launcher)
        }
    }
}
