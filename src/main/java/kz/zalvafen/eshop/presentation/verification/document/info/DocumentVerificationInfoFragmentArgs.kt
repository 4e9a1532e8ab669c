/*
 * Carries the one required orderType argument for the document verification info screen and
 * converts it to and from a Bundle or a SavedStateHandle. Each conversion checks at runtime
 * whether OrderType is Parcelable or Serializable and stores it under the "orderType" key. If
 * OrderType is neither, it throws UnsupportedOperationException. The companion's fromBundle and
 * fromSavedStateHandle reverse toBundle and toSavedStateHandle, reading the same key and rejecting
 * a missing or null value with IllegalArgumentException.
 */
package kz.zalvafen.eshop.presentation.verification.document.info

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import java.io.Serializable
import kz.zalvafen.mobile.number.api.domain.model.OrderType

data class DocumentVerificationInfoFragmentArgs(
  val orderType: OrderType
) : NavArgs {
  @Suppress("CAST_NEVER_SUCCEEDS")
  fun toBundle(): Bundle {
    val result = Bundle()
    // Parcelable is tested before Serializable, so a type that implements both is always stored as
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
    fun fromBundle(bundle: Bundle): DocumentVerificationInfoFragmentArgs {
      // The bundle uses this class loader when it unmarshals OrderType from a parcel.
      bundle.setClassLoader(DocumentVerificationInfoFragmentArgs::class.java.classLoader)
      val __orderType : OrderType?
      if (bundle.containsKey("orderType")) {
        if (Parcelable::class.java.isAssignableFrom(OrderType::class.java) ||
            Serializable::class.java.isAssignableFrom(OrderType::class.java)) {
          // A plain get with a cast reads the value whichever put method wrote it, because both
          // write to the same key.
          __orderType = bundle.get("orderType") as OrderType?
        } else {
          throw UnsupportedOperationException(OrderType::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // The key can be present while holding null; for example, a bundle mapping "orderType" to
        // null fails here instead of building args with a null non-null field.
        if (__orderType == null) {
          throw IllegalArgumentException("Argument \"orderType\" is marked as non-null but was passed a null value.")
        }
      } else {
        // No default exists, so an absent key fails at once instead of giving a fallback
        // OrderType.
        throw IllegalArgumentException("Required argument \"orderType\" is missing and does not have an android:defaultValue")
      }
      return DocumentVerificationInfoFragmentArgs(__orderType)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): DocumentVerificationInfoFragmentArgs {
      val __orderType : OrderType?
      if (savedStateHandle.contains("orderType")) {
        if (Parcelable::class.java.isAssignableFrom(OrderType::class.java) ||
            Serializable::class.java.isAssignableFrom(OrderType::class.java)) {
          // This mirrors fromBundle, with the same type check and null rules, but reads through
          // SavedStateHandle and needs no class loader setup.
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
      return DocumentVerificationInfoFragmentArgs(__orderType)
    }
  }
}
