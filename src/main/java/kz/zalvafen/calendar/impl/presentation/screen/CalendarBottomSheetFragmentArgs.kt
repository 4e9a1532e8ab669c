/*
 * Moves the calendar sheet's CalendarLauncher between this class and a Bundle or a
 * SavedStateHandle, always under the key "launcher". Both writers pick putParcelable or
 * putSerializable, or the matching SavedStateHandle set, from the launcher's declared class. Both
 * readers run the same check before casting the stored value back. The readers turn an absent key
 * or a null value into IllegalArgumentException, so a caller never gets an object without a
 * launcher. Writer and reader must agree on the key string; renaming it in one place makes every
 * read fail with the missing-argument error.
 */
package kz.zalvafen.calendar.impl.presentation.screen

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import java.io.Serializable
import kz.zalvafen.calendar.api.presentation.screen.CalendarLauncher

/**
 * Navigation arguments for the calendar sheet. The single "launcher" entry is required, has no
 * default and may not be null.
 */
public data class CalendarBottomSheetFragmentArgs(
  public val launcher: CalendarLauncher,
) : NavArgs {
  public fun toBundle(): Bundle {
    val result = Bundle()
    // Parcelable is checked first, so a launcher type that implements both interfaces is written
    // as Parcelable; fromBundle accepts either form.
    if (Parcelable::class.java.isAssignableFrom(CalendarLauncher::class.java)) {
      result.putParcelable("launcher", this.launcher as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(CalendarLauncher::class.java)) {
      result.putSerializable("launcher", this.launcher as Serializable)
    } else {
      // Reached only when CalendarLauncher implements neither interface. The same guard repeats in
      // every conversion below.
      throw UnsupportedOperationException(CalendarLauncher::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    return result
  }

  public fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    if (Parcelable::class.java.isAssignableFrom(CalendarLauncher::class.java)) {
      result.set("launcher", this.launcher as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(CalendarLauncher::class.java)) {
      result.set("launcher", this.launcher as Serializable)
    } else {
      throw UnsupportedOperationException(CalendarLauncher::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    return result
  }

  public companion object {
    @JvmStatic
    public fun fromBundle(bundle: Bundle): CalendarBottomSheetFragmentArgs {
      // Set before get so that the parcelled launcher can be rebuilt using this module's classes.
      bundle.setClassLoader(CalendarBottomSheetFragmentArgs::class.java.getClassLoader())
      val __launcher : CalendarLauncher?
      if (bundle.containsKey("launcher")) {
        if (Parcelable::class.java.isAssignableFrom(CalendarLauncher::class.java) ||
            Serializable::class.java.isAssignableFrom(CalendarLauncher::class.java)) {
          // get returns an untyped value, so a value of another type under this key would fail
          // this cast with ClassCastException.
          __launcher = bundle.get("launcher") as CalendarLauncher?
        } else {
          throw UnsupportedOperationException(CalendarLauncher::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (__launcher == null) {
          throw IllegalArgumentException("Argument \"launcher\" is marked as non-null but was passed a null value.")
        }
      } else {
        // A Bundle with no "launcher" entry ends here, since there is no default value to fall
        // back on.
        throw IllegalArgumentException("Required argument \"launcher\" is missing and does not have an android:defaultValue")
      }
      // After the null check above, __launcher is smart-cast to non-null, which lets it reach the
      // non-null constructor parameter.
      return CalendarBottomSheetFragmentArgs(__launcher)
    }

    @JvmStatic
    public fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): CalendarBottomSheetFragmentArgs {
      val __launcher : CalendarLauncher?
      if (savedStateHandle.contains("launcher")) {
        if (Parcelable::class.java.isAssignableFrom(CalendarLauncher::class.java) ||
            Serializable::class.java.isAssignableFrom(CalendarLauncher::class.java)) {
          __launcher = savedStateHandle["launcher"]
        } else {
          throw UnsupportedOperationException(CalendarLauncher::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (__launcher == null) {
          throw IllegalArgumentException("Argument \"launcher\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"launcher\" is missing and does not have an android:defaultValue")
      }
      return CalendarBottomSheetFragmentArgs(__launcher)
    }
  }
}
