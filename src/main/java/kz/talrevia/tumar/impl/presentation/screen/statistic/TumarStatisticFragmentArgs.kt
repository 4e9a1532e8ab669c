/*
 * Holds the one required launcher argument for the statistic screen and moves it into and out of a
 * Bundle or a SavedStateHandle under the key "launcher". Each method picks its path from the
 * launcher's declared class, testing Parcelable before Serializable, so every call for this type
 * takes the same branch; any other type gets UnsupportedOperationException. The readers throw
 * IllegalArgumentException for both a missing key and a stored null, so launcher is never null
 * afterwards. toBundle pairs with fromBundle, and toSavedStateHandle pairs with
 * fromSavedStateHandle.
 */
package kz.talrevia.tumar.impl.presentation.screen.statistic

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import java.io.Serializable
import kz.talrevia.tumar.api.presentation.navigation.TumarStatisticBannerLauncher

data class TumarStatisticFragmentArgs(
    val launcher: TumarStatisticBannerLauncher
): NavArgs {
    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toBundle(): Bundle {
        val bundle = Bundle()
        // The test looks at the class, not the instance. A Parcelable launcher type takes this
        // branch for every value, and an enum type falls through to the Serializable branch
        // because java.lang.Enum implements Serializable.
        if (Parcelable::class.java.isAssignableFrom(TumarStatisticBannerLauncher::class.java)) {
            bundle.putParcelable("launcher", this.launcher as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(TumarStatisticBannerLauncher::class.java)) {
            bundle.putSerializable("launcher", this.launcher as Serializable)
        } else {
            throw UnsupportedOperationException(
                TumarStatisticBannerLauncher::class.java.getName() +
                        " must implement Parcelable or Serializable or must be an Enum."
            )
        }
        return bundle
    }

    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toSavedStateHandle(): SavedStateHandle {
        val savedStateHandle = SavedStateHandle()
        if (Parcelable::class.java.isAssignableFrom(TumarStatisticBannerLauncher::class.java)) {
            savedStateHandle.set("launcher", this.launcher as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(TumarStatisticBannerLauncher::class.java)) {
            savedStateHandle.set("launcher", this.launcher as Serializable)
        } else {
            throw UnsupportedOperationException(
                TumarStatisticBannerLauncher::class.java.getName() +
                        " must implement Parcelable or Serializable or must be an Enum."
            )
        }
        return savedStateHandle
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): TumarStatisticFragmentArgs {
            // The bundle gets this class's loader before any read, so the stored launcher's class
            // is resolved through it when the value is unpacked.
            bundle.classLoader = TumarStatisticFragmentArgs::class.java.classLoader
            val hasLauncher = bundle.containsKey("launcher")
            if (hasLauncher) {
                if (Parcelable::class.java.isAssignableFrom(TumarStatisticBannerLauncher::class.java) ||
                    Serializable::class.java.isAssignableFrom(TumarStatisticBannerLauncher::class.java)
                ) {
                    // bundle.get returns the value in whichever form it was stored. The nullable
                    // cast lets a stored null pass through to the explicit check below instead of
                    // failing at the cast.
                    val launcher =
                        bundle.get("launcher") as TumarStatisticBannerLauncher?
                    if (launcher == null) {
                        throw IllegalArgumentException("Argument \"launcher\" is marked as non-null but was passed a null value.")
                    }
                    return TumarStatisticFragmentArgs(launcher)
                } else {
                    throw UnsupportedOperationException(
                        TumarStatisticBannerLauncher::class.java.getName() +
                                " must implement Parcelable or Serializable or must be an Enum."
                    )
                }
            } else {
                // No default exists for launcher, so a missing key ends the read here instead of
                // producing args.
                throw IllegalArgumentException("Required argument \"launcher\" is missing and does not have an android:defaultValue")
            }
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): TumarStatisticFragmentArgs {
            // Unlike fromBundle, this method sets no class loader. contains only tests whether the
            // key exists, so a key stored with a null value passes here and is caught by the null
            // check below.
            val hasLauncher = savedStateHandle.contains("launcher")
            if (hasLauncher) {
                if (Parcelable::class.java.isAssignableFrom(TumarStatisticBannerLauncher::class.java) ||
                    Serializable::class.java.isAssignableFrom(TumarStatisticBannerLauncher::class.java)
                ) {
                    val launcher = savedStateHandle.get<TumarStatisticBannerLauncher?>("launcher")
                    if (launcher == null) {
                        throw IllegalArgumentException("Argument \"launcher\" is marked as non-null but was passed a null value")
                    }
                    return TumarStatisticFragmentArgs(launcher)
                } else {
                    throw UnsupportedOperationException(
                        TumarStatisticBannerLauncher::class.java.getName() +
                                " must implement Parcelable or Serializable or must be an Enum."
                    )
                }
            } else {
                throw IllegalArgumentException("Required argument \"launcher\" is missing and does not have an android:defaultValue")
            }
        }
    }
}
