/*
 * Converts the recipient manage bottom sheet's single required argument, a
 * RecipientManageBottomSheetLauncher, to and from a Bundle or a SavedStateHandle under the key
 * "launcher". toBundle and toSavedStateHandle write it, and fromBundle and fromSavedStateHandle
 * read it back. Both readers reject a missing or null value with IllegalArgumentException. Each
 * path chooses Parcelable or Serializable storage by checking the launcher's class. Because the
 * launcher is declared Parcelable, the Parcelable branch is the one taken and the
 * UnsupportedOperationException branches are not reached.
 */
package kz.zalvafen.fmc.sharing.impl.presentation.screen.donor.recipient.manage

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import java.io.Serializable

public data class RecipientManageBottomSheetFragmentArgs(
  public val launcher: RecipientManageBottomSheetLauncher,
) : NavArgs {
  public fun toBundle(): Bundle {
    val result = Bundle()
    // The check is made on the class rather than on the instance, so the branch is fixed for every
    // call; with the @Parcelize launcher it always stores the value as a Parcelable.
    if (Parcelable::class.java.isAssignableFrom(RecipientManageBottomSheetLauncher::class.java)) {
      result.putParcelable("launcher", this.launcher as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(RecipientManageBottomSheetLauncher::class.java)) {
      result.putSerializable("launcher", this.launcher as Serializable)
    } else {
      throw UnsupportedOperationException(RecipientManageBottomSheetLauncher::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    return result
  }

  /**
   * Uses the same key and the same type choice as toBundle, so state written here can be read back
   * by fromSavedStateHandle.
   */
  public fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    if (Parcelable::class.java.isAssignableFrom(RecipientManageBottomSheetLauncher::class.java)) {
      result.set("launcher", this.launcher as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(RecipientManageBottomSheetLauncher::class.java)) {
      result.set("launcher", this.launcher as Serializable)
    } else {
      throw UnsupportedOperationException(RecipientManageBottomSheetLauncher::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    return result
  }

  public companion object {
    @JvmStatic
    public fun fromBundle(bundle: Bundle): RecipientManageBottomSheetFragmentArgs {
      // Sets the class loader before reading so that unparcelling can resolve
      // RecipientManageBottomSheetLauncher with this class's loader.
      bundle.setClassLoader(RecipientManageBottomSheetFragmentArgs::class.java.classLoader)
      val __launcher : RecipientManageBottomSheetLauncher?
      if (bundle.containsKey("launcher")) {
        if (Parcelable::class.java.isAssignableFrom(RecipientManageBottomSheetLauncher::class.java) ||
            Serializable::class.java.isAssignableFrom(RecipientManageBottomSheetLauncher::class.java)) {
          // Casting to the nullable type lets a stored null pass this line, so the null check
          // below reports it with a clear message instead of a cast failure.
          __launcher = bundle.get("launcher") as RecipientManageBottomSheetLauncher?
        } else {
          throw UnsupportedOperationException(RecipientManageBottomSheetLauncher::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // The launcher is non-null, so a key that is present but holds null is rejected just like
        // a missing key.
        if (__launcher == null) {
          throw IllegalArgumentException("Argument \"launcher\" is marked as non-null but was passed a null value.")
        }
      } else {
        // No default value exists, so every caller must supply the launcher or construction fails
        // here.
        throw IllegalArgumentException("Required argument \"launcher\" is missing and does not have an android:defaultValue")
      }
      return RecipientManageBottomSheetFragmentArgs(__launcher)
    }

    @JvmStatic
    public fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
        RecipientManageBottomSheetFragmentArgs {
      val __launcher : RecipientManageBottomSheetLauncher?
      if (savedStateHandle.contains("launcher")) {
        if (Parcelable::class.java.isAssignableFrom(RecipientManageBottomSheetLauncher::class.java) ||
            Serializable::class.java.isAssignableFrom(RecipientManageBottomSheetLauncher::class.java)) {
          // The typed get reads the stored object directly under the same "launcher" key used by
          // toSavedStateHandle.
          __launcher = savedStateHandle.get<RecipientManageBottomSheetLauncher?>("launcher")
        } else {
          throw UnsupportedOperationException(RecipientManageBottomSheetLauncher::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (__launcher == null) {
          throw IllegalArgumentException("Argument \"launcher\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"launcher\" is missing and does not have an android:defaultValue")
      }
      return RecipientManageBottomSheetFragmentArgs(__launcher)
    }
  }
}
