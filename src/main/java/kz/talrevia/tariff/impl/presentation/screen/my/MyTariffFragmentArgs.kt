/*
 * Carries the screen's one required argument, the launcher, between its typed form and a `Bundle`
 * or `SavedStateHandle` under the key "launcher". The writers choose Parcelable before
 * Serializable. The readers reject a missing key or a null value with `IllegalArgumentException`.
 * The fragment obtains an instance through `navArgs` and hands the launcher to its view model.
 */
package kz.talrevia.tariff.impl.presentation.screen.my

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import java.io.Serializable
import kz.talrevia.tariff.api.presentation.navigation.MyTariffLauncher

data class MyTariffFragmentArgs(
  val launcher: MyTariffLauncher,
) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    // The test looks at the declared `MyTariffLauncher` type, not the runtime instance. If that
    // type is neither Parcelable nor Serializable, every write throws, whatever subclass is
    // passed.
    if (Parcelable::class.java.isAssignableFrom(MyTariffLauncher::class.java)) {
      result.putParcelable("launcher", this.launcher as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(MyTariffLauncher::class.java)) {
      result.putSerializable("launcher", this.launcher as Serializable)
    } else {
      throw UnsupportedOperationException(MyTariffLauncher::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    return result
  }

  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    if (Parcelable::class.java.isAssignableFrom(MyTariffLauncher::class.java)) {
      result.set("launcher", this.launcher as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(MyTariffLauncher::class.java)) {
      result.set("launcher", this.launcher as Serializable)
    } else {
      throw UnsupportedOperationException(MyTariffLauncher::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): MyTariffFragmentArgs {
      // Setting the class loader before reading lets the Bundle unparcel app classes such as the
      // launcher.
      bundle.classLoader = MyTariffFragmentArgs::class.java.classLoader
      val __launcher : MyTariffLauncher?
      if (bundle.containsKey("launcher")) {
        if (Parcelable::class.java.isAssignableFrom(MyTariffLauncher::class.java) ||
            Serializable::class.java.isAssignableFrom(MyTariffLauncher::class.java)) {
          // `get` returns `Any?`, so a value of another type stored under "launcher" fails this
          // cast with `ClassCastException`.
          __launcher = bundle.get("launcher") as MyTariffLauncher?
        } else {
          throw UnsupportedOperationException(MyTariffLauncher::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // An explicitly stored null is reported separately from a missing key, although both end
        // in `IllegalArgumentException`.
        if (__launcher == null) {
          throw IllegalArgumentException("Argument \"launcher\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"launcher\" is missing and does not have an android:defaultValue")
      }
      return MyTariffFragmentArgs(__launcher)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): MyTariffFragmentArgs {
      val __launcher : MyTariffLauncher?
      if (savedStateHandle.contains("launcher")) {
        if (Parcelable::class.java.isAssignableFrom(MyTariffLauncher::class.java) ||
            Serializable::class.java.isAssignableFrom(MyTariffLauncher::class.java)) {
          // Same rule as `fromBundle`: the handle's value must be a `MyTariffLauncher` or null,
          // and null is rejected just below.
          __launcher = savedStateHandle.get<Any?>("launcher") as MyTariffLauncher?
        } else {
          throw UnsupportedOperationException(MyTariffLauncher::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (__launcher == null) {
          throw IllegalArgumentException("Argument \"launcher\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"launcher\" is missing and does not have an android:defaultValue")
      }
      return MyTariffFragmentArgs(__launcher)
    }
  }
}
