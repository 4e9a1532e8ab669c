/*
 * Holds the explorer screen's single required navigation argument, `launcher`, and converts it to
 * and from a Bundle or a SavedStateHandle. Each direction checks at runtime whether
 * HighlightsLauncher is Parcelable or Serializable and uses the key "launcher". If the type is
 * neither, it throws UnsupportedOperationException. The two readers throw IllegalArgumentException
 * when the key is absent or holds null. Pair toBundle with fromBundle and toSavedStateHandle with
 * fromSavedStateHandle so the key and value type stay consistent.
 */
package kz.talrevia.highlights.impl.presentation.screen.explorer

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import java.io.Serializable
import kz.talrevia.highlights.api.presentation.screen.explorer.HighlightsLauncher

public data class HighlightsExplorerFragmentArgs(
    public val launcher: HighlightsLauncher,
) : NavArgs {
    @Suppress("CAST_NEVER_SUCCEEDS")
    public fun toBundle() = Bundle()
        .apply {
            when {
                // Parcelable is tested first, so a launcher type that implements both interfaces
                // is always stored with putParcelable.
                Parcelable::class.java.isAssignableFrom(HighlightsLauncher::class.java) -> putParcelable("launcher", this@HighlightsExplorerFragmentArgs.launcher as Parcelable)
                Serializable::class.java.isAssignableFrom(HighlightsLauncher::class.java) -> putSerializable("launcher", this@HighlightsExplorerFragmentArgs.launcher as Serializable)
                else -> throw UnsupportedOperationException(HighlightsLauncher::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
            }
        }

    @Suppress("CAST_NEVER_SUCCEEDS")
    public fun toSavedStateHandle(): SavedStateHandle = SavedStateHandle().apply {
        when {
            // The SavedStateHandle writer uses the same order as toBundle, so both stores hold the
            // same kind of value for a given launcher type.
            Parcelable::class.java.isAssignableFrom(HighlightsLauncher::class.java) -> this["launcher"] = this@HighlightsExplorerFragmentArgs.launcher as Parcelable
            Serializable::class.java.isAssignableFrom(HighlightsLauncher::class.java) -> this["launcher"] = this@HighlightsExplorerFragmentArgs.launcher as Serializable
            else -> throw UnsupportedOperationException(HighlightsLauncher::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
        }
    }

    public companion object {
        @JvmStatic
        public fun fromBundle(bundle: Bundle): HighlightsExplorerFragmentArgs {
            // The argument class's own loader is set before reading, so an unparcelled launcher
            // can be resolved to its concrete class.
            bundle.classLoader = HighlightsExplorerFragmentArgs::class.java.classLoader
            // A missing key is rejected before any type check, so an empty bundle fails with
            // IllegalArgumentException even when the launcher type is supported.
            if (!bundle.containsKey("launcher")) {
                throw IllegalArgumentException("Required argument \"launcher\" is missing and does not have an android:defaultValue")
            }

            // This checks the declared class, not the stored value; if the class passes, the
            // stored object is then cast to HighlightsLauncher.
            if (Parcelable::class.java.isAssignableFrom(HighlightsLauncher::class.java) || Serializable::class.java.isAssignableFrom(HighlightsLauncher::class.java)) {
                val launcher = bundle.get("launcher")
                if (launcher == null) {
                    throw IllegalArgumentException("Argument \"launcher\" is marked as non-null but was passed a null value.")
                } else {
                    // If the key holds an object of some other type, this cast fails with
                    // ClassCastException.
                    return HighlightsExplorerFragmentArgs(launcher = launcher as HighlightsLauncher)
                }
            }

            throw UnsupportedOperationException(HighlightsLauncher::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
        }

        @JvmStatic
        public fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): HighlightsExplorerFragmentArgs {
            // contains() separates an absent key from a key whose stored value is null, and each
            // case gets its own message.
            if (!savedStateHandle.contains("launcher")) {
                throw IllegalArgumentException("Required argument \"launcher\" is missing and does not have an android:defaultValue")
            }

            if (Parcelable::class.java.isAssignableFrom(HighlightsLauncher::class.java) || Serializable::class.java.isAssignableFrom(HighlightsLauncher::class.java)) {
                val launcher = savedStateHandle.get<HighlightsLauncher>("launcher")
                if (launcher == null) {
                    throw IllegalArgumentException("Argument \"launcher\" is marked as non-null but was passed a null value")
                } else {
                    return HighlightsExplorerFragmentArgs(launcher = launcher)
                }
            }

            throw UnsupportedOperationException(HighlightsLauncher::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
        }
    }
}
