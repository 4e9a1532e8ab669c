/*
 * Converts the single required string argument, webViewLink, between a Bundle or SavedStateHandle
 * and a typed value, always under the key "webViewLink". Both readers reject a missing key or a
 * null value with IllegalArgumentException, so a built instance always holds a non-null link.
 */
package kz.zalvafen.eshop.presentation.common

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class InfoWebViewFragmentArgs(
  val webViewLink: String
) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putString("webViewLink", this.webViewLink)
    return result
  }

  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result.set("webViewLink", this.webViewLink)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): InfoWebViewFragmentArgs {
      // Sets the bundle's class loader to this class's loader before any value is read from it.
      bundle.classLoader = InfoWebViewFragmentArgs::class.java.classLoader
      val __webViewLink : String?
      if (bundle.containsKey("webViewLink")) {
        __webViewLink = bundle.getString("webViewLink")
        // A key that is present but maps to null is rejected just like a missing key.
        if (__webViewLink == null) {
          throw IllegalArgumentException("Argument \"webViewLink\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"webViewLink\" is missing and does not have an android:defaultValue")
      }
      return InfoWebViewFragmentArgs(__webViewLink)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): InfoWebViewFragmentArgs {
      val __webViewLink : String?
      if (savedStateHandle.contains("webViewLink")) {
        __webViewLink = savedStateHandle["webViewLink"]
        if (__webViewLink == null) {
          throw IllegalArgumentException("Argument \"webViewLink\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"webViewLink\" is missing and does not have an android:defaultValue")
      }
      return InfoWebViewFragmentArgs(__webViewLink)
    }
  }
}
