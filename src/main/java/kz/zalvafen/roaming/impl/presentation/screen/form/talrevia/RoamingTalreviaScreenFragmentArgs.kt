/*
 * Carries an optional screen launcher into and out of a Bundle or a SavedStateHandle under the key
 * "launcher". The to methods write it and the from methods read it back, giving null when the key
 * is absent. Each path picks how to store it by testing at run time whether
 * RoamingTalreviaScreenLauncher is Parcelable or Serializable, trying Parcelable first.
 */
package kz.zalvafen.roaming.impl.presentation.screen.form.talrevia

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import java.io.Serializable
import kz.zalvafen.roaming.api.presentation.screen.form.talrevia.RoamingTalreviaScreenLauncher

data class RoamingTalreviaScreenFragmentArgs(
    val launcher: RoamingTalreviaScreenLauncher? = null,
) : NavArgs {

    /**
     * If the launcher type is neither Parcelable nor Serializable, no branch runs and an empty
     * Bundle comes back, which fromBundle reads as a null launcher.
     */
    fun toBundle(): Bundle {
        return Bundle().also { bundle ->
            when {
                Parcelable::class.java.isAssignableFrom(RoamingTalreviaScreenLauncher::class.java) -> {
                    // A null launcher is still put under the key, so fromBundle finds the key and
                    // reads null.
                    bundle.putParcelable("launcher", this.launcher as Parcelable?)
                }
                Serializable::class.java.isAssignableFrom(RoamingTalreviaScreenLauncher::class.java) -> {
                    bundle.putSerializable("launcher", this.launcher as Serializable?)
                }
            }
        }
    }

    /**
     * Mirrors toBundle; the Parcelable branch stores the launcher without a cast.
     */
    fun toSavedStateHandle(): SavedStateHandle {
        return SavedStateHandle().also { savedStateHandle ->
            when {
                Parcelable::class.java.isAssignableFrom(RoamingTalreviaScreenLauncher::class.java) -> {
                    savedStateHandle["launcher"] = this.launcher
                }
                Serializable::class.java.isAssignableFrom(RoamingTalreviaScreenLauncher::class.java) -> {
                    savedStateHandle["launcher"] = this.launcher as Serializable?
                }
            }
        }
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): RoamingTalreviaScreenFragmentArgs {
            // Set before reading so the launcher's class can be found when the bundle unparcels
            // it.
            bundle.classLoader = RoamingTalreviaScreenFragmentArgs::class.java.classLoader
            val __launcher : RoamingTalreviaScreenLauncher?
            if (bundle.containsKey("launcher")) {
                if (Parcelable::class.java.isAssignableFrom(RoamingTalreviaScreenLauncher::class.java) ||
                    Serializable::class.java.isAssignableFrom(RoamingTalreviaScreenLauncher::class.java)) {
                    // A non-null value of another type under the key fails this cast with
                    // ClassCastException.
                    __launcher = bundle.get("launcher") as RoamingTalreviaScreenLauncher?
                } else {
                    // Reached only when the key is present and the launcher type is neither
                    // Parcelable nor Serializable.
                    throw UnsupportedOperationException(RoamingTalreviaScreenLauncher::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                __launcher = null
            }
            return RoamingTalreviaScreenFragmentArgs(__launcher)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): RoamingTalreviaScreenFragmentArgs {
            val __launcher : RoamingTalreviaScreenLauncher?
            if (savedStateHandle.contains("launcher")) {
                if (Parcelable::class.java.isAssignableFrom(RoamingTalreviaScreenLauncher::class.java) ||
                    Serializable::class.java.isAssignableFrom(RoamingTalreviaScreenLauncher::class.java)) {
                    __launcher = savedStateHandle.get<RoamingTalreviaScreenLauncher?>("launcher")
                } else {
                    throw UnsupportedOperationException(RoamingTalreviaScreenLauncher::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                __launcher = null
            }
            return RoamingTalreviaScreenFragmentArgs(__launcher)
        }
    }
}
