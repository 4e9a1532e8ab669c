/*
 * Carries the one required launcher argument for the recipient-deleting screen and converts it to
 * and from a Bundle or a SavedStateHandle under the key "launcher". On write, Parcelable storage
 * is used when the launcher type implements Parcelable, then Serializable; otherwise
 * UnsupportedOperationException is thrown. On read, a missing key and a stored null each raise
 * IllegalArgumentException, with different messages.
 */
package kz.zalvafen.fmc.sharing.impl.presentation.screen.donor.recipient.deleting

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import java.io.Serializable
import kz.zalvafen.fmc.sharing.api.presentation.screen.donor.recipient.deleting.RecipientDeletingLauncher

public data class RecipientDeletingFragmentArgs(
  public val launcher: RecipientDeletingLauncher
) : NavArgs {
  @Suppress("CAST_NEVER_SUCCEEDS", "UNCHECKED_CAST")
  public fun toBundle(): Bundle {
    val result = Bundle()
    // The test is on the declared launcher type, not on the runtime object, so every instance
    // takes the same branch. Parcelable is checked first, so a type that implements both
    // interfaces is stored as Parcelable.
    if (Parcelable::class.java.isAssignableFrom(RecipientDeletingLauncher::class.java)) {
      result.putParcelable("launcher", this.launcher as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(RecipientDeletingLauncher::class.java)) {
      result.putSerializable("launcher", this.launcher as Serializable)
    } else {
      throw UnsupportedOperationException(RecipientDeletingLauncher::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    return result
  }

  @Suppress("CAST_NEVER_SUCCEEDS", "UNCHECKED_CAST")
  public fun toSavedStateHandle(): SavedStateHandle {
    // Uses the same key and branch order as toBundle, so fromSavedStateHandle reads back what this
    // writes.
    val result = SavedStateHandle()
    if (Parcelable::class.java.isAssignableFrom(RecipientDeletingLauncher::class.java)) {
      result.set("launcher", this.launcher as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(RecipientDeletingLauncher::class.java)) {
      result.set("launcher", this.launcher as Serializable)
    } else {
      throw UnsupportedOperationException(RecipientDeletingLauncher::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    return result
  }

  public companion object {
    @JvmStatic
    public fun fromBundle(bundle: Bundle): RecipientDeletingFragmentArgs {
      // Sets the class loader so the bundle can resolve the launcher's class when it unpacks the
      // stored value.
      bundle.classLoader = RecipientDeletingFragmentArgs::class.java.classLoader
      val __launcher : RecipientDeletingLauncher?
      if (bundle.containsKey("launcher")) {
        if (Parcelable::class.java.isAssignableFrom(RecipientDeletingLauncher::class.java) ||
            Serializable::class.java.isAssignableFrom(RecipientDeletingLauncher::class.java)) {
          // The cast is to a nullable type, so a stored null passes here and is rejected by the
          // null check below.
          __launcher = bundle.get("launcher") as RecipientDeletingLauncher?
        } else {
          throw UnsupportedOperationException(RecipientDeletingLauncher::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // A key that is present but holds null is rejected apart from a missing key, with its own
        // message.
        if (__launcher == null) {
          throw IllegalArgumentException("Argument \"launcher\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"launcher\" is missing and does not have an android:defaultValue")
      }
      return RecipientDeletingFragmentArgs(__launcher)
    }

    @JvmStatic
    public fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
        RecipientDeletingFragmentArgs {
      val __launcher : RecipientDeletingLauncher?
      if (savedStateHandle.contains("launcher")) {
        if (Parcelable::class.java.isAssignableFrom(RecipientDeletingLauncher::class.java) ||
            Serializable::class.java.isAssignableFrom(RecipientDeletingLauncher::class.java)) {
          // Unlike fromBundle, no class loader is set here. The value's type is inferred from
          // __launcher.
          __launcher = savedStateHandle.get("launcher")
        } else {
          throw UnsupportedOperationException(RecipientDeletingLauncher::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (__launcher == null) {
          throw IllegalArgumentException("Argument \"launcher\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"launcher\" is missing and does not have an android:defaultValue")
      }
      return RecipientDeletingFragmentArgs(__launcher)
    }
  }
}
