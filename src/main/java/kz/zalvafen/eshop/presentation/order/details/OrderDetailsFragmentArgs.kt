/*
 * Carries the two arguments of the order details screen, an order id and a bank-scoring redirect
 * flag. toBundle and fromBundle convert to and from a Bundle, and toSavedStateHandle and
 * fromSavedStateHandle do the same for a SavedStateHandle. Each pair uses the same two string
 * keys, so a value written by one side is read back by the other. Both readers throw
 * IllegalArgumentException when either key is absent, because neither argument has a default.
 */
package kz.zalvafen.eshop.presentation.order.details

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class OrderDetailsFragmentArgs(
  val orderId: Long,
  val isRedirectedFromBankScoring: Boolean
) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    // These keys must match the ones fromBundle reads; renaming only one side makes fromBundle
    // throw for a missing key.
    result.putLong("orderId", this.orderId)
    result.putBoolean("isRedirectedFromBankScoring", this.isRedirectedFromBankScoring)
    return result
  }

  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result.set("orderId", this.orderId)
    result.set("isRedirectedFromBankScoring", this.isRedirectedFromBankScoring)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): OrderDetailsFragmentArgs {
      bundle.setClassLoader(OrderDetailsFragmentArgs::class.java.classLoader)
      val __orderId : Long
      // A missing key throws instead of falling back to getLong's default of 0, so an absent id
      // can never become order 0.
      if (bundle.containsKey("orderId")) {
        __orderId = bundle.getLong("orderId")
      } else {
        throw IllegalArgumentException("Required argument \"orderId\" is missing and does not have an android:defaultValue")
      }
      val __isRedirectedFromBankScoring : Boolean
      if (bundle.containsKey("isRedirectedFromBankScoring")) {
        __isRedirectedFromBankScoring = bundle.getBoolean("isRedirectedFromBankScoring")
      } else {
        throw IllegalArgumentException("Required argument \"isRedirectedFromBankScoring\" is missing and does not have an android:defaultValue")
      }
      return OrderDetailsFragmentArgs(__orderId, __isRedirectedFromBankScoring)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): OrderDetailsFragmentArgs {
      val __orderId : Long?
      if (savedStateHandle.contains("orderId")) {
        __orderId = savedStateHandle["orderId"]
        // The key can be present yet hold null, so the contains check alone is not enough; a
        // stored null is rejected because the constructor needs non-null values.
        if (__orderId == null) {
          throw IllegalArgumentException("Argument \"orderId\" of type long does not support null values")
        }
      } else {
        throw IllegalArgumentException("Required argument \"orderId\" is missing and does not have an android:defaultValue")
      }
      val __isRedirectedFromBankScoring : Boolean?
      if (savedStateHandle.contains("isRedirectedFromBankScoring")) {
        __isRedirectedFromBankScoring = savedStateHandle["isRedirectedFromBankScoring"]
        if (__isRedirectedFromBankScoring == null) {
          throw IllegalArgumentException("Argument \"isRedirectedFromBankScoring\" of type boolean does not support null values")
        }
      } else {
        throw IllegalArgumentException("Required argument \"isRedirectedFromBankScoring\" is missing and does not have an android:defaultValue")
      }
      return OrderDetailsFragmentArgs(__orderId, __isRedirectedFromBankScoring)
    }
  }
}
