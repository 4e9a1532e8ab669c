/*
 * Holds the one required launcher argument of the contact phone screen. It moves that argument to
 * and from a Bundle or a SavedStateHandle under the key "launcher". When writing, it checks the
 * launcher's declared type at run time and stores it as Parcelable first, then as Serializable.
 * When reading, it only checks that the type is one of those two and casts the value back. Both
 * readers throw IllegalArgumentException if the key is missing or holds null, so the args can
 * never be built without a launcher.
 */
package kz.zalvafen.fmc.contact.phone.impl.presentation.screen.main

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import java.io.Serializable
import kz.zalvafen.fmc.contact.phone.api.presentation.screen.main.ContactPhoneLauncher

public data class ContactPhoneFragmentArgs(
    public val launcher: ContactPhoneLauncher,
) : NavArgs {
    public fun toBundle(): Bundle {
        val result = Bundle()
        // The check runs on the declared class, not the instance, so every launcher is stored the
        // same way. If neither interface matches, the method throws instead of returning a partial
        // Bundle.
        if (Parcelable::class.java.isAssignableFrom(ContactPhoneLauncher::class.java)) {
            result.putParcelable("launcher", this.launcher as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(ContactPhoneLauncher::class.java)) {
            result.putSerializable("launcher", this.launcher as Serializable)
        } else {
            throw UnsupportedOperationException(ContactPhoneLauncher::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

    /**
     * Mirrors toBundle with the same key, so fromSavedStateHandle can read the result back.
     */
    public fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        if (Parcelable::class.java.isAssignableFrom(ContactPhoneLauncher::class.java)) {
            result.set("launcher", this.launcher as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(ContactPhoneLauncher::class.java)) {
            result.set("launcher", this.launcher as Serializable)
        } else {
            throw UnsupportedOperationException(ContactPhoneLauncher::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

    public companion object {
        @JvmStatic
        public fun fromBundle(bundle: Bundle): ContactPhoneFragmentArgs {
            // Sets the class loader before reading so the launcher can be unparceled with this
            // module's classes.
            bundle.classLoader = ContactPhoneFragmentArgs::class.java.classLoader
            val __launcher : ContactPhoneLauncher?
            if (bundle.containsKey("launcher")) {
                if (Parcelable::class.java.isAssignableFrom(ContactPhoneLauncher::class.java) || Serializable::class.java.isAssignableFrom(ContactPhoneLauncher::class.java)) {
                    // Bundle.get is untyped, and the cast accepts null, which the check below
                    // turns into an error.
                    __launcher = bundle.get("launcher") as ContactPhoneLauncher?
                } else {
                    throw UnsupportedOperationException(ContactPhoneLauncher::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                if (__launcher == null) {
                    throw IllegalArgumentException("Argument \"launcher\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"launcher\" is missing and does not have an android:defaultValue")
            }
            return ContactPhoneFragmentArgs(__launcher)
        }

        @JvmStatic
        public fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): ContactPhoneFragmentArgs {
            val __launcher : ContactPhoneLauncher?
            if (savedStateHandle.contains("launcher")) {
                if (Parcelable::class.java.isAssignableFrom(ContactPhoneLauncher::class.java) || Serializable::class.java.isAssignableFrom(ContactPhoneLauncher::class.java)) {
                    __launcher = savedStateHandle.get<Any?>("launcher") as ContactPhoneLauncher?
                } else {
                    throw UnsupportedOperationException(ContactPhoneLauncher::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                if (__launcher == null) {
                    throw IllegalArgumentException("Argument \"launcher\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"launcher\" is missing and does not have an android:defaultValue")
            }
            return ContactPhoneFragmentArgs(__launcher)
        }
    }
}
