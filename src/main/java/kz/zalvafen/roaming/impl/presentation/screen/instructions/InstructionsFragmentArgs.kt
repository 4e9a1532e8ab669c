/*
 * Carries the single required InstructionsLauncher argument for the instructions screen to and
 * from a Bundle or a SavedStateHandle. toBundle and toSavedStateHandle write it under the key
 * "launcher", and fromBundle and fromSavedStateHandle read that same key, so all four must agree
 * on the key string. Each method checks at run time whether InstructionsLauncher is Parcelable or
 * Serializable to choose how to store it. The readers throw IllegalArgumentException when the key
 * is absent or maps to null, so any instance they return has a non-null launcher.
 */
package kz.zalvafen.roaming.impl.presentation.screen.instructions

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import java.io.Serializable

public data class InstructionsFragmentArgs(
  public val launcher: InstructionsLauncher
) : NavArgs {
  public fun toBundle(): Bundle {
    val result = Bundle()
    // InstructionsLauncher is declared Parcelable, so this branch is taken and the Serializable
    // check is reached only if that declaration changes.
    if (Parcelable::class.java.isAssignableFrom(InstructionsLauncher::class.java)) {
      result.putParcelable("launcher", this.launcher as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(InstructionsLauncher::class.java)) {
      result.putSerializable("launcher", this.launcher as Serializable)
    } else {
      throw UnsupportedOperationException(InstructionsLauncher::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    return result
  }

  public fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    if (Parcelable::class.java.isAssignableFrom(InstructionsLauncher::class.java)) {
      // Uses the same order of checks as toBundle, so a launcher stored here reads back through
      // fromSavedStateHandle under the same key and type.
      result.set("launcher", this.launcher as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(InstructionsLauncher::class.java)) {
      result.set("launcher", this.launcher as Serializable)
    } else {
      throw UnsupportedOperationException(InstructionsLauncher::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    return result
  }

  public companion object {
    @JvmStatic
    public fun fromBundle(bundle: Bundle): InstructionsFragmentArgs {
      // Set before reading so the Parcelable launcher is recreated with this app's class loader
      // instead of the Bundle's default one.
      bundle.setClassLoader(InstructionsFragmentArgs::class.java.classLoader)
      val __launcher : InstructionsLauncher?
      if (bundle.containsKey("launcher")) {
        if (Parcelable::class.java.isAssignableFrom(InstructionsLauncher::class.java) ||
            Serializable::class.java.isAssignableFrom(InstructionsLauncher::class.java)) {
          __launcher = bundle.get("launcher") as InstructionsLauncher?
        } else {
          throw UnsupportedOperationException(InstructionsLauncher::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // A present key can still map to null, for example when a caller stored a null value;
        // rejecting it here keeps the constructor from receiving null.
        if (__launcher == null) {
          throw IllegalArgumentException("Argument \"launcher\" is marked as non-null but was passed a null value.")
        }
      } else {
        // The launcher has no default value, so a missing key is an error instead of a fallback.
        throw IllegalArgumentException("Required argument \"launcher\" is missing and does not have an android:defaultValue")
      }
      return InstructionsFragmentArgs(__launcher)
    }

    @JvmStatic
    public fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): InstructionsFragmentArgs {
      val __launcher : InstructionsLauncher?
      if (savedStateHandle.contains("launcher")) {
        if (Parcelable::class.java.isAssignableFrom(InstructionsLauncher::class.java) ||
            Serializable::class.java.isAssignableFrom(InstructionsLauncher::class.java)) {
          __launcher = savedStateHandle.get<InstructionsLauncher?>("launcher")
        } else {
          throw UnsupportedOperationException(InstructionsLauncher::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // Mirrors fromBundle: the key exists but holds null, which the non-null launcher field
        // cannot take.
        if (__launcher == null) {
          throw IllegalArgumentException("Argument \"launcher\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"launcher\" is missing and does not have an android:defaultValue")
      }
      return InstructionsFragmentArgs(__launcher)
    }
  }
}
