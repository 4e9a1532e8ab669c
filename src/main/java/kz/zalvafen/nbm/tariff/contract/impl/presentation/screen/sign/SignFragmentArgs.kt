/*
 * Holds the sign screen's single required launcher argument and moves it into and out of a Bundle
 * or a SavedStateHandle under the key "launcher". Writers store it as Parcelable when SignLauncher
 * implements Parcelable and as Serializable otherwise. Readers first reject a missing key, then
 * check the same capability, then reject a null value. Each path throws
 * UnsupportedOperationException if SignLauncher is neither Parcelable nor Serializable.
 */
package kz.zalvafen.nbm.tariff.contract.impl.presentation.screen.sign

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import java.io.Serializable

data class SignFragmentArgs(
    val launcher: SignLauncher
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        // The check is on the SignLauncher class, not on the instance, so every call takes the
        // same branch; Parcelable is chosen when both apply.
        if (Parcelable::class.java.isAssignableFrom(SignLauncher::class.java)) {
            result.putParcelable("launcher", this.launcher as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(SignLauncher::class.java)) {
            result.putSerializable("launcher", this.launcher as Serializable)
        } else {
            throw UnsupportedOperationException(SignLauncher::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

    /**
     * Uses the same branching as toBundle, but writes into a new SavedStateHandle.
     */
    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        if (Parcelable::class.java.isAssignableFrom(SignLauncher::class.java)) {
            result.set("launcher", this.launcher as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(SignLauncher::class.java)) {
            result.set("launcher", this.launcher as Serializable)
        } else {
            throw UnsupportedOperationException(SignLauncher::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): SignFragmentArgs {
            // Setting the class loader before reading lets the bundle rebuild a SignLauncher from
            // this module's classes.
            bundle.classLoader = SignFragmentArgs::class.java.classLoader
            // A missing key and a key stored with null are separate failures, and each throws
            // IllegalArgumentException with its own message.
            if (!bundle.containsKey("launcher")) {
                throw IllegalArgumentException("Required argument \"launcher\" is missing and does not have an android:defaultValue")
            } else {
                val launcher: SignLauncher?
                if (!Parcelable::class.java.isAssignableFrom(SignLauncher::class.java) && !Serializable::class.java.isAssignableFrom(SignLauncher::class.java)) {
                    throw UnsupportedOperationException(SignLauncher::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                } else {
                    // The raw stored value is cast back to SignLauncher; a null entry passes this
                    // cast and is caught by the check below.
                    launcher = bundle.get("launcher") as SignLauncher?
                    if (launcher == null) {
                        throw IllegalArgumentException("Argument \"launcher\" is marked as non-null but was passed a null value.")
                    } else {
                        return SignFragmentArgs(launcher)
                    }
                }
            }
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): SignFragmentArgs {
            // Unlike fromBundle, no class loader is set here; the value is read directly by key.
            if (!savedStateHandle.contains("launcher")) {
                throw IllegalArgumentException("Required argument \"launcher\" is missing and does not have an android:defaultValue")
            } else {
                val launcher: SignLauncher?
                if (!Parcelable::class.java.isAssignableFrom(SignLauncher::class.java) && !Serializable::class.java.isAssignableFrom(SignLauncher::class.java)) {
                    throw UnsupportedOperationException(SignLauncher::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                } else {
                    launcher = savedStateHandle["launcher"]
                    if (launcher == null) {
                        throw IllegalArgumentException("Argument \"launcher\" is marked as non-null but was passed a null value")
                    } else {
                        return SignFragmentArgs(launcher)
                    }
                }
            }
        }
    }
}
