/*
 * Converts the constructor screen's single required argument, launcher, between a typed object and
 * the Bundle or SavedStateHandle used by navigation. toBundle and toSavedStateHandle write it
 * under the key "launcher", and fromBundle and fromSavedStateHandle read that key back. Both
 * readers reject a missing key or a null value with IllegalArgumentException. Every method decides
 * how to store the value by checking at run time whether ConstructorLauncher is Parcelable or
 * Serializable, and throws UnsupportedOperationException if it is neither.
 */
package kz.talrevia.tariff.impl.presentation.screen.constructor

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import java.io.Serializable
import kz.talrevia.tariff.api.presentation.screen.constructor.ConstructorLauncher

/**
* A manifest of the arguments required for safe navigation to and from destination
*/
data class ConstructorFragmentArgs(
    public val launcher: ConstructorLauncher
) : NavArgs {
    public fun toBundle(): Bundle {
        val result = Bundle()
        // Parcelable is tested first, so a type that implements both interfaces is stored as
        // Parcelable. The test is made on the declared ConstructorLauncher class, not on the
        // runtime instance.
        if (Parcelable::class.java.isAssignableFrom(ConstructorLauncher::class.java)) {
            result.putParcelable("launcher", this.launcher as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(ConstructorLauncher::class.java)) {
            result.putSerializable("launcher", this.launcher as Serializable)
        } else {
            throw UnsupportedOperationException(ConstructorLauncher::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

    /**
     * Uses the same branch order and key as toBundle, so fromSavedStateHandle can read back what
     * this writes.
     */
    public fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        if (Parcelable::class.java.isAssignableFrom(ConstructorLauncher::class.java)) {
            result.set("launcher", this.launcher as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(ConstructorLauncher::class.java)) {
            result.set("launcher", this.launcher as Serializable)
        } else {
            throw UnsupportedOperationException(ConstructorLauncher::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

    public companion object {
        @JvmStatic
        public fun fromBundle(bundle: Bundle): ConstructorFragmentArgs {
            // The class loader is set before reading so the bundle can resolve the launcher's
            // class when it unparcels the value.
            bundle.setClassLoader(ConstructorFragmentArgs::class.java.classLoader)
            val __launcher : ConstructorLauncher?
            if (bundle.containsKey("launcher")) {
                if (Parcelable::class.java.isAssignableFrom(ConstructorLauncher::class.java) ||
                        Serializable::class.java.isAssignableFrom(ConstructorLauncher::class.java)) {
                    // The nullable cast turns a stored null into null instead of throwing. A
                    // stored value of some other type would throw ClassCastException here.
                    __launcher = bundle.get("launcher") as ConstructorLauncher?
                    if (__launcher == null) {
                        throw IllegalArgumentException("Argument \"launcher\" is marked as non-null but was passed a null value.")
                    }
                } else {
                    throw UnsupportedOperationException(ConstructorLauncher::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"launcher\" is missing and does not have an android:defaultValue")
            }
            return ConstructorFragmentArgs(__launcher)
        }

        @JvmStatic
        public fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): ConstructorFragmentArgs {
            val __launcher : ConstructorLauncher?
            if (savedStateHandle.contains("launcher")) {
                if (Parcelable::class.java.isAssignableFrom(ConstructorLauncher::class.java) ||
                        Serializable::class.java.isAssignableFrom(ConstructorLauncher::class.java)) {
                    __launcher = savedStateHandle.get<ConstructorLauncher?>("launcher")
                    if (__launcher == null) {
                        throw IllegalArgumentException("Argument \"launcher\" is marked as non-null but was passed a null value")
                    }
                } else {
                    throw UnsupportedOperationException(ConstructorLauncher::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"launcher\" is missing and does not have an android:defaultValue")
            }
            // Every other path has thrown by this point, so __launcher is assigned and smart-cast
            // to non-null for the constructor.
            return ConstructorFragmentArgs(__launcher)
        }
    }
}
