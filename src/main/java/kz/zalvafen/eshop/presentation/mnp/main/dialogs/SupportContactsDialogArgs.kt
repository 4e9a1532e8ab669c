/*
 * Holds the dialog's one required navigation argument, the Boolean `isShop`. It writes and reads
 * that value under the key "isShop" in either a Bundle or a SavedStateHandle. Both factory methods
 * throw `IllegalArgumentException` when the key is absent, and the handle reader also throws when
 * the stored value is null.
 */
package kz.zalvafen.eshop.presentation.mnp.main.dialogs

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class SupportContactsDialogArgs(
  val isShop: Boolean
) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putBoolean("isShop", this.isShop)
    return result
  }

  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result.set("isShop", this.isShop)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): SupportContactsDialogArgs {
      // Sets the bundle's class loader to this class's loader before any value is read.
      bundle.classLoader = SupportContactsDialogArgs::class.java.classLoader
      val __isShop : Boolean
      // `getBoolean` returns false for a missing key, so without this check an absent argument
      // would look the same as false.
      if (bundle.containsKey("isShop")) {
        __isShop = bundle.getBoolean("isShop")
      } else {
        throw IllegalArgumentException("Required argument \"isShop\" is missing and does not have an android:defaultValue")
      }
      return SupportContactsDialogArgs(__isShop)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): SupportContactsDialogArgs {
      val __isShop : Boolean?
      if (savedStateHandle.contains("isShop")) {
        __isShop = savedStateHandle["isShop"]
        // A handle can contain the key mapped to null, and that case is rejected the same way as
        // an absent key.
        if (__isShop == null) {
          throw IllegalArgumentException("Argument \"isShop\" of type boolean does not support null values")
        }
      } else {
        throw IllegalArgumentException("Required argument \"isShop\" is missing and does not have an android:defaultValue")
      }
      return SupportContactsDialogArgs(__isShop)
    }
  }
}
