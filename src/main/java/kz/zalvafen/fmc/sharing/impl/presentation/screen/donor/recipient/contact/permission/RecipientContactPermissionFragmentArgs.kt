/*
 * Holds the one required launcher argument for the recipient contact permission screen and moves
 * it into and out of a Bundle or SavedStateHandle under the key "launcher". Each direction picks
 * its storage path at runtime by checking whether the launcher type is Parcelable or Serializable,
 * and throws UnsupportedOperationException when it is neither. The read side also throws
 * IllegalArgumentException for a missing key or a null value, so a successful read always returns
 * a non-null launcher. Writers and readers must use the same key string for a round trip to
 * succeed.
 */
package kz.zalvafen.fmc.sharing.impl.presentation.screen.donor.recipient.contact.permission

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import java.io.Serializable
import kotlin.jvm.JvmStatic
import kz.zalvafen.fmc.sharing.api.presentation.screen.donor.recipient.contact.permission.RecipientContactPermissionLauncher

data class RecipientContactPermissionFragmentArgs(
    val launcher: RecipientContactPermissionLauncher
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        // Parcelable is checked before Serializable, so a launcher type that implements both is
        // stored with putParcelable.
        if (Parcelable::class.java.isAssignableFrom(RecipientContactPermissionLauncher::class.java)) {
            result.putParcelable("launcher", this.launcher as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(RecipientContactPermissionLauncher::class.java)) {
            result.putSerializable("launcher", this.launcher as Serializable)
        } else {
            // The checks look only at the declared class, not at the value, so this branch is
            // taken on every call or on none.
            throw UnsupportedOperationException(RecipientContactPermissionLauncher::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

    /**
     * Follows the same branching as toBundle; SavedStateHandle.set accepts either kind, so the
     * casts only mirror the type check.
     */
    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        if (Parcelable::class.java.isAssignableFrom(RecipientContactPermissionLauncher::class.java)) {
            result.set("launcher", this.launcher as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(RecipientContactPermissionLauncher::class.java)) {
            result.set("launcher", this.launcher as Serializable)
        } else {
            throw UnsupportedOperationException(RecipientContactPermissionLauncher::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): RecipientContactPermissionFragmentArgs {
            // The class loader is set before reading so the Bundle can resolve the launcher class
            // when it unparcels the value.
            bundle.classLoader = RecipientContactPermissionFragmentArgs::class.java.classLoader
            val __launcher : RecipientContactPermissionLauncher?
            if (bundle.containsKey("launcher")) {
                if (Parcelable::class.java.isAssignableFrom(RecipientContactPermissionLauncher::class.java) ||
                            Serializable::class.java.isAssignableFrom(RecipientContactPermissionLauncher::class.java)) {
                    // The cast throws ClassCastException if "launcher" holds an object of some
                    // other type.
                    __launcher = bundle.get("launcher") as RecipientContactPermissionLauncher?
                } else {
                    throw UnsupportedOperationException(RecipientContactPermissionLauncher::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                // This catches a key that is present but holds null. toBundle never writes null,
                // because launcher is non-null.
                if (__launcher == null) {
                    throw IllegalArgumentException("Argument \"launcher\" is marked as non-null but was passed a null value.")
                }
            } else {
                // Because the argument has no default value, an absent key is an error rather than
                // a fallback.
                throw IllegalArgumentException("Required argument \"launcher\" is missing and does not have an android:defaultValue")
            }
            return RecipientContactPermissionFragmentArgs(__launcher)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
                RecipientContactPermissionFragmentArgs {
            // Uses the same checks and errors as fromBundle, but with no class loader step before
            // the lookup.
            val __launcher : RecipientContactPermissionLauncher?
            if (savedStateHandle.contains("launcher")) {
                if (Parcelable::class.java.isAssignableFrom(RecipientContactPermissionLauncher::class.java) ||
                            Serializable::class.java.isAssignableFrom(RecipientContactPermissionLauncher::class.java)) {
                    __launcher = savedStateHandle.get<RecipientContactPermissionLauncher?>("launcher")
                } else {
                    throw UnsupportedOperationException(RecipientContactPermissionLauncher::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                if (__launcher == null) {
                    throw IllegalArgumentException("Argument \"launcher\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"launcher\" is missing and does not have an android:defaultValue")
            }
            return RecipientContactPermissionFragmentArgs(__launcher)
        }
    }
}
