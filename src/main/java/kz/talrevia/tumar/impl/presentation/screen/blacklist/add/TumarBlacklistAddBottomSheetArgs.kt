/*
 * Moves one required navigation argument, a TumarBlacklistDomainAddLauncher kept under the key
 * "launcher", between a Bundle or SavedStateHandle and this typed holder. The two companion
 * readers check, in order, that the key is present, that the launcher type is Parcelable or
 * Serializable, and that the stored value is non-null, and throw on the first failure. The two
 * writers store the launcher as Parcelable if its type allows, otherwise as Serializable, and
 * throw if it is neither.
 */
package kz.talrevia.tumar.impl.presentation.screen.blacklist.add

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import java.io.Serializable
import kotlin.jvm.JvmStatic
import kz.talrevia.tumar.api.presentation.navigation.TumarBlacklistDomainAddLauncher

data class TumarBlacklistAddBottomSheetArgs(val launcher: TumarBlacklistDomainAddLauncher) : NavArgs {
  companion object {
    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): TumarBlacklistAddBottomSheetArgs {
      // A missing key fails here, while a key that is present but holds null fails at the null
      // check below.
      if (!savedStateHandle.contains("launcher")) {
        throw IllegalArgumentException("Required argument \"launcher\" is missing and does not have an android:defaultValue")
      }
      // This tests the declared class, not the stored value, so it gives the same answer on every
      // call; a Kotlin enum passes because enums implement Serializable.
      if (!Parcelable::class.java.isAssignableFrom(TumarBlacklistDomainAddLauncher::class.java) &&
        !Serializable::class.java.isAssignableFrom(TumarBlacklistDomainAddLauncher::class.java)
      ) {
        throw UnsupportedOperationException(TumarBlacklistDomainAddLauncher::class.java.name +
            " must implement Parcelable or Serializable or must be an Enum.")
      }
      @Suppress("UNCHECKED_CAST")
      val launcher = savedStateHandle.get<TumarBlacklistDomainAddLauncher>("launcher")
      if (launcher == null) {
        throw IllegalArgumentException("Argument \"launcher\" is marked as non-null but was passed a null value")
      }
      return TumarBlacklistAddBottomSheetArgs(launcher)
    }

    @JvmStatic
    fun fromBundle(bundle: Bundle): TumarBlacklistAddBottomSheetArgs {
      // The loader is set before any read so the Bundle can rebuild the launcher's own class when
      // it unparcels it.
      bundle.classLoader = TumarBlacklistAddBottomSheetArgs::class.java.classLoader
      if (!bundle.containsKey("launcher")) {
        throw IllegalArgumentException("Required argument \"launcher\" is missing and does not have an android:defaultValue")
      }
      if (!Parcelable::class.java.isAssignableFrom(TumarBlacklistDomainAddLauncher::class.java) &&
        !Serializable::class.java.isAssignableFrom(TumarBlacklistDomainAddLauncher::class.java)
      ) {
        throw UnsupportedOperationException(TumarBlacklistDomainAddLauncher::class.java.name +
            " must implement Parcelable or Serializable or must be an Enum.")
      }
      // A stored value of some other type fails this cast with ClassCastException, not the
      // IllegalArgumentException below.
      val launcher = bundle.get("launcher") as TumarBlacklistDomainAddLauncher?
      if (launcher == null) {
        throw IllegalArgumentException("Argument \"launcher\" is marked as non-null but was passed a null value.")
      }
      return TumarBlacklistAddBottomSheetArgs(launcher)
    }
  }

  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    // Parcelable is tested first, so a type that implements both interfaces is stored as
    // Parcelable.
    if (Parcelable::class.java.isAssignableFrom(TumarBlacklistDomainAddLauncher::class.java)) {
      @Suppress("UNCHECKED_CAST")
      result.set("launcher", this.launcher as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(TumarBlacklistDomainAddLauncher::class.java)) {
      @Suppress("UNCHECKED_CAST")
      result.set("launcher", this.launcher as Serializable)
    } else {
      throw UnsupportedOperationException(TumarBlacklistDomainAddLauncher::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    return result
  }

  fun toBundle(): Bundle {
    val result = Bundle()
    // Same order as toSavedStateHandle, so both writers store a given type in the same form.
    if (Parcelable::class.java.isAssignableFrom(TumarBlacklistDomainAddLauncher::class.java)) {
      result.putParcelable("launcher", this.launcher as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(TumarBlacklistDomainAddLauncher::class.java)) {
      result.putSerializable("launcher", this.launcher as Serializable)
    } else {
      throw UnsupportedOperationException(TumarBlacklistDomainAddLauncher::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    return result
  }
}
