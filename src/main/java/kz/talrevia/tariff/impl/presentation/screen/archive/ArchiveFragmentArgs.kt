/*
 * Carries the archive screen's one required argument, an ArchiveLauncher, to and from a Bundle and
 * a SavedStateHandle under the key "launcher". Each direction checks at run time whether
 * ArchiveLauncher is Parcelable or Serializable and stores or reads it by that route. When it is
 * neither, UnsupportedOperationException is thrown. Reading throws IllegalArgumentException when
 * the key is absent or holds null, so a built instance always has a non-null launcher.
 */
package kz.talrevia.tariff.impl.presentation.screen.archive

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import java.io.Serializable
import kotlin.jvm.JvmStatic
import kz.talrevia.tariff.api.presentation.screen.archive.ArchiveLauncher

data class ArchiveFragmentArgs(
  val launcher: ArchiveLauncher
) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    // Parcelable is tested first, so a type that implements both interfaces is written with
    // putParcelable.
    if (Parcelable::class.java.isAssignableFrom(ArchiveLauncher::class.java)) {
      result.putParcelable("launcher", this.launcher as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(ArchiveLauncher::class.java)) {
      result.putSerializable("launcher", this.launcher as Serializable)
    } else {
      throw UnsupportedOperationException(ArchiveLauncher::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    return result
  }

  /**
   * Applies the same type checks as toBundle, but stores the launcher as an object in the handle.
   */
  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    if (Parcelable::class.java.isAssignableFrom(ArchiveLauncher::class.java)) {
      result.set("launcher", this.launcher as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(ArchiveLauncher::class.java)) {
      result.set("launcher", this.launcher as Serializable)
    } else {
      throw UnsupportedOperationException(ArchiveLauncher::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): ArchiveFragmentArgs {
      // The class loader is set so the launcher's class can be resolved when the bundle's contents
      // are unparcelled.
      bundle.setClassLoader(ArchiveFragmentArgs::class.java.classLoader)
      val __launcher : ArchiveLauncher?
      if (bundle.containsKey("launcher")) {
        if (Parcelable::class.java.isAssignableFrom(ArchiveLauncher::class.java) ||
            Serializable::class.java.isAssignableFrom(ArchiveLauncher::class.java)) {
          // The stored value is untyped, so a key holding some other type makes this cast throw
          // ClassCastException.
          __launcher = bundle.get("launcher") as ArchiveLauncher?
        } else {
          throw UnsupportedOperationException(ArchiveLauncher::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // A key that is present but maps to null is rejected just like a missing key, with a
        // different message.
        if (__launcher == null) {
          throw IllegalArgumentException("Argument \"launcher\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"launcher\" is missing and does not have an android:defaultValue")
      }
      return ArchiveFragmentArgs(__launcher)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): ArchiveFragmentArgs {
      val __launcher : ArchiveLauncher?
      if (savedStateHandle.contains("launcher")) {
        if (Parcelable::class.java.isAssignableFrom(ArchiveLauncher::class.java) ||
            Serializable::class.java.isAssignableFrom(ArchiveLauncher::class.java)) {
          // Performs the same checks as fromBundle, except that no class loader is set before the
          // handle is read.
          __launcher = savedStateHandle.get("launcher") as ArchiveLauncher?
        } else {
          throw UnsupportedOperationException(ArchiveLauncher::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (__launcher == null) {
          throw IllegalArgumentException("Argument \"launcher\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"launcher\" is missing and does not have an android:defaultValue")
      }
      return ArchiveFragmentArgs(__launcher)
    }
  }
}
