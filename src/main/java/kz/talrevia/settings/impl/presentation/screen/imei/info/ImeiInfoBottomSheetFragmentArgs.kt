/*
 * Carries one ImeiInfoBottomSheetLauncher between navigation storage and a typed args object,
 * always under the key "launcher". toBundle and toSavedStateHandle write it into a new Bundle or
 * SavedStateHandle. fromBundle and fromSavedStateHandle read it back and throw
 * IllegalArgumentException when the key is absent or holds null. Each path first checks by
 * reflection whether the launcher type is Parcelable or Serializable, and throws
 * UnsupportedOperationException if it is neither. Because the launcher implements Parcelable, the
 * Parcelable branch is the one that runs.
 */
package kz.talrevia.settings.impl.presentation.screen.imei.info

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import java.io.Serializable

data class ImeiInfoBottomSheetFragmentArgs(
    val launcher: ImeiInfoBottomSheetLauncher,
) : NavArgs {
    /**
     * Parcelable is tested before Serializable, so a type implementing both is stored with
     * putParcelable; for this launcher the Serializable and else branches are never reached.
     */
    fun toBundle(): Bundle = Bundle().apply {
        when {
            Parcelable::class.java.isAssignableFrom(ImeiInfoBottomSheetLauncher::class.java) -> {
                putParcelable("launcher", launcher)
            }

            Serializable::class.java.isAssignableFrom(ImeiInfoBottomSheetLauncher::class.java) -> {
                putSerializable("launcher", launcher as Serializable)
            }

            else -> throw UnsupportedOperationException(
                ImeiInfoBottomSheetLauncher::class.java.name + " must implement " +
                        "Parcelable or Serializable or must be an Enum.",
            )
        }
    }

    /**
     * Stores the launcher object itself under the same key that toBundle uses, so
     * fromSavedStateHandle can read it back.
     */
    fun toSavedStateHandle(): SavedStateHandle = SavedStateHandle().apply {
        when {
            Parcelable::class.java.isAssignableFrom(ImeiInfoBottomSheetLauncher::class.java) -> {
                set("launcher", launcher)
            }

            Serializable::class.java.isAssignableFrom(ImeiInfoBottomSheetLauncher::class.java) -> {
                set("launcher", launcher as Serializable)
            }

            else -> throw UnsupportedOperationException(
                ImeiInfoBottomSheetLauncher::class.java.name + " must implement " +
                        "Parcelable or Serializable or must be an Enum.",
            )
        }
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ImeiInfoBottomSheetFragmentArgs {
            // Sets the bundle's class loader to this class's loader before reading, so the
            // Parcelable launcher can be rebuilt through its CREATOR.
            bundle.classLoader = ImeiInfoBottomSheetFragmentArgs::class.java.classLoader
            val __launcher: ImeiInfoBottomSheetLauncher?
            if (bundle.containsKey("launcher")) {
                if (Parcelable::class.java.isAssignableFrom(ImeiInfoBottomSheetLauncher::class.java) || Serializable::class.java.isAssignableFrom(
                        ImeiInfoBottomSheetLauncher::class.java,
                    )
                ) {
                    // bundle.get returns an untyped value; casting to the nullable type lets a
                    // stored null reach the explicit check below instead of failing in the cast.
                    __launcher = bundle.get("launcher") as ImeiInfoBottomSheetLauncher?
                    if (__launcher == null) {
                        throw IllegalArgumentException("Argument \"launcher\" is marked as non-null but was passed a null value.")
                    }
                } else {
                    throw UnsupportedOperationException(
                        ImeiInfoBottomSheetLauncher::class.java.name + " must implement " +
                                "Parcelable or Serializable or must be an Enum.",
                    )
                }
            } else {
                // There is no fallback value, so a bundle without the key cannot produce args.
                throw IllegalArgumentException("Required argument \"launcher\" is missing and does not have an android:defaultValue")
            }
            return ImeiInfoBottomSheetFragmentArgs(__launcher)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): ImeiInfoBottomSheetFragmentArgs {
            val __launcher: ImeiInfoBottomSheetLauncher?
            if (savedStateHandle.contains("launcher")) {
                if (Parcelable::class.java.isAssignableFrom(ImeiInfoBottomSheetLauncher::class.java) || Serializable::class.java.isAssignableFrom(
                        ImeiInfoBottomSheetLauncher::class.java,
                    )
                ) {
                    // Reads with the declared nullable type, so a stored null falls through to the
                    // check below.
                    __launcher = savedStateHandle["launcher"]
                    if (__launcher == null) {
                        throw IllegalArgumentException("Argument \"launcher\" is marked as non-null but was passed a null value")
                    }
                } else {
                    throw UnsupportedOperationException(
                        ImeiInfoBottomSheetLauncher::class.java.name + " must implement " +
                                "Parcelable or Serializable or must be an Enum.",
                    )
                }
            } else {
                throw IllegalArgumentException("Required argument \"launcher\" is missing and does not have an android:defaultValue")
            }
            // Every other path has thrown by here, so __launcher is non-null when the args are
            // built.
            return ImeiInfoBottomSheetFragmentArgs(__launcher)
        }
    }
}
