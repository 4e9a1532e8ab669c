/*
 * Holds the tariff list screen's single required argument, a TariffListLauncher stored under the
 * key "launcher". It converts the argument to and from a Bundle or a SavedStateHandle. On write,
 * Parcelable is tried before Serializable. On read, a missing or null value is rejected with
 * IllegalArgumentException, so a built instance always has a non-null launcher.
 */
package kz.talrevia.tariff.impl.presentation.screen.list

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import java.io.Serializable
import kz.talrevia.tariff.api.presentation.screen.list.TariffListLauncher

public data class TariffListFragmentArgs(
  public val launcher: TariffListLauncher,
) : NavArgs {
  public fun toBundle(): Bundle {
    val result = Bundle()
    // The check looks at the declared TariffListLauncher class, not the runtime instance, so the
    // same branch is taken on every call. If the declared type implements neither interface, every
    // call throws, whatever launcher is passed.
    if (Parcelable::class.java.isAssignableFrom(TariffListLauncher::class.java)) {
      result.putParcelable("launcher", this.launcher as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(TariffListLauncher::class.java)) {
      result.putSerializable("launcher", this.launcher as Serializable)
    } else {
      throw UnsupportedOperationException("${TariffListLauncher::class.java.name} must implement Parcelable or Serializable or must be an Enum.")
    }
    return result
  }

  /**
   * Mirrors toBundle, using the same key and branch order, so fromSavedStateHandle can read back
   * what this writes.
   */
  public fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    if (Parcelable::class.java.isAssignableFrom(TariffListLauncher::class.java)) {
      result.set("launcher", this.launcher as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(TariffListLauncher::class.java)) {
      result.set("launcher", this.launcher as Serializable)
    } else {
      throw UnsupportedOperationException("${TariffListLauncher::class.java.name} must implement Parcelable or Serializable or must be an Enum.")
    }
    return result
  }

  public companion object {
    @JvmStatic
    public fun fromBundle(bundle: Bundle): TariffListFragmentArgs {
      // The class loader is set before reading so the stored launcher can be rebuilt from this
      // module's classes. Without it, unparceling can fail to find the class.
      bundle.setClassLoader(TariffListFragmentArgs::class.java.classLoader)
      // Declared nullable and narrowed by the null check below. The smart cast then lets it reach
      // the non-null constructor.
      val __launcher : TariffListLauncher?
      if (bundle.containsKey("launcher")) {
        if (Parcelable::class.java.isAssignableFrom(TariffListLauncher::class.java) ||
            Serializable::class.java.isAssignableFrom(TariffListLauncher::class.java)) {
          // bundle.get returns Any?, and casting to a nullable type lets a stored null through to
          // the explicit check. A value of another type throws ClassCastException here.
          __launcher = bundle.get("launcher") as TariffListLauncher?
        } else {
          throw UnsupportedOperationException(TariffListLauncher::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (__launcher == null) {
          throw IllegalArgumentException("Argument \"launcher\" is marked as non-null but was passed a null value.")
        }
      } else {
        // A missing key is an error rather than a fallback, because this argument has no default
        // value.
        throw IllegalArgumentException("Required argument \"launcher\" is missing and does not have an android:defaultValue")
      }
      return TariffListFragmentArgs(__launcher)
    }

    @JvmStatic
    public fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): TariffListFragmentArgs {
      val __launcher : TariffListLauncher?
      if (savedStateHandle.contains("launcher")) {
        if (Parcelable::class.java.isAssignableFrom(TariffListLauncher::class.java) ||
            Serializable::class.java.isAssignableFrom(TariffListLauncher::class.java)) {
          // Unlike fromBundle, no class loader is set here. The value is fetched through the typed
          // generic get instead of a cast.
          __launcher = savedStateHandle.get<TariffListLauncher?>("launcher")
        } else {
          throw UnsupportedOperationException(TariffListLauncher::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (__launcher == null) {
          throw IllegalArgumentException("Argument \"launcher\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"launcher\" is missing and does not have an android:defaultValue")
      }
      return TariffListFragmentArgs(__launcher)
    }
  }
}
