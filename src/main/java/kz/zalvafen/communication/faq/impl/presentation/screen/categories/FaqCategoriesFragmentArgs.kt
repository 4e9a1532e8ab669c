/*
 * Moves the single optional launcher argument between a Bundle or SavedStateHandle and a typed
 * args object. On write, the storage call depends on whether the launcher class implements
 * Parcelable or Serializable; if it implements neither, nothing is stored. On read, a missing key
 * gives a null launcher, while a present key with an unsupported class type throws
 * UnsupportedOperationException.
 */
package kz.zalvafen.communication.faq.impl.presentation.screen.categories

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import java.io.Serializable
import kz.zalvafen.communication.faq.api.presentation.screen.categories.FaqCategoriesLauncher

public data class FaqCategoriesFragmentArgs(
  public val launcher: FaqCategoriesLauncher? = null,
) : NavArgs {
  public fun toBundle(): Bundle {
    val result = Bundle()
    // The check is made on the class, not the value, so a null launcher is still written under the
    // key and fromBundle reads it back as null.
    if (Parcelable::class.java.isAssignableFrom(FaqCategoriesLauncher::class.java)) {
      result.putParcelable("launcher", this.launcher as Parcelable?)
    } else if (Serializable::class.java.isAssignableFrom(FaqCategoriesLauncher::class.java)) {
      result.putSerializable("launcher", this.launcher as Serializable?)
    }
    return result
  }

  public fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    if (Parcelable::class.java.isAssignableFrom(FaqCategoriesLauncher::class.java)) {
      result.set("launcher", this.launcher as Parcelable?)
    } else if (Serializable::class.java.isAssignableFrom(FaqCategoriesLauncher::class.java)) {
      result.set("launcher", this.launcher as Serializable?)
    }
    return result
  }

  public companion object {
    @JvmStatic
    public fun fromBundle(bundle: Bundle): FaqCategoriesFragmentArgs {
      // Setting this module's class loader lets the bundle unmarshal Parcelable launcher classes
      // that the default loader might not see.
      bundle.setClassLoader(FaqCategoriesFragmentArgs::class.java.classLoader)
      val __launcher : FaqCategoriesLauncher?
      if (bundle.containsKey("launcher")) {
        if (Parcelable::class.java.isAssignableFrom(FaqCategoriesLauncher::class.java) ||
            Serializable::class.java.isAssignableFrom(FaqCategoriesLauncher::class.java)) {
          // The stored value is cast to the launcher type, so a value of another type under this
          // key makes this cast fail.
          __launcher = bundle.get("launcher") as FaqCategoriesLauncher?
        } else {
          throw UnsupportedOperationException(FaqCategoriesLauncher::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        __launcher = null
      }
      return FaqCategoriesFragmentArgs(
          __launcher
      )
    }

    @JvmStatic
    public fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): FaqCategoriesFragmentArgs {
      val __launcher : FaqCategoriesLauncher?
      if (savedStateHandle.contains("launcher")) {
        if (Parcelable::class.java.isAssignableFrom(FaqCategoriesLauncher::class.java) ||
            Serializable::class.java.isAssignableFrom(FaqCategoriesLauncher::class.java)) {
          // The typed get yields null for a null value stored by toSavedStateHandle.
          __launcher = savedStateHandle.get<FaqCategoriesLauncher?>("launcher")
        } else {
          throw UnsupportedOperationException(FaqCategoriesLauncher::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        __launcher = null
      }
      return FaqCategoriesFragmentArgs(
          __launcher
      )
    }
  }
}
