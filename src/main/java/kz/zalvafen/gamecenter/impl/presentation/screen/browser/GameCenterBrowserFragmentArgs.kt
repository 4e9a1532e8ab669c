/*
 * Holds the browser screen's optional launcher argument and copies it into and out of a Bundle or
 * a SavedStateHandle under the key "launcher". The two writers choose Parcelable or Serializable
 * storage by checking the launcher class at runtime. The two readers accept either form. A missing
 * key reads back as a null launcher rather than an error.
 */
package kz.zalvafen.gamecenter.impl.presentation.screen.browser

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import java.io.Serializable
import kz.zalvafen.gamecenter.api.presentation.screen.browser.GameCenterBrowserLauncher

data class GameCenterBrowserFragmentArgs(
    val launcher: GameCenterBrowserLauncher? = null
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        // Parcelable is checked first, so a class implementing both interfaces is stored as
        // Parcelable. A null launcher is still put under the key. If the class implements neither
        // interface, nothing is written and the readers later return null.
        if (Parcelable::class.java.isAssignableFrom(GameCenterBrowserLauncher::class.java)) {
            result.putParcelable("launcher", this.launcher as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(GameCenterBrowserLauncher::class.java)) {
            result.putSerializable("launcher", this.launcher as Serializable?)
        }
        return result
    }

    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        if (Parcelable::class.java.isAssignableFrom(GameCenterBrowserLauncher::class.java)) {
            result["launcher"] = this.launcher as Parcelable?
        } else if (Serializable::class.java.isAssignableFrom(GameCenterBrowserLauncher::class.java)) {
            result["launcher"] = this.launcher as Serializable?
        }
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): GameCenterBrowserFragmentArgs {
            // Setting the class loader before reading lets the Bundle unparcel a launcher class
            // loaded by this module's loader.
            bundle.classLoader = GameCenterBrowserFragmentArgs::class.java.classLoader
            val launcher: GameCenterBrowserLauncher?
            if (bundle.containsKey("launcher")) {
                // Unlike the writers, this throws when the class implements neither interface, but
                // only once the key is present.
                if (Parcelable::class.java.isAssignableFrom(GameCenterBrowserLauncher::class.java) || Serializable::class.java.isAssignableFrom(
                        GameCenterBrowserLauncher::class.java
                    )
                ) {
                    // get returns whatever was stored, so the cast throws ClassCastException if
                    // the key holds a value of another type.
                    launcher = bundle.get("launcher") as GameCenterBrowserLauncher?
                } else {
                    throw UnsupportedOperationException(
                        GameCenterBrowserLauncher::class.java.name + " must implement Parcelable or Serializable or must be an Enum."
                    )
                }
            } else launcher = null
            return GameCenterBrowserFragmentArgs(launcher)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): GameCenterBrowserFragmentArgs {
            val launcher: GameCenterBrowserLauncher?
            if (savedStateHandle.contains("launcher")) {
                if (Parcelable::class.java.isAssignableFrom(GameCenterBrowserLauncher::class.java) || Serializable::class.java.isAssignableFrom(
                        GameCenterBrowserLauncher::class.java
                    )
                ) {
                    launcher = savedStateHandle["launcher"] as GameCenterBrowserLauncher?
                } else {
                    throw UnsupportedOperationException(
                        GameCenterBrowserLauncher::class.java.name + " must implement Parcelable or Serializable or must be an Enum."
                    )
                }
            } else launcher = null
            return GameCenterBrowserFragmentArgs(launcher)
        }
    }
}
