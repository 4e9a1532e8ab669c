/*
 * Carries the launcher argument of the IMEI unregister screen between a typed data class and
 * either a navigation Bundle or a SavedStateHandle. toBundle and toSavedStateHandle write the
 * value under the "launcher" key, and fromBundle and fromSavedStateHandle read it back from that
 * same key, so the key string must match in all four methods. Each method chooses Parcelable or
 * Serializable storage by checking the launcher class at run time. Because ImeiUnregisterLauncher
 * is Parcelable, the first branch is the one taken. Reading throws IllegalArgumentException when
 * the key is absent or holds null, since the argument has no default.
 */
package kz.talrevia.settings.impl.presentation.screen.imei.unregister

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import java.io.Serializable

public data class ImeiUnregisterFragmentArgs(
    public val launcher: ImeiUnregisterLauncher
) : NavArgs {
    /**
     * Returns a new Bundle holding only the launcher under "launcher", the form fromBundle reads
     * back.
     */
    public fun toBundle(): Bundle {
        val result = Bundle()
        if (Parcelable::class.java.isAssignableFrom(ImeiUnregisterLauncher::class.java)) {
            result.putParcelable("launcher", this.launcher as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(ImeiUnregisterLauncher::class.java)) {
            result.putSerializable("launcher", this.launcher as Serializable)
        } else {
            // The check tests the class, not the instance, so every call gives the same outcome;
            // this branch runs only if the launcher type implements neither interface.
            throw UnsupportedOperationException(ImeiUnregisterLauncher::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

    /**
     * Mirrors toBundle, but stores the launcher in a new SavedStateHandle that
     * fromSavedStateHandle can read.
     */
    public fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        if (Parcelable::class.java.isAssignableFrom(ImeiUnregisterLauncher::class.java)) {
            result.set("launcher", this.launcher as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(ImeiUnregisterLauncher::class.java)) {
            result.set("launcher", this.launcher as Serializable)
        } else {
            throw UnsupportedOperationException(ImeiUnregisterLauncher::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

    public companion object {
        @JvmStatic
        public fun fromBundle(bundle: Bundle): ImeiUnregisterFragmentArgs {
            // Sets the class loader before reading so the Parcelable launcher class from this
            // module can be found when the bundle is unparcelled; without it, recreating the
            // object may fail with ClassNotFoundException.
            bundle.setClassLoader(ImeiUnregisterFragmentArgs::class.java.classLoader)
            val __launcher : ImeiUnregisterLauncher?
            if (bundle.containsKey("launcher")) {
                if (Parcelable::class.java.isAssignableFrom(ImeiUnregisterLauncher::class.java) ||
                        Serializable::class.java.isAssignableFrom(ImeiUnregisterLauncher::class.java)) {
                    // The nullable cast lets a stored null pass here, so the null check just below
                    // can reject it with a clearer message.
                    __launcher = bundle.get("launcher") as ImeiUnregisterLauncher?
                } else {
                    throw UnsupportedOperationException(ImeiUnregisterLauncher::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                // Separates a key that is present with a null value from a key that is missing;
                // both cases throw IllegalArgumentException, but with different messages.
                if (__launcher == null) {
                    throw IllegalArgumentException("Argument \"launcher\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"launcher\" is missing and does not have an android:defaultValue")
            }
            return ImeiUnregisterFragmentArgs(__launcher)
        }

        @JvmStatic
        public fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): ImeiUnregisterFragmentArgs {
            val __launcher : ImeiUnregisterLauncher?
            if (savedStateHandle.contains("launcher")) {
                if (Parcelable::class.java.isAssignableFrom(ImeiUnregisterLauncher::class.java) ||
                        Serializable::class.java.isAssignableFrom(ImeiUnregisterLauncher::class.java)) {
                    // Unlike fromBundle, no class loader is set here, because the handle returns
                    // the stored object as it is.
                    __launcher = savedStateHandle.get<ImeiUnregisterLauncher?>("launcher")
                } else {
                    throw UnsupportedOperationException(ImeiUnregisterLauncher::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                if (__launcher == null) {
                    throw IllegalArgumentException("Argument \"launcher\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"launcher\" is missing and does not have an android:defaultValue")
            }
            return ImeiUnregisterFragmentArgs(__launcher)
        }
    }
}
