/*
 * Carries the one required launcher argument of the resource screen, moving it between a typed
 * object and either a Bundle or a SavedStateHandle. toBundle and toSavedStateHandle write it under
 * the key "launcher", and fromBundle and fromSavedStateHandle read it back under that same key, so
 * the key has to match on both sides. Each path checks the declared launcher type at runtime to
 * pick Parcelable or Serializable storage, and throws when neither applies.
 */
package kz.talrevia.tariff.impl.presentation.screen.resource

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import java.io.Serializable
import kz.talrevia.tariff.api.presentation.navigation.MyTariffResourceLauncher

data class MyTariffResourceFragmentArgs(
  val launcher: MyTariffResourceLauncher
) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    // The check runs on the declared class, not on the instance, so a type that implements both
    // interfaces is always stored as Parcelable.
    if (Parcelable::class.java.isAssignableFrom(MyTariffResourceLauncher::class.java)) {
      result.putParcelable("launcher", this.launcher as Parcelable?)
    } else if (Serializable::class.java.isAssignableFrom(MyTariffResourceLauncher::class.java)) {
      result.putSerializable("launcher", this.launcher as Serializable?)
    } else {
      throw UnsupportedOperationException(MyTariffResourceLauncher::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    return result
  }

  /**
   * Mirrors toBundle but fills a SavedStateHandle, under the same key that fromSavedStateHandle
   * reads.
   */
  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    if (Parcelable::class.java.isAssignableFrom(MyTariffResourceLauncher::class.java)) {
      result.set("launcher", this.launcher as Parcelable?)
    } else if (Serializable::class.java.isAssignableFrom(MyTariffResourceLauncher::class.java)) {
      result.set("launcher", this.launcher as Serializable?)
    } else {
      throw UnsupportedOperationException(MyTariffResourceLauncher::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): MyTariffResourceFragmentArgs {
      // Points the Bundle at this class's loader so that unparceling can resolve the launcher's
      // class.
      bundle.setClassLoader(MyTariffResourceFragmentArgs::class.java.getClassLoader())
      val __launcher : MyTariffResourceLauncher?
      if (bundle.containsKey("launcher")) {
        if (Parcelable::class.java.isAssignableFrom(MyTariffResourceLauncher::class.java) || Serializable::class.java.isAssignableFrom(MyTariffResourceLauncher::class.java)) {
          // A plain get reads the value whether it was stored as Parcelable or as Serializable.
          // Casting to a nullable type lets a stored null reach the explicit check below.
          __launcher = bundle.get("launcher") as MyTariffResourceLauncher?
        } else {
          throw UnsupportedOperationException(MyTariffResourceLauncher::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // A key that is present but holds null is rejected here, with a message that differs from
        // the missing-key case further down.
        if (__launcher == null) {
          throw IllegalArgumentException("Argument \"launcher\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"launcher\" is missing and does not have an android:defaultValue")
      }
      return MyTariffResourceFragmentArgs(__launcher)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): MyTariffResourceFragmentArgs {
      val __launcher : MyTariffResourceLauncher?
      if (savedStateHandle.contains("launcher")) {
        if (Parcelable::class.java.isAssignableFrom(MyTariffResourceLauncher::class.java) || Serializable::class.java.isAssignableFrom(MyTariffResourceLauncher::class.java)) {
          __launcher = savedStateHandle.get<MyTariffResourceLauncher?>("launcher")
        } else {
          throw UnsupportedOperationException(MyTariffResourceLauncher::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (__launcher == null) {
          throw IllegalArgumentException("Argument \"launcher\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"launcher\" is missing and does not have an android:defaultValue")
      }
      return MyTariffResourceFragmentArgs(__launcher)
    }
  }
}
