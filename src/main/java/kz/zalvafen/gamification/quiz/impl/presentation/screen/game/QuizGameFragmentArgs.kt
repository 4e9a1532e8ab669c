/*
 * Carries the one required argument of the quiz game screen, a QuizGameLauncher, and converts it
 * to and from a Bundle or a SavedStateHandle under the key "launcher". Each method checks the
 * launcher class at runtime: Parcelable first, then Serializable, and otherwise it throws
 * UnsupportedOperationException. QuizGameLauncher is Parcelable, so the Parcelable branch is the
 * one taken. Reading fails with IllegalArgumentException when the key is absent or holds null, so
 * any writer must store a non-null launcher under exactly this key.
 */
package kz.zalvafen.gamification.quiz.impl.presentation.screen.game

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import java.io.Serializable

public data class QuizGameFragmentArgs(
  public val launcher: QuizGameLauncher,
) : NavArgs {
  /**
   * Writes the launcher under "launcher", the same key that fromBundle reads back; renaming the
   * key on one side only would break the round trip.
   */
  public fun toBundle(): Bundle {
    val result = Bundle()
    if (Parcelable::class.java.isAssignableFrom(QuizGameLauncher::class.java)) {
      result.putParcelable("launcher", this.launcher as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(QuizGameLauncher::class.java)) {
      result.putSerializable("launcher", this.launcher as Serializable)
    } else {
      throw UnsupportedOperationException(QuizGameLauncher::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    return result
  }

  /**
   * Does the same as toBundle, but for a SavedStateHandle, so the reading must go through
   * fromSavedStateHandle.
   */
  public fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    if (Parcelable::class.java.isAssignableFrom(QuizGameLauncher::class.java)) {
      result.set("launcher", this.launcher as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(QuizGameLauncher::class.java)) {
      result.set("launcher", this.launcher as Serializable)
    } else {
      throw UnsupportedOperationException(QuizGameLauncher::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    return result
  }

  public companion object {
    @JvmStatic
    public fun fromBundle(bundle: Bundle): QuizGameFragmentArgs {
      // The class loader lets the bundle unmarshal the Parcelable QuizGameLauncher defined in this
      // module; without it, reading the parcel can fail because the class cannot be found.
      bundle.setClassLoader(QuizGameFragmentArgs::class.java.classLoader)
      val __launcher : QuizGameLauncher?
      if (bundle.containsKey("launcher")) {
        // This check fails only for a launcher type that is neither Parcelable nor Serializable;
        // with the current QuizGameLauncher it always passes.
        if (Parcelable::class.java.isAssignableFrom(QuizGameLauncher::class.java) ||
            Serializable::class.java.isAssignableFrom(QuizGameLauncher::class.java)) {
          // Bundle.get is untyped, so a value of another type stored under "launcher" makes this
          // cast throw ClassCastException instead of IllegalArgumentException.
          __launcher = bundle.get("launcher") as QuizGameLauncher?
          if (__launcher == null) {
            throw IllegalArgumentException("Argument \"launcher\" is marked as non-null but was passed a null value.")
          }
        } else {
          throw UnsupportedOperationException(QuizGameLauncher::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"launcher\" is missing and does not have an android:defaultValue")
      }
      // The null check above smart-casts __launcher to non-null, which matches the non-null
      // constructor parameter.
      return QuizGameFragmentArgs(__launcher)
    }

    @JvmStatic
    public fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): QuizGameFragmentArgs {
      val __launcher : QuizGameLauncher?
      if (savedStateHandle.contains("launcher")) {
        if (Parcelable::class.java.isAssignableFrom(QuizGameLauncher::class.java) ||
            Serializable::class.java.isAssignableFrom(QuizGameLauncher::class.java)) {
          __launcher = savedStateHandle.get<QuizGameLauncher?>("launcher")
          if (__launcher == null) {
            throw IllegalArgumentException("Argument \"launcher\" is marked as non-null but was passed a null value")
          }
        } else {
          throw UnsupportedOperationException(QuizGameLauncher::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"launcher\" is missing and does not have an android:defaultValue")
      }
      return QuizGameFragmentArgs(__launcher)
    }
  }
}
