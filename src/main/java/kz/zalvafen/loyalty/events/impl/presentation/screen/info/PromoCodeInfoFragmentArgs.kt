/*
 * Converts a fragment's single required "launcher" argument between a typed object and its stored
 * forms, a Bundle or a SavedStateHandle. Both readers reject a missing key or a null value with
 * IllegalArgumentException. Both writers store the value under the same key. All four methods
 * check whether PromoCodeInfoLauncher is Parcelable or Serializable, so the key name and the type
 * checks must stay the same in each of them.
 */
package kz.zalvafen.loyalty.events.impl.presentation.screen.info

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import kotlin.jvm.JvmStatic
import kz.zalvafen.loyalty.events.impl.presentation.screen.launcher.PromoCodeInfoLauncher

data class PromoCodeInfoFragmentArgs(
    val launcher: PromoCodeInfoLauncher,
) : NavArgs {

    companion object {

        @JvmStatic
        fun fromBundle(bundle: Bundle): PromoCodeInfoFragmentArgs {
            // Sets the bundle's class loader before reading, so a Parcelable launcher is recreated
            // with this app's classes rather than the framework's default loader.
            bundle.classLoader = PromoCodeInfoFragmentArgs::class.java.classLoader
            if (!bundle.containsKey("launcher")) {
                throw IllegalArgumentException("Required argument \"launcher\" is missing and does not have an android:defaultValue")
            }
            // This tests the declared class, not the stored value, so it gives the same result on
            // every call and fails only if the launcher type supports neither form.
            if (!Parcelable::class.java.isAssignableFrom(PromoCodeInfoLauncher::class.java) &&
                !java.io.Serializable::class.java.isAssignableFrom(PromoCodeInfoLauncher::class.java)
            ) {
                throw UnsupportedOperationException(PromoCodeInfoLauncher::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
            }
            // A key that is present but holds null passes the containsKey check and is rejected
            // here instead.
            val launcher = bundle.get("launcher") as PromoCodeInfoLauncher?
                ?: throw IllegalArgumentException("Argument \"launcher\" is marked as non-null but was passed a null value.")
            return PromoCodeInfoFragmentArgs(launcher)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): PromoCodeInfoFragmentArgs {
            // SavedStateHandle has no class loader to set, so this reader goes straight to the key
            // check.
            if (!savedStateHandle.contains("launcher")) {
                throw IllegalArgumentException("Required argument \"launcher\" is missing and does not have an android:defaultValue")
            }
            if (!Parcelable::class.java.isAssignableFrom(PromoCodeInfoLauncher::class.java) &&
                !java.io.Serializable::class.java.isAssignableFrom(PromoCodeInfoLauncher::class.java)
            ) {
                throw UnsupportedOperationException(PromoCodeInfoLauncher::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
            }
            val launcher = savedStateHandle.get<PromoCodeInfoLauncher?>("launcher")
                ?: throw IllegalArgumentException("Argument \"launcher\" is marked as non-null but was passed a null value")
            return PromoCodeInfoFragmentArgs(launcher)
        }
    }

    fun toBundle(): Bundle {
        val result = Bundle()
        // Parcelable is checked first, so a launcher type that implements both interfaces is
        // always stored as a Parcelable.
        if (Parcelable::class.java.isAssignableFrom(PromoCodeInfoLauncher::class.java)) {
            result.putParcelable("launcher", this.launcher as Parcelable)
        } else if (java.io.Serializable::class.java.isAssignableFrom(PromoCodeInfoLauncher::class.java)) {
            result.putSerializable("launcher", this.launcher as java.io.Serializable)
        } else {
            throw UnsupportedOperationException(PromoCodeInfoLauncher::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

    fun toSavedStateHandle(): SavedStateHandle {
        // Builds a new handle holding only the launcher entry, and it can be read back with
        // fromSavedStateHandle.
        val result = SavedStateHandle()
        if (Parcelable::class.java.isAssignableFrom(PromoCodeInfoLauncher::class.java)) {
            result.set("launcher", this.launcher as Parcelable)
        } else if (java.io.Serializable::class.java.isAssignableFrom(PromoCodeInfoLauncher::class.java)) {
            result.set("launcher", this.launcher as java.io.Serializable)
        } else {
            throw UnsupportedOperationException(PromoCodeInfoLauncher::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }
}
