/*
 * Carries the phone number and its price into the mobile number sales cart screen. It converts
 * them to and from a Bundle or a SavedStateHandle. The to-methods write both values under the keys
 * "phoneNumber" and "phoneNumberPrice", and the companion's from-methods read those same keys
 * back, so the keys must stay identical in all four places. Both fields are required, so reading
 * fails with IllegalArgumentException rather than falling back to a default.
 */
package kz.zalvafen.eshop.presentation.mobile.numbers.cart

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class MobileNumberSalesCartFragmentArgs(
  val phoneNumber: String,
  val phoneNumberPrice: Int
) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putString("phoneNumber", this.phoneNumber)
    result.putInt("phoneNumberPrice", this.phoneNumberPrice)
    return result
  }

  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result.set("phoneNumber", this.phoneNumber)
    result.set("phoneNumberPrice", this.phoneNumberPrice)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): MobileNumberSalesCartFragmentArgs {
      // The class loader is set before any read, so the bundle unpacks its contents with the
      // loader that loaded this class.
      bundle.classLoader = MobileNumberSalesCartFragmentArgs::class.java.classLoader
      val __phoneNumber : String?
      if (bundle.containsKey("phoneNumber")) {
        __phoneNumber = bundle.getString("phoneNumber")
        // A key that is present but holds null is rejected, because phoneNumber is non-null.
        if (__phoneNumber == null) {
          throw IllegalArgumentException("Argument \"phoneNumber\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"phoneNumber\" is missing and does not have an android:defaultValue")
      }
      val __phoneNumberPrice : Int
      if (bundle.containsKey("phoneNumberPrice")) {
        // getInt returns a primitive, so unlike the SavedStateHandle path there is no null check
        // here.
        __phoneNumberPrice = bundle.getInt("phoneNumberPrice")
      } else {
        throw IllegalArgumentException("Required argument \"phoneNumberPrice\" is missing and does not have an android:defaultValue")
      }
      return MobileNumberSalesCartFragmentArgs(__phoneNumber, __phoneNumberPrice)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
        MobileNumberSalesCartFragmentArgs {
      val __phoneNumber : String?
      if (savedStateHandle.contains("phoneNumber")) {
        __phoneNumber = savedStateHandle["phoneNumber"]
        if (__phoneNumber == null) {
          throw IllegalArgumentException("Argument \"phoneNumber\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"phoneNumber\" is missing and does not have an android:defaultValue")
      }
      val __phoneNumberPrice : Int?
      if (savedStateHandle.contains("phoneNumberPrice")) {
        // The handle stores boxed values, so a present key can still hold null, which the non-null
        // Int field cannot accept.
        __phoneNumberPrice = savedStateHandle["phoneNumberPrice"]
        if (__phoneNumberPrice == null) {
          throw IllegalArgumentException("Argument \"phoneNumberPrice\" of type integer does not support null values")
        }
      } else {
        throw IllegalArgumentException("Required argument \"phoneNumberPrice\" is missing and does not have an android:defaultValue")
      }
      return MobileNumberSalesCartFragmentArgs(__phoneNumber, __phoneNumberPrice)
    }
  }
}
