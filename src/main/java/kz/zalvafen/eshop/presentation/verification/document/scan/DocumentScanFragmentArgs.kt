/*
 * Carries the scan screen's two required navigation arguments, a document type string and an
 * OrderType, and converts them to and from a Bundle or a SavedStateHandle under the keys
 * documentType and orderType. On writing, the way OrderType is stored is chosen by checking its
 * class at runtime, first for Parcelable and then for Serializable. On reading, each key must be
 * present and non-null, or IllegalArgumentException is thrown. If OrderType implements neither
 * interface, every method throws UnsupportedOperationException.
 */
package kz.zalvafen.eshop.presentation.verification.document.scan

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import java.io.Serializable
import kz.zalvafen.mobile.number.api.domain.model.OrderType

data class DocumentScanFragmentArgs(
  public val documentType: String,
  public val orderType: OrderType
) : NavArgs {
  public fun toBundle(): Bundle {
    val result = Bundle()
    result.putString("documentType", this.documentType)
    // The check is on the declared class, not on the instance. Parcelable wins when OrderType
    // implements both interfaces.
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

  public fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result.set("documentType", this.documentType)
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

  public companion object {
    @JvmStatic
    public fun fromBundle(bundle: Bundle): DocumentScanFragmentArgs {
      // Lets the bundle unmarshal a Parcelable or Serializable OrderType using the app's classes
      // rather than the framework default loader.
      bundle.classLoader = DocumentScanFragmentArgs::class.java.classLoader
      val __documentType : String?
      if (bundle.containsKey("documentType")) {
        __documentType = bundle.getString("documentType")
        if (__documentType == null) {
          throw IllegalArgumentException("Argument \"documentType\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"documentType\" is missing and does not have an android:defaultValue")
      }
      val __orderType : OrderType?
      if (bundle.containsKey("orderType")) {
        if (Parcelable::class.java.isAssignableFrom(OrderType::class.java) ||
            Serializable::class.java.isAssignableFrom(OrderType::class.java)) {
          // The untyped get is cast to OrderType?, so a value of some other type under this key
          // fails with ClassCastException rather than IllegalArgumentException.
          __orderType = bundle.get("orderType") as OrderType?
        } else {
          throw UnsupportedOperationException(OrderType::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (__orderType == null) {
          throw IllegalArgumentException("Argument \"orderType\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"orderType\" is missing and does not have an android:defaultValue")
      }
      return DocumentScanFragmentArgs(__documentType, __orderType)
    }

    @JvmStatic
    public fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): DocumentScanFragmentArgs {
      val __documentType : String?
      if (savedStateHandle.contains("documentType")) {
        // The key is present but the value is checked for null on the next line, because
        // SavedStateHandle can hold an explicit null.
        __documentType = savedStateHandle["documentType"]
        if (__documentType == null) {
          throw IllegalArgumentException("Argument \"documentType\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"documentType\" is missing and does not have an android:defaultValue")
      }
      val __orderType : OrderType?
      if (savedStateHandle.contains("orderType")) {
        if (Parcelable::class.java.isAssignableFrom(OrderType::class.java) ||
            Serializable::class.java.isAssignableFrom(OrderType::class.java)) {
          // A generic get inferred as OrderType?, with no class loader step like the one
          // fromBundle needs.
          __orderType = savedStateHandle["orderType"]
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
      // The values are non-null here, since each null path above throws.
      return DocumentScanFragmentArgs(__documentType, __orderType)
    }
  }
}
