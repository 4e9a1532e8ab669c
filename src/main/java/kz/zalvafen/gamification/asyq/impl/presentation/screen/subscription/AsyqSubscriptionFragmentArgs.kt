/*
 * Passes the subscription screen's single required launcher argument through a Bundle or a
 * SavedStateHandle under the key "launcher". The two writer methods and the two companion readers
 * each pick Parcelable first and Serializable second, judged from the declared launcher type. A
 * type that is neither makes every method throw UnsupportedOperationException. A missing or null
 * value fails on read, because the argument has no default.
 */
package kz.zalvafen.gamification.asyq.impl.presentation.screen.subscription

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import java.io.Serializable
import kz.zalvafen.gamification.asyq.api.presentation.screen.subscription.AsyqSubscriptionLauncher

/**
 * Instances come from the companion readers or straight from callers, and are written back out by
 * the two writers under the same key.
 */
public data class AsyqSubscriptionFragmentArgs(
    public val launcher: AsyqSubscriptionLauncher
) : NavArgs {
    public fun toBundle(): Bundle {
        val result = Bundle()
        // The branch is chosen from the launcher class, not the runtime object, so a type
        // implementing both interfaces is always stored as Parcelable.
        if (Parcelable::class.java.isAssignableFrom(AsyqSubscriptionLauncher::class.java)) {
            result.putParcelable("launcher", this.launcher as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(AsyqSubscriptionLauncher::class.java)) {
            result.putSerializable("launcher", this.launcher as Serializable)
        } else {
            // Failing here stops the method from returning a bundle that lacks the key fromBundle
            // requires.
            throw UnsupportedOperationException(AsyqSubscriptionLauncher::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

    public fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        if (Parcelable::class.java.isAssignableFrom(AsyqSubscriptionLauncher::class.java)) {
            // This uses the same key as toBundle, so fromSavedStateHandle reads it back with
            // identical checks.
            result.set("launcher", this.launcher as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(AsyqSubscriptionLauncher::class.java)) {
            result.set("launcher", this.launcher as Serializable)
        } else {
            throw UnsupportedOperationException(AsyqSubscriptionLauncher::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

    public companion object {
        @JvmStatic
        public fun fromBundle(bundle: Bundle): AsyqSubscriptionFragmentArgs {
            // The class loader is set before reading so that a Parcelable launcher can be
            // unparceled with this module's classes.
            bundle.setClassLoader(AsyqSubscriptionFragmentArgs::class.java.classLoader)
            val __launcher : AsyqSubscriptionLauncher?
            if (bundle.containsKey("launcher")) {
                if (Parcelable::class.java.isAssignableFrom(AsyqSubscriptionLauncher::class.java) ||
                        Serializable::class.java.isAssignableFrom(AsyqSubscriptionLauncher::class.java)) {
                    // The cast throws ClassCastException if the key holds a value of another type.
                    __launcher = bundle.get("launcher") as AsyqSubscriptionLauncher?
                    if (__launcher == null) {
                        throw IllegalArgumentException("Argument \"launcher\" is marked as non-null but was passed a null value.")
                    }
                } else {
                    throw UnsupportedOperationException(AsyqSubscriptionLauncher::class.java.name
                            + " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"launcher\" is missing and does not have an android:defaultValue")
            }
            return AsyqSubscriptionFragmentArgs(__launcher)
        }

        @JvmStatic
        public fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): AsyqSubscriptionFragmentArgs {
            val __launcher : AsyqSubscriptionLauncher?
            if (savedStateHandle.contains("launcher")) {
                if (Parcelable::class.java.isAssignableFrom(AsyqSubscriptionLauncher::class.java) ||
                        Serializable::class.java.isAssignableFrom(AsyqSubscriptionLauncher::class.java)) {
                    __launcher = savedStateHandle.get<AsyqSubscriptionLauncher?>("launcher")
                    if (__launcher == null) {
                        throw IllegalArgumentException("Argument \"launcher\" is marked as non-null but was passed a null value")
                    }
                } else {
                    throw UnsupportedOperationException(AsyqSubscriptionLauncher::class.java.name
                            + " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"launcher\" is missing and does not have an android:defaultValue")
            }
            return AsyqSubscriptionFragmentArgs(__launcher)
        }
    }
}
