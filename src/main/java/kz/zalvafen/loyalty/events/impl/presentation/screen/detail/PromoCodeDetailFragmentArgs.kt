/*
 * Carries the single required argument of the promo code detail screen, a PromoCodeLauncher, into
 * and out of a Bundle or a SavedStateHandle under the key "launcher". The two write methods store
 * it as Parcelable when the launcher type implements that interface, else as Serializable, and the
 * two companion readers take it back from the same key. Reading throws when the key is absent,
 * when its value is null, or when the launcher type implements neither interface, so a built
 * instance always holds a non-null launcher.
 */
package kz.zalvafen.loyalty.events.impl.presentation.screen.detail

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import java.io.Serializable
import kz.zalvafen.loyalty.events.api.presentation.screen.secret.PromoCodeLauncher

data class PromoCodeDetailFragmentArgs(
    val launcher: PromoCodeLauncher,
) : NavArgs {
    /**
     * The interface check runs on the declared class PromoCodeLauncher, not on the runtime value,
     * so every instance takes the same branch; if the type implements both interfaces, Parcelable
     * wins.
     */
    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toBundle(): Bundle = Bundle().apply {
        if (Parcelable::class.java.isAssignableFrom(PromoCodeLauncher::class.java)) {
            putParcelable("launcher", this@PromoCodeDetailFragmentArgs.launcher as
                    Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(PromoCodeLauncher::class.java)) {
            putSerializable("launcher", this@PromoCodeDetailFragmentArgs.launcher as
                    Serializable)
        } else {
            // Reached only when PromoCodeLauncher implements neither interface; then no Bundle is
            // returned at all.
            throw UnsupportedOperationException(PromoCodeLauncher::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
    }

    /**
     * Same branch order as toBundle, and the same "launcher" key, so fromSavedStateHandle can read
     * back what this writes.
     */
    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toSavedStateHandle(): SavedStateHandle = SavedStateHandle().apply {
        if (Parcelable::class.java.isAssignableFrom(PromoCodeLauncher::class.java)) {
            this["launcher"] = this@PromoCodeDetailFragmentArgs.launcher as Parcelable
        } else if (Serializable::class.java.isAssignableFrom(PromoCodeLauncher::class.java)) {
            this["launcher"] = this@PromoCodeDetailFragmentArgs.launcher as Serializable
        } else {
            throw UnsupportedOperationException(PromoCodeLauncher::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
    }

    companion object {
        @JvmStatic
        @Suppress("DEPRECATION")
        fun fromBundle(bundle: Bundle): PromoCodeDetailFragmentArgs {
            // Gives the Bundle this class's loader so that unparcelling the launcher can resolve
            // its class when it is read below.
            bundle.classLoader = PromoCodeDetailFragmentArgs::class.java.classLoader
            // Nullable because the read can yield null; the check below turns null into an
            // exception, so the constructor only ever gets a non-null launcher.
            val __launcher : PromoCodeLauncher?
            if (bundle.containsKey("launcher")) {
                if (Parcelable::class.java.isAssignableFrom(PromoCodeLauncher::class.java) ||
                        Serializable::class.java.isAssignableFrom(PromoCodeLauncher::class.java)) {
                    // Bundle.get returns whichever form was stored, Parcelable or Serializable,
                    // and the cast accepts either as long as the object is a PromoCodeLauncher;
                    // any other type fails here with ClassCastException.
                    __launcher = bundle.get("launcher") as PromoCodeLauncher?
                } else {
                    throw UnsupportedOperationException(PromoCodeLauncher::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                if (__launcher == null) {
                    throw IllegalArgumentException("Argument \"launcher\" is marked as non-null but was passed a null value.")
                }
            } else {
                // A missing key and a null value are separate errors: a Bundle holding "launcher"
                // mapped to null fails at the null check, a Bundle without the key fails here.
                throw IllegalArgumentException("Required argument \"launcher\" is missing and does not have an android:defaultValue")
            }
            return PromoCodeDetailFragmentArgs(__launcher)
        }

        /**
         * Mirror of fromBundle for a SavedStateHandle, with the same key, checks and error cases.
         */
        @JvmStatic
        @Suppress("DEPRECATION")
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): PromoCodeDetailFragmentArgs {
            val __launcher : PromoCodeLauncher?
            if (savedStateHandle.contains("launcher")) {
                if (Parcelable::class.java.isAssignableFrom(PromoCodeLauncher::class.java) ||
                        Serializable::class.java.isAssignableFrom(PromoCodeLauncher::class.java)) {
                    // The type argument is not checked at runtime, so a wrong stored type surfaces
                    // only where the value is later used as a PromoCodeLauncher.
                    __launcher = savedStateHandle.get<PromoCodeLauncher?>("launcher")
                } else {
                    throw UnsupportedOperationException(PromoCodeLauncher::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                if (__launcher == null) {
                    throw IllegalArgumentException("Argument \"launcher\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"launcher\" is missing and does not have an android:defaultValue")
            }
            return PromoCodeDetailFragmentArgs(__launcher)
        }
    }
}
