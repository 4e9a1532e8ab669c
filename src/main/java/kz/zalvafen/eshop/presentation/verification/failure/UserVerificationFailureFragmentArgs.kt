/*
 * Carries the single required orderType argument for the verification-failure screen and converts
 * it to and from a Bundle or a SavedStateHandle under the key "orderType". When writing, the value
 * is stored as Parcelable if OrderType's class implements Parcelable, otherwise as Serializable,
 * and the code throws if it is neither. When reading, the same type test runs first. The key must
 * then be present and its value non-null, so toBundle followed by fromBundle gives an equal
 * instance.
 */
package kz.zalvafen.eshop.presentation.verification.failure

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import java.io.Serializable
import kz.zalvafen.mobile.number.api.domain.model.OrderType

data class UserVerificationFailureFragmentArgs(
  val orderType: OrderType
) : NavArgs {
  @Suppress("CAST_NEVER_SUCCEEDS")
  fun toBundle(): Bundle {
    val result = Bundle()
    // Parcelable is tested first, so a type that implements both interfaces is always stored as
    // Parcelable.
    if (Parcelable::class.java.isAssignableFrom(OrderType::class.java)) {
      result.putParcelable("orderType", this.orderType as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(OrderType::class.java)) {
      result.putSerializable("orderType", this.orderType as Serializable)
    } else {
      throw UnsupportedOperationException(OrderType::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    return result
  }

  @Suppress("CAST_NEVER_SUCCEEDS")
  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    if (Parcelable::class.java.isAssignableFrom(OrderType::class.java)) {
      result.set("orderType", this.orderType as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(OrderType::class.java)) {
      result.set("orderType", this.orderType as Serializable)
    } else {
      throw UnsupportedOperationException(OrderType::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): UserVerificationFailureFragmentArgs {
      // Setting the class loader before get lets the bundle unmarshal OrderType with this app's
      // classes.
      bundle.classLoader = UserVerificationFailureFragmentArgs::class.java.classLoader
      val __orderType : OrderType?
      if (bundle.containsKey("orderType")) {
        if (Parcelable::class.java.isAssignableFrom(OrderType::class.java) ||
            Serializable::class.java.isAssignableFrom(OrderType::class.java)) {
          // The get call returns whichever form toBundle stored, and the cast turns it back into
          // OrderType. Either branch of the type test accepts it.
          __orderType = bundle.get("orderType") as OrderType?
        } else {
          throw UnsupportedOperationException(OrderType::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // A key that is present but holds null gets a different IllegalArgumentException message
        // than a missing key.
        if (__orderType == null) {
          throw IllegalArgumentException("Argument \"orderType\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"orderType\" is missing and does not have an android:defaultValue")
      }
      return UserVerificationFailureFragmentArgs(__orderType)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
        UserVerificationFailureFragmentArgs {
      // Uses the same rules as fromBundle, but needs no class loader because a SavedStateHandle
      // keeps values as objects.
      val __orderType : OrderType?
      if (savedStateHandle.contains("orderType")) {
        if (Parcelable::class.java.isAssignableFrom(OrderType::class.java) ||
            Serializable::class.java.isAssignableFrom(OrderType::class.java)) {
          __orderType = savedStateHandle.get<OrderType?>("orderType")
        } else {
          throw UnsupportedOperationException(OrderType::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (__orderType == null) {
          throw IllegalArgumentException("Argument \"orderType\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"orderType\" is missing and does not have an android:defaultValue")
      }
      return UserVerificationFailureFragmentArgs(__orderType)
    }
  }
}
