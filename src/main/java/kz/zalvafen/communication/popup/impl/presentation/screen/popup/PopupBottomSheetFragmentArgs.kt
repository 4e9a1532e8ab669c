/*
 * Holds the one required launcher argument for the popup bottom sheet and converts it to and from
 * a Bundle or a SavedStateHandle under the key "launcher". Writing picks the storage type at
 * runtime from whether PopupLauncher is Parcelable or Serializable, and throws
 * UnsupportedOperationException if it is neither. Reading needs the key to be present with a
 * non-null value, otherwise it throws IllegalArgumentException. All four methods use the same key,
 * so a value written by one path can be read back by the matching reader.
 */
package kz.zalvafen.communication.popup.impl.presentation.screen.popup

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import java.io.Serializable
import kz.zalvafen.communication.popup.api.presentation.screen.popup.PopupLauncher

data class PopupBottomSheetFragmentArgs(
    public val launcher: PopupLauncher
) : NavArgs {
    public fun toBundle(): Bundle {
        val result = Bundle()
        // Parcelable is checked first, so a launcher type that implements both interfaces is
        // stored with putParcelable.
        if (Parcelable::class.java.isAssignableFrom(PopupLauncher::class.java)) {
            result.putParcelable("launcher", this.launcher as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(PopupLauncher::class.java)) {
            result.putSerializable("launcher", this.launcher as Serializable)
        } else {
            // The type check happens on every call, so an unsupported launcher type fails only
            // when this method runs.
            throw UnsupportedOperationException(PopupLauncher::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

    public fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        if (Parcelable::class.java.isAssignableFrom(PopupLauncher::class.java)) {
            result.set("launcher", this.launcher as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(PopupLauncher::class.java)) {
            result.set("launcher", this.launcher as Serializable)
        } else {
            throw UnsupportedOperationException(PopupLauncher::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

    public companion object {
        @JvmStatic
        public fun fromBundle(bundle: Bundle): PopupBottomSheetFragmentArgs {
            // The bundle uses this class's loader when it unparcels values, so it can find the
            // launcher's class.
            bundle.classLoader = PopupBottomSheetFragmentArgs::class.java.classLoader
            val __launcher : PopupLauncher?
            if (bundle.containsKey("launcher")) {
                if (Parcelable::class.java.isAssignableFrom(PopupLauncher::class.java) ||
                        Serializable::class.java.isAssignableFrom(PopupLauncher::class.java)) {
                    // A value of another type stored under the key fails this cast with
                    // ClassCastException. A key that is present but holds null goes on to the null
                    // check below.
                    __launcher = bundle.get("launcher") as PopupLauncher?
                    if (__launcher == null) {
                        throw IllegalArgumentException("Argument \"launcher\" is marked as non-null but was passed a null value.")
                    }
                } else {
                    throw UnsupportedOperationException(PopupLauncher::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                // The argument has no default value, so a missing key is an error rather than a
                // fallback.
                throw IllegalArgumentException("Required argument \"launcher\" is missing and does not have an android:defaultValue")
            }
            return PopupBottomSheetFragmentArgs(__launcher)
        }

        @JvmStatic
        public fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
                PopupBottomSheetFragmentArgs {
            val __launcher : PopupLauncher?
            if (savedStateHandle.contains("launcher")) {
                if (Parcelable::class.java.isAssignableFrom(PopupLauncher::class.java) ||
                        Serializable::class.java.isAssignableFrom(PopupLauncher::class.java)) {
                    // Unlike fromBundle, this sets no class loader and takes the stored object
                    // straight from the handle.
                    __launcher = savedStateHandle.get<PopupLauncher?>("launcher")
                    // Covers a key that exists but maps to null, which contains() alone would
                    // accept.
                    if (__launcher == null) {
                        throw IllegalArgumentException("Argument \"launcher\" is marked as non-null but was passed a null value")
                    }
                } else {
                    throw UnsupportedOperationException(PopupLauncher::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"launcher\" is missing and does not have an android:defaultValue")
            }
            return PopupBottomSheetFragmentArgs(__launcher)
        }
    }
}
