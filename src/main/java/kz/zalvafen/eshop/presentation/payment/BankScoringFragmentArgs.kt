/*
 * Typed holder for the two required navigation arguments of the bank scoring screen, orderId and
 * hasFullPaymentSelected. It converts them to and from a Bundle or a SavedStateHandle under the
 * same string keys. Neither argument has a default, so both readers throw IllegalArgumentException
 * when a key is absent. The keys written by toBundle and toSavedStateHandle must therefore stay
 * identical to those read by fromBundle and fromSavedStateHandle.
 */
package kz.zalvafen.eshop.presentation.payment

import android.os.Bundle

import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

import kotlin.jvm.JvmStatic

data class BankScoringFragmentArgs(
  public val orderId: Long,
  public val hasFullPaymentSelected: Boolean
) : NavArgs {
  public fun toBundle(): Bundle {
    val result = Bundle()
    result.putLong("orderId", this.orderId)
    result.putBoolean("hasFullPaymentSelected", this.hasFullPaymentSelected)
    return result
  }

  public fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result.set("orderId", this.orderId)
    result.set("hasFullPaymentSelected", this.hasFullPaymentSelected)
    return result
  }

  public companion object {
    @JvmStatic
    public fun fromBundle(bundle: Bundle): BankScoringFragmentArgs {
      // The class loader is set before any read, so the bundle unparcels its values with this
      // class's loader.
      bundle.setClassLoader(BankScoringFragmentArgs::class.java.classLoader)
      val __orderId : Long
      // The key is checked first because getLong returns 0 for a missing key, which could not be
      // told apart from a real orderId of 0.
      if (bundle.containsKey("orderId")) {
        __orderId = bundle.getLong("orderId")
      } else {
        throw IllegalArgumentException("Required argument \"orderId\" is missing and does not have an android:defaultValue")
      }
      val __hasFullPaymentSelected : Boolean
      // Same check as orderId, since getBoolean returns false for a missing key.
      if (bundle.containsKey("hasFullPaymentSelected")) {
        __hasFullPaymentSelected = bundle.getBoolean("hasFullPaymentSelected")
      } else {
        throw IllegalArgumentException("Required argument \"hasFullPaymentSelected\" is missing and does not have an android:defaultValue")
      }
      return BankScoringFragmentArgs(__orderId, __hasFullPaymentSelected)
    }

    @JvmStatic
    public fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): BankScoringFragmentArgs {
      val __orderId : Long?
      if (savedStateHandle.contains("orderId")) {
        // A SavedStateHandle read is nullable, so a key that is present but holds null is rejected
        // separately from an absent key.
        __orderId = savedStateHandle["orderId"]
        if (__orderId == null) {
          throw IllegalArgumentException("Argument \"orderId\" of type long does not support null values")
        }
      } else {
        throw IllegalArgumentException("Required argument \"orderId\" is missing and does not have an android:defaultValue")
      }
      val __hasFullPaymentSelected : Boolean?
      if (savedStateHandle.contains("hasFullPaymentSelected")) {
        __hasFullPaymentSelected = savedStateHandle["hasFullPaymentSelected"]
        if (__hasFullPaymentSelected == null) {
          throw IllegalArgumentException("Argument \"hasFullPaymentSelected\" of type boolean does not support null values")
        }
      } else {
        throw IllegalArgumentException("Required argument \"hasFullPaymentSelected\" is missing and does not have an android:defaultValue")
      }
      // Both locals are smart-cast to non-null here, because each null or missing case has already
      // thrown.
      return BankScoringFragmentArgs(__orderId, __hasFullPaymentSelected)
    }
  }
}
