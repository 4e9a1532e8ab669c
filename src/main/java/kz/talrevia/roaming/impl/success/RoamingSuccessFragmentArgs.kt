/*
 * Packs the success page's one required argument, a RoamingSuccessPageLauncher, into a Bundle or a
 * SavedStateHandle under the key "launcher", and reads it back. The to-methods and the companion's
 * from-methods must use the same key, so that a value written by one is found by the other.
 * Reading throws IllegalArgumentException when the key is absent or maps to null, so a fragment
 * built from these args always has a launcher.
 */
package kz.talrevia.roaming.impl.success

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import java.io.Serializable

data class RoamingSuccessFragmentArgs(
    val launcher: RoamingSuccessPageLauncher
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        // RoamingSuccessPageLauncher implements Parcelable, so this check is true and the launcher
        // is stored with putParcelable. The Serializable and exception branches handle types that
        // are not Parcelable.
        if (Parcelable::class.java.isAssignableFrom(RoamingSuccessPageLauncher::class.java)) {
            result.putParcelable("launcher", this.launcher)
        } else if (Serializable::class.java.isAssignableFrom(RoamingSuccessPageLauncher::class.java)) {
            result.putSerializable("launcher", this.launcher as Serializable)
        } else {
            throw UnsupportedOperationException(RoamingSuccessPageLauncher::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        if (Parcelable::class.java.isAssignableFrom(RoamingSuccessPageLauncher::class.java)) {
            // This uses the same key as toBundle, so fromSavedStateHandle reads back exactly what
            // this method stores.
            result.set("launcher", this.launcher)
        } else if (Serializable::class.java.isAssignableFrom(RoamingSuccessPageLauncher::class.java)) {
            result.set("launcher", this.launcher as Serializable)
        } else {
            throw UnsupportedOperationException(RoamingSuccessPageLauncher::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): RoamingSuccessFragmentArgs {
            // The class loader is set before any read so the bundle can rebuild the parcelled
            // launcher from this module's classes. Without it, unparcelling may fail to find
            // RoamingSuccessPageLauncher.
            bundle.setClassLoader(RoamingSuccessFragmentArgs::class.java.classLoader)
            val __launcher : RoamingSuccessPageLauncher?
            if (bundle.containsKey("launcher")) {
                if (Parcelable::class.java.isAssignableFrom(RoamingSuccessPageLauncher::class.java) ||
                        Serializable::class.java.isAssignableFrom(RoamingSuccessPageLauncher::class.java)) {
                    // The nullable cast lets a stored null through to the check below, while a
                    // value of some other type throws ClassCastException here.
                    __launcher = bundle.get("launcher") as RoamingSuccessPageLauncher?
                } else {
                    throw UnsupportedOperationException(RoamingSuccessPageLauncher::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                // A key that is present but maps to null is rejected, the same as a missing key
                // further down.
                if (__launcher == null) {
                    throw IllegalArgumentException("Argument \"launcher\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"launcher\" is missing and does not have an android:defaultValue")
            }
            return RoamingSuccessFragmentArgs(__launcher)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): RoamingSuccessFragmentArgs {
            val __launcher : RoamingSuccessPageLauncher?
            if (savedStateHandle.contains("launcher")) {
                if (Parcelable::class.java.isAssignableFrom(RoamingSuccessPageLauncher::class.java) ||
                        Serializable::class.java.isAssignableFrom(RoamingSuccessPageLauncher::class.java)) {
                    // The value is read through the handle's generic get, typed by the declared
                    // variable, and no class loader is set here as it is in fromBundle.
                    __launcher = savedStateHandle["launcher"]
                } else {
                    throw UnsupportedOperationException(RoamingSuccessPageLauncher::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                if (__launcher == null) {
                    throw IllegalArgumentException("Argument \"launcher\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"launcher\" is missing and does not have an android:defaultValue")
            }
            return RoamingSuccessFragmentArgs(__launcher)
        }
    }
}
