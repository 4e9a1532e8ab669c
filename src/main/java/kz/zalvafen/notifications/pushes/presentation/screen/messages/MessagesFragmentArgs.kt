/*
 * Carries the single required MessagesLauncher argument of the messages screen and converts it to
 * and from a Bundle or a SavedStateHandle under the key "launcher". The writers store it as
 * Parcelable when the class implements Parcelable, otherwise as Serializable, and throw when it is
 * neither. The readers apply the same type check, then reject a missing key or a null value with
 * IllegalArgumentException. The key string must stay identical across all four methods, or a value
 * written by one would not be found by another.
 */
package kz.zalvafen.notifications.pushes.presentation.screen.messages

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import java.io.Serializable
import kotlin.jvm.JvmStatic

/**
 * The launcher is non-null, so a read that returns an object always holds a usable launcher.
 */
data class MessagesFragmentArgs(
    val launcher: MessagesLauncher
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        // The check runs on the declared class, not on the instance. MessagesLauncher is
        // Parcelable, so this first branch is the one taken and the Serializable and exception
        // branches are not reached.
        if (Parcelable::class.java.isAssignableFrom(MessagesLauncher::class.java)) {
            result.putParcelable("launcher", this.launcher as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(MessagesLauncher::class.java)) {
            result.putSerializable("launcher", this.launcher as Serializable)
        } else {
            throw UnsupportedOperationException(MessagesLauncher::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

    /**
     * Same branching as toBundle, writing into a new SavedStateHandle instead of a Bundle.
     */
    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        if (Parcelable::class.java.isAssignableFrom(MessagesLauncher::class.java)) {
            result.set("launcher", this.launcher as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(MessagesLauncher::class.java)) {
            result.set("launcher", this.launcher as Serializable)
        } else {
            throw UnsupportedOperationException(MessagesLauncher::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): MessagesFragmentArgs {
            // The class loader is set before reading so the Bundle can resolve the Parcelable
            // launcher class when it unparcels the value.
            bundle.classLoader = MessagesFragmentArgs::class.java.classLoader
            val __launcher : MessagesLauncher?
            if (bundle.containsKey("launcher")) {
                if (Parcelable::class.java.isAssignableFrom(MessagesLauncher::class.java) ||
                    Serializable::class.java.isAssignableFrom(MessagesLauncher::class.java)) {
                    __launcher = bundle.get("launcher") as MessagesLauncher?
                } else {
                    throw UnsupportedOperationException(MessagesLauncher::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                // A key that is present but holds null is rejected here, separately from a missing
                // key.
                if (__launcher == null) {
                    throw IllegalArgumentException("Argument \"launcher\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"launcher\" is missing and does not have an android:defaultValue")
            }
            return MessagesFragmentArgs(__launcher)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): MessagesFragmentArgs {
            val __launcher : MessagesLauncher?
            if (savedStateHandle.contains("launcher")) {
                if (Parcelable::class.java.isAssignableFrom(MessagesLauncher::class.java) ||
                    Serializable::class.java.isAssignableFrom(MessagesLauncher::class.java)) {
                    __launcher = savedStateHandle["launcher"]
                } else {
                    throw UnsupportedOperationException(MessagesLauncher::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                if (__launcher == null) {
                    throw IllegalArgumentException("Argument \"launcher\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"launcher\" is missing and does not have an android:defaultValue")
            }
            return MessagesFragmentArgs(__launcher)
        }
    }
}
