/*
 * Carries the single required launcher argument for the route-resolver screen and converts it
 * between the typed object, a Bundle and a SavedStateHandle. toBundle and toSavedStateHandle write
 * it under the key "launcher", and fromBundle and fromSavedStateHandle read that same key back, so
 * all four must agree on the key. Each path checks at runtime whether TumarShowStatisticLauncher
 * is Parcelable or Serializable, and throws UnsupportedOperationException if it is neither.
 * Reading throws IllegalArgumentException when the key is absent or holds null, because the
 * argument has no default.
 */
package kz.talrevia.tumar.impl.presentation.screen.router.resolver

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import java.io.Serializable
import kz.talrevia.tumar.api.presentation.navigation.TumarShowStatisticLauncher

data class TumarRouteResolverFragmentArgs(
    val launcher: TumarShowStatisticLauncher
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        // Parcelable is tested before Serializable, so a launcher type implementing both is stored
        // as Parcelable.
        if (Parcelable::class.java.isAssignableFrom(TumarShowStatisticLauncher::class.java)) {
            result.putParcelable("launcher", this.launcher as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(TumarShowStatisticLauncher::class.java)) {
            result.putSerializable("launcher", this.launcher as Serializable)
        } else {
            // The check is made on the class, not on the instance, so every launcher value gets
            // the same outcome.
            throw UnsupportedOperationException(TumarShowStatisticLauncher::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        // This mirrors toBundle, so a handle built here can be read back by fromSavedStateHandle
        // under the same key.
        if (Parcelable::class.java.isAssignableFrom(TumarShowStatisticLauncher::class.java)) {
            result.set("launcher", this.launcher as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(TumarShowStatisticLauncher::class.java)) {
            result.set("launcher", this.launcher as Serializable)
        } else {
            throw UnsupportedOperationException(TumarShowStatisticLauncher::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

    companion object {
        @JvmStatic
        public fun fromBundle(bundle: Bundle): TumarRouteResolverFragmentArgs {
            // The class loader of this class is set before any read, so a Parcelable launcher from
            // this module can be unmarshalled from the bundle.
            bundle.setClassLoader(TumarRouteResolverFragmentArgs::class.java.classLoader)
            val launcher = if (bundle.containsKey("launcher")) {
                var value: TumarShowStatisticLauncher?
                if (!Parcelable::class.java.isAssignableFrom(TumarShowStatisticLauncher::class.java) && !Serializable::class.java.isAssignableFrom(TumarShowStatisticLauncher::class.java)) {
                    throw UnsupportedOperationException(TumarShowStatisticLauncher::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                } else {
                    // The cast is to the nullable type, so a stored null passes the cast and is
                    // rejected by the explicit check below, while a value of another type fails
                    // here with ClassCastException.
                    value = bundle.get("launcher") as TumarShowStatisticLauncher?
                    if (value == null) {
                        throw IllegalArgumentException("Argument \"launcher\" is marked as non-null but was passed a null value.")
                    } else {
                        value
                    }
                }
            } else {
                // A missing key is an error rather than a default, since the argument declares no
                // fallback value.
                throw IllegalArgumentException("Required argument \"launcher\" is missing and does not have an android:defaultValue")
            }
            return TumarRouteResolverFragmentArgs(launcher)
        }

        @JvmStatic
        public fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): TumarRouteResolverFragmentArgs {
            // This follows the same checks and messages as fromBundle, but no class loader is set
            // because the value is read from the handle directly.
            val launcher = if (savedStateHandle.contains("launcher")) {
                var value: TumarShowStatisticLauncher?
                if (!Parcelable::class.java.isAssignableFrom(TumarShowStatisticLauncher::class.java) && !Serializable::class.java.isAssignableFrom(TumarShowStatisticLauncher::class.java)) {
                    throw UnsupportedOperationException(TumarShowStatisticLauncher::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                } else {
                    value = savedStateHandle.get<TumarShowStatisticLauncher>("launcher")
                    // A key that is present but mapped to null is rejected the same way as in
                    // fromBundle.
                    if (value == null) {
                        throw IllegalArgumentException("Argument \"launcher\" is marked as non-null but was passed a null value")
                    } else {
                        value
                    }
                }
            } else {
                throw IllegalArgumentException("Required argument \"launcher\" is missing and does not have an android:defaultValue")
            }
            return TumarRouteResolverFragmentArgs(launcher)
        }
    }
}
