/*
 * Keeps the confirmation sheet's launcher as a data class property, so equality, hashing and copy
 * come from the property itself. toBundle and toSavedStateHandle choose Parcelable or Serializable
 * storage from the launcher's declared class, and the companion's fromBundle and
 * fromSavedStateHandle read it back, throwing on a missing key, a null value or a type with
 * neither interface.
 */
package kz.zalvafen.trustgigabytes.impl.presentation.screen.confirm

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import java.io.Serializable

/**
 * Navigation arguments for the trust gigabytes confirmation sheet. It carries one required, non-null value
 * stored under the key "launcher", in both the Bundle and the SavedStateHandle forms.
 */
public data class ConfirmTrustGigabytesFragmentArgs(
    public val launcher: ConfirmTrustGigabytesLauncher,
) : NavArgs {
    @Suppress("CAST_NEVER_SUCCEEDS")
    public fun toBundle(): Bundle {
        val result = Bundle()
        // Parcelable is tried first, so a launcher type implementing both is stored as Parcelable.
        if (Parcelable::class.java.isAssignableFrom(ConfirmTrustGigabytesLauncher::class.java)) {
            result.putParcelable("launcher", this.launcher as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(ConfirmTrustGigabytesLauncher::class.java)) {
            result.putSerializable("launcher", this.launcher as Serializable)
        } else {
            // Reached only when the declared class has neither interface; then every call fails
            // the same way, whatever the launcher value.
            throw UnsupportedOperationException(ConfirmTrustGigabytesLauncher::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

    @Suppress("CAST_NEVER_SUCCEEDS")
    public fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        if (Parcelable::class.java.isAssignableFrom(ConfirmTrustGigabytesLauncher::class.java)) {
            result.set("launcher", this.launcher as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(ConfirmTrustGigabytesLauncher::class.java)) {
            result.set("launcher", this.launcher as Serializable)
        } else {
            throw UnsupportedOperationException(ConfirmTrustGigabytesLauncher::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

    public companion object {
        @JvmStatic
        public fun fromBundle(bundle: Bundle): ConfirmTrustGigabytesFragmentArgs {
            // Sets this class's loader before reading so a Parcelable launcher of the app's own
            // classes can be unmarshalled.
            bundle.setClassLoader(ConfirmTrustGigabytesFragmentArgs::class.java.getClassLoader())
            // Declared once without a value and assigned only inside the checked branch; every
            // other path throws, so by the return it holds a value.
            val __launcher : ConfirmTrustGigabytesLauncher?
            if (bundle.containsKey("launcher")) {
                if (Parcelable::class.java.isAssignableFrom(ConfirmTrustGigabytesLauncher::class.java) ||
                        Serializable::class.java.isAssignableFrom(ConfirmTrustGigabytesLauncher::class.java)) {
                    // The nullable cast lets a stored null through to the check below; a value of
                    // another type throws ClassCastException here.
                    __launcher = bundle.get("launcher") as ConfirmTrustGigabytesLauncher?
                } else {
                    throw UnsupportedOperationException(ConfirmTrustGigabytesLauncher::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                // After this check the compiler treats the local as non-null, which lets the
                // constructor take it at the return.
                if (__launcher == null) {
                    throw IllegalArgumentException("Argument \"launcher\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"launcher\" is missing and does not have an android:defaultValue")
            }
            return ConfirmTrustGigabytesFragmentArgs(__launcher)
        }

        @JvmStatic
        public fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
                ConfirmTrustGigabytesFragmentArgs {
            val __launcher : ConfirmTrustGigabytesLauncher?
            if (savedStateHandle.contains("launcher")) {
                if (Parcelable::class.java.isAssignableFrom(ConfirmTrustGigabytesLauncher::class.java) ||
                        Serializable::class.java.isAssignableFrom(ConfirmTrustGigabytesLauncher::class.java)) {
                    // The same interface test as fromBundle runs here, though the handle keeps the
                    // object itself and needs no class loader.
                    __launcher = savedStateHandle.get<ConfirmTrustGigabytesLauncher?>("launcher")
                } else {
                    throw UnsupportedOperationException(ConfirmTrustGigabytesLauncher::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                if (__launcher == null) {
                    // As in fromBundle, a key holding null is an error, not a missing value with a
                    // fallback.
                    throw IllegalArgumentException("Argument \"launcher\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"launcher\" is missing and does not have an android:defaultValue")
            }
            return ConfirmTrustGigabytesFragmentArgs(__launcher)
        }
    }
}
