/*
 * Holds the one required navigation argument, orderType, and converts it to and from a Bundle or a
 * SavedStateHandle. Every method checks at runtime whether OrderType implements Parcelable or
 * Serializable and stores or reads it under the key "orderType". Writers and readers must use that
 * same key. Both readers throw IllegalArgumentException when the key is absent or maps to null, so
 * every caller has to supply a non-null orderType.
 */
package kz.zalvafen.eshop.presentation.verification.face.info

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import java.io.Serializable
import kz.zalvafen.mobile.number.api.domain.model.OrderType

data class FaceVerificationInfoFragmentArgs(
  val orderType: OrderType,
) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    // Parcelable is tested first, so a type implementing both interfaces is always stored as
    // Parcelable.
    if (Parcelable::class.java.isAssignableFrom(OrderType::class.java)) {
      result.putParcelable("orderType", this.orderType as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(OrderType::class.java)) {
      result.putSerializable("orderType", this.orderType as Serializable)
    } else {
      // Reached only when OrderType implements neither interface; no bundle is returned.
      throw UnsupportedOperationException(OrderType::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    return result
  }

  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    if (Parcelable::class.java.isAssignableFrom(OrderType::class.java)) {
      // Unlike a Bundle, SavedStateHandle has a single set method, so only the cast differs
      // between the two branches.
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
    fun fromBundle(bundle: Bundle): FaceVerificationInfoFragmentArgs {
      // Setting the class loader lets the bundle rebuild the stored OrderType from the app's own
      // classes when it unparcels it.
      bundle.setClassLoader(FaceVerificationInfoFragmentArgs::class.java.classLoader)
      val __orderType : OrderType?
      if (bundle.containsKey("orderType")) {
        if (Parcelable::class.java.isAssignableFrom(OrderType::class.java) ||
            Serializable::class.java.isAssignableFrom(OrderType::class.java)) {
          // The bundle returns the value as stored, and the cast restores its type. A value of
          // some other type under this key would raise ClassCastException here.
          __orderType = bundle.get("orderType") as OrderType?
        } else {
          throw UnsupportedOperationException(OrderType::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // A key that is present but maps to null is rejected, just like a missing key.
        if (__orderType == null) {
          throw IllegalArgumentException("Argument \"orderType\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"orderType\" is missing and does not have an android:defaultValue")
      }
      return FaceVerificationInfoFragmentArgs(__orderType)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): FaceVerificationInfoFragmentArgs {
      val __orderType : OrderType?
      if (savedStateHandle.contains("orderType")) {
        if (Parcelable::class.java.isAssignableFrom(OrderType::class.java) ||
            Serializable::class.java.isAssignableFrom(OrderType::class.java)) {
          // Reads with the same key and casts through the typed get, mirroring fromBundle but
          // without any class loader step.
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
      return FaceVerificationInfoFragmentArgs(__orderType)
    }
  }
}
