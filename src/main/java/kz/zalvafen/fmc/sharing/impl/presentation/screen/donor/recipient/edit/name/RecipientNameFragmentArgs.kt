/*
 * Holds the single launcher navigation argument for the recipient name screen and converts it to
 * and from a Bundle or a SavedStateHandle under the key "launcher". When writing, it checks at
 * runtime whether the launcher class is Parcelable or Serializable and stores the value that way.
 * When reading, it requires the key, casts the stored value back to the launcher type and rejects
 * null. Each pair uses the same key, so the output of toBundle can be read by fromBundle and the
 * output of toSavedStateHandle by fromSavedStateHandle.
 */
package kz.zalvafen.fmc.sharing.impl.presentation.screen.donor.recipient.edit.name

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import java.io.Serializable

public data class RecipientNameFragmentArgs(
  public val launcher: RecipientNameLauncher,
) : NavArgs {
  public fun toBundle(): Bundle {
    val result = Bundle()
    // RecipientNameLauncher implements Parcelable, so this branch runs; the Serializable branch
    // and the throw run only if that class stops being Parcelable.
    if (Parcelable::class.java.isAssignableFrom(RecipientNameLauncher::class.java)) {
      result.putParcelable("launcher", this.launcher as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(RecipientNameLauncher::class.java)) {
      result.putSerializable("launcher", this.launcher as Serializable)
    } else {
      throw UnsupportedOperationException(RecipientNameLauncher::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    return result
  }

  public fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    // Uses the same type checks as toBundle, so both forms store the launcher the same way.
    if (Parcelable::class.java.isAssignableFrom(RecipientNameLauncher::class.java)) {
      result.set("launcher", this.launcher as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(RecipientNameLauncher::class.java)) {
      result.set("launcher", this.launcher as Serializable)
    } else {
      throw UnsupportedOperationException(RecipientNameLauncher::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    return result
  }

  public companion object {
    @JvmStatic
    public fun fromBundle(bundle: Bundle): RecipientNameFragmentArgs {
      // The class loader is set before any read so the Parcelable launcher can be unmarshalled
      // from this bundle.
      bundle.setClassLoader(RecipientNameFragmentArgs::class.java.classLoader)
      // The argument has no default value, so a missing key fails at once instead of leaving
      // launcher unset.
      if (!bundle.containsKey("launcher")) {
        throw IllegalArgumentException("Required argument \"launcher\" is missing and does not have an android:defaultValue")
      }
      val launcher : RecipientNameLauncher?
      if (Parcelable::class.java.isAssignableFrom(RecipientNameLauncher::class.java) ||
          Serializable::class.java.isAssignableFrom(RecipientNameLauncher::class.java)) {
        launcher = bundle.get("launcher") as RecipientNameLauncher?
      } else {
        throw UnsupportedOperationException(RecipientNameLauncher::class.java.name +
            " must implement Parcelable or Serializable or must be an Enum.")
      }
      // A key that is present but holds null is rejected apart from a missing key, so the non-null
      // constructor parameter always gets a value.
      if (launcher == null) {
        throw IllegalArgumentException("Argument \"launcher\" is marked as non-null but was passed a null value.")
      }
      return RecipientNameFragmentArgs(launcher)
    }

    @JvmStatic
    public fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): RecipientNameFragmentArgs {
      val launcher : RecipientNameLauncher?
      if (savedStateHandle.contains("launcher")) {
        if (Parcelable::class.java.isAssignableFrom(RecipientNameLauncher::class.java) ||
            Serializable::class.java.isAssignableFrom(RecipientNameLauncher::class.java)) {
          launcher = savedStateHandle.get<RecipientNameLauncher?>("launcher")
        } else {
          throw UnsupportedOperationException(RecipientNameLauncher::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (launcher == null) {
          throw IllegalArgumentException("Argument \"launcher\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"launcher\" is missing and does not have an android:defaultValue")
      }
      return RecipientNameFragmentArgs(launcher)
    }
  }
}
