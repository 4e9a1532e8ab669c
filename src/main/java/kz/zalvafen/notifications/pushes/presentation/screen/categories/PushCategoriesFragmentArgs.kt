/*
 * Carries the optional launcher argument of the push categories screen and moves it into and out
 * of a Bundle or a SavedStateHandle under the key "launcher". The writers choose Parcelable or
 * Serializable storage by checking the launcher class at run time. The readers give back a null
 * launcher when the key is absent, so a value written by toBundle reads back through fromBundle.
 */
package kz.zalvafen.notifications.pushes.presentation.screen.categories

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import java.io.Serializable

data class PushCategoriesFragmentArgs(
  val launcher: PushCategoriesLauncher? = null
) : NavArgs {
  @Suppress("DEPRECATION", "UNCHECKED_CAST")
  fun toBundle(): Bundle {
    val result = Bundle()
      // Parcelable is tested first, so a class that implements both interfaces is stored as
      // Parcelable. If the class implements neither, nothing is written, and fromBundle then reads
      // the empty bundle as a null launcher.
      if (Parcelable::class.java.isAssignableFrom(PushCategoriesLauncher::class.java)) {
        result.putParcelable("launcher", this.launcher as Parcelable?)
      } else if (Serializable::class.java.isAssignableFrom(PushCategoriesLauncher::class.java)) {
        result.putSerializable("launcher", this.launcher as Serializable?)
      }
    return result
  }

  @Suppress("DEPRECATION", "UNCHECKED_CAST")
  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
      // Uses the same ordering as toBundle, so both containers hold the launcher in the same form.
      if (Parcelable::class.java.isAssignableFrom(PushCategoriesLauncher::class.java)) {
        result.set("launcher", this.launcher as Parcelable?)
      } else if (Serializable::class.java.isAssignableFrom(PushCategoriesLauncher::class.java)) {
        result.set("launcher", this.launcher as Serializable?)
      }
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): PushCategoriesFragmentArgs {
      // Set before reading so the launcher class can be unmarshalled with this module's class
      // loader.
      bundle.classLoader = PushCategoriesFragmentArgs::class.java.classLoader
      val __launcher : PushCategoriesLauncher?
      if (bundle.containsKey("launcher")) {
        // Repeats the writers' class check. If the class is neither kind, a present key throws
        // even when its stored value is null.
        if (Parcelable::class.java.isAssignableFrom(PushCategoriesLauncher::class.java) ||
            Serializable::class.java.isAssignableFrom(PushCategoriesLauncher::class.java)) {
          // The nullable cast means a key holding null gives a null launcher, the same result as a
          // missing key.
          __launcher = bundle.get("launcher") as PushCategoriesLauncher?
        } else {
          throw UnsupportedOperationException(PushCategoriesLauncher::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        __launcher = null
      }
      return PushCategoriesFragmentArgs(__launcher)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): PushCategoriesFragmentArgs {
      val __launcher : PushCategoriesLauncher?
      if (savedStateHandle.contains("launcher")) {
        if (Parcelable::class.java.isAssignableFrom(PushCategoriesLauncher::class.java) ||
            Serializable::class.java.isAssignableFrom(PushCategoriesLauncher::class.java)) {
          // A key holding null also yields a null launcher here, just as a missing key does.
          __launcher = savedStateHandle.get<PushCategoriesLauncher?>("launcher")
        } else {
          throw UnsupportedOperationException(PushCategoriesLauncher::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        __launcher = null
      }
      return PushCategoriesFragmentArgs(__launcher)
    }
  }
}
