/*
 * Converts the add-number screen's one required argument, an AddNumberLauncher, to and from the
 * Bundle and SavedStateHandle forms used by navigation and ViewModels, always under the key
 * "launcher". Writing picks the Parcelable or Serializable path by checking the launcher's
 * declared type at runtime. Reading checks that the key exists, that the type is Parcelable or
 * Serializable, and that the value is non-null, and it throws otherwise. The write and read
 * methods mirror each other, so a change to the key or type must be made in all four.
 */
package kz.zalvafen.fmc.sharing.impl.presentation.screen.donor.add.number.details

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import java.io.Serializable
import kotlin.jvm.JvmStatic
import kz.zalvafen.fmc.sharing.api.presentation.screen.donor.add.number.details.AddNumberLauncher

data class AddNumberFragmentArgs(
    val launcher: AddNumberLauncher
) : NavArgs {

    fun toBundle(): Bundle {
        val result = Bundle()
        // The check is on the declared class, not the instance, so every launcher takes the same
        // branch. Parcelable wins if the type implements both interfaces. If it implements
        // neither, UnsupportedOperationException is thrown before anything is written.
        if (Parcelable::class.java.isAssignableFrom(AddNumberLauncher::class.java)) {
            result.putParcelable("launcher", launcher as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(AddNumberLauncher::class.java)) {
            result.putSerializable("launcher", launcher as Serializable)
        } else {
            throw UnsupportedOperationException(AddNumberLauncher::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

    /**
     * Mirrors toBundle so that a ViewModel can receive the same argument under the same key.
     */
    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        if (Parcelable::class.java.isAssignableFrom(AddNumberLauncher::class.java)) {
            result.set("launcher", launcher as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(AddNumberLauncher::class.java)) {
            result.set("launcher", launcher as Serializable)
        } else {
            throw UnsupportedOperationException(AddNumberLauncher::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): AddNumberFragmentArgs {
            // The loader is set before reading so that a Parcelable launcher is unmarshalled with
            // this module's classes.
            bundle.classLoader = AddNumberFragmentArgs::class.java.classLoader
            val __launcher : AddNumberLauncher?
            if (bundle.containsKey("launcher")) {
                if (Parcelable::class.java.isAssignableFrom(AddNumberLauncher::class.java) || Serializable::class.java.isAssignableFrom(AddNumberLauncher::class.java)) {
                    // The untyped get is cast to the nullable type, so a stored value of another
                    // type fails here with ClassCastException. A stored null is rejected just
                    // below, so the constructor only ever gets a non-null launcher.
                    __launcher = bundle.get("launcher") as AddNumberLauncher?
                    if (__launcher == null) {
                        throw IllegalArgumentException("Argument \"launcher\" is marked as non-null but was passed a null value.")
                    }
                } else {
                    throw UnsupportedOperationException(AddNumberLauncher::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                // The argument has no default value, so a Bundle without the key cannot yield
                // args.
                throw IllegalArgumentException("Required argument \"launcher\" is missing and does not have an android:defaultValue")
            }
            return AddNumberFragmentArgs(__launcher)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): AddNumberFragmentArgs {
            val __launcher : AddNumberLauncher?
            if (savedStateHandle.contains("launcher")) {
                if (Parcelable::class.java.isAssignableFrom(AddNumberLauncher::class.java) || Serializable::class.java.isAssignableFrom(AddNumberLauncher::class.java)) {
                    // The key was confirmed present above, so null here means a null was stored.
                    // That case is rejected, just as in fromBundle.
                    __launcher = savedStateHandle.get<AddNumberLauncher?>("launcher")
                    if (__launcher == null) {
                        throw IllegalArgumentException("Argument \"launcher\" is marked as non-null but was passed a null value")
                    }
                } else {
                    throw UnsupportedOperationException(AddNumberLauncher::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"launcher\" is missing and does not have an android:defaultValue")
            }
            return AddNumberFragmentArgs(__launcher)
        }
    }
}
