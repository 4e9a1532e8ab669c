/*
 * Holds the one required StoriesLauncher argument of the stories fragment and moves it to and from
 * a Bundle or a SavedStateHandle under the key "launcher". When writing, the code picks Parcelable
 * or Serializable storage by checking at runtime which interface the StoriesLauncher class
 * implements, trying Parcelable first. When reading, the key must be present and its value
 * non-null, or IllegalArgumentException is thrown. Every path throws UnsupportedOperationException
 * when the class implements neither interface.
 */
package kz.zalvafen.communications.stories.impl.presentation.screen.stories

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import java.io.Serializable
import kz.zalvafen.communications.stories.api.presentation.screen.stories.StoriesLauncher

public data class StoriesFragmentArgs(
  public val launcher: StoriesLauncher,
) : NavArgs {
  public fun toBundle(): Bundle {
    val result = Bundle()
    // The check is on the declared StoriesLauncher class, not on the instance, so the same branch
    // is taken for every launcher value.
    if (Parcelable::class.java.isAssignableFrom(StoriesLauncher::class.java)) {
      result.putParcelable("launcher", this.launcher as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(StoriesLauncher::class.java)) {
      result.putSerializable("launcher", this.launcher as Serializable)
    } else {
      throw UnsupportedOperationException(StoriesLauncher::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    return result
  }

  public fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    if (Parcelable::class.java.isAssignableFrom(StoriesLauncher::class.java)) {
      result.set("launcher", this.launcher as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(StoriesLauncher::class.java)) {
      result.set("launcher", this.launcher as Serializable)
    } else {
      throw UnsupportedOperationException(StoriesLauncher::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    return result
  }

  public companion object {
    @JvmStatic
    public fun fromBundle(bundle: Bundle): StoriesFragmentArgs {
      // Set before reading so that the launcher's class can be resolved when the bundle is
      // unparcelled.
      bundle.setClassLoader(StoriesFragmentArgs::class.java.classLoader)
      val __launcher : StoriesLauncher?
      if (bundle.containsKey("launcher")) {
        if (Parcelable::class.java.isAssignableFrom(StoriesLauncher::class.java) ||
            Serializable::class.java.isAssignableFrom(StoriesLauncher::class.java)) {
          // An entry of some other type fails this cast with ClassCastException rather than with
          // the argument errors below.
          __launcher = bundle.get("launcher") as StoriesLauncher?
        } else {
          throw UnsupportedOperationException(StoriesLauncher::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // A key that exists but holds null is rejected separately from a missing key.
        if (__launcher == null) {
          throw IllegalArgumentException("Argument \"launcher\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"launcher\" is missing and does not have an android:defaultValue")
      }
      return StoriesFragmentArgs(__launcher)
    }

    @JvmStatic
    public fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): StoriesFragmentArgs {
      val __launcher : StoriesLauncher?
      if (savedStateHandle.contains("launcher")) {
        if (Parcelable::class.java.isAssignableFrom(StoriesLauncher::class.java) ||
            Serializable::class.java.isAssignableFrom(StoriesLauncher::class.java)) {
          // This is a typed get; as in fromBundle, a stored null passes here and is rejected just
          // after.
          __launcher = savedStateHandle.get<StoriesLauncher?>("launcher")
        } else {
          throw UnsupportedOperationException(StoriesLauncher::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (__launcher == null) {
          throw IllegalArgumentException("Argument \"launcher\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"launcher\" is missing and does not have an android:defaultValue")
      }
      return StoriesFragmentArgs(__launcher)
    }
  }
}
