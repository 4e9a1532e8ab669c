/*
 * Holds the two required arguments of the product search screen, a sort type and a search query,
 * and converts them to and from a Bundle or a SavedStateHandle under the keys "sortType" and
 * "searchQuery". toBundle pairs with fromBundle, and toSavedStateHandle pairs with
 * fromSavedStateHandle, so a value written by one is read back by its partner. The sort type is
 * stored as Parcelable if its class implements Parcelable, otherwise as Serializable, and an
 * UnsupportedOperationException is thrown if it is neither. Reading rejects a missing key and a
 * null value with separate IllegalArgumentException messages.
 */
package kz.zalvafen.eshop.presentation.products.dialogs.search

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import java.io.Serializable
import kz.zalvafen.eshop.presentation.products.dialogs.sort.ProductSortTypes

data class ProductSearchFragmentArgs(
    val sortType: ProductSortTypes,
    val searchQuery: String
) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    // Parcelable is checked first, so a sort type class that implements both interfaces is written
    // with putParcelable.
    if (Parcelable::class.java.isAssignableFrom(ProductSortTypes::class.java)) {
      result.putParcelable("sortType", this.sortType as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(ProductSortTypes::class.java)) {
      result.putSerializable("sortType", this.sortType as Serializable)
    } else {
      throw UnsupportedOperationException(ProductSortTypes::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    result.putString("searchQuery", this.searchQuery)
    return result
  }

  /**
   * Uses the same storage rule as toBundle, but writes into a new SavedStateHandle for code that
   * reads its arguments from saved state rather than from a Bundle.
   */
  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    if (Parcelable::class.java.isAssignableFrom(ProductSortTypes::class.java)) {
      result.set("sortType", this.sortType as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(ProductSortTypes::class.java)) {
      result.set("sortType", this.sortType as Serializable)
    } else {
      throw UnsupportedOperationException(ProductSortTypes::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    result.set("searchQuery", this.searchQuery)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): ProductSearchFragmentArgs {
      // This is set before any read so that the bundle can rebuild the stored sort type class with
      // this app's class loader when it is unmarshalled.
      bundle.setClassLoader(ProductSearchFragmentArgs::class.java.classLoader)
      val __sortType : ProductSortTypes?
      if (bundle.containsKey("sortType")) {
        if (Parcelable::class.java.isAssignableFrom(ProductSortTypes::class.java) ||
            Serializable::class.java.isAssignableFrom(ProductSortTypes::class.java)) {
          // The raw value is read and then cast. A value of some other type under this key fails
          // the cast with a ClassCastException, not with the IllegalArgumentException below.
          __sortType = bundle.get("sortType") as ProductSortTypes?
        } else {
          throw UnsupportedOperationException(ProductSortTypes::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // A key that is present but holds null is rejected here, apart from the missing-key case
        // in the outer else.
        if (__sortType == null) {
          throw IllegalArgumentException("Argument \"sortType\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"sortType\" is missing and does not have an android:defaultValue")
      }
      val __searchQuery : String?
      if (bundle.containsKey("searchQuery")) {
        // getString returns null both for a stored null and for a value that is not a String, so
        // either case ends in the exception below.
        __searchQuery = bundle.getString("searchQuery")
        if (__searchQuery == null) {
          throw IllegalArgumentException("Argument \"searchQuery\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"searchQuery\" is missing and does not have an android:defaultValue")
      }
      return ProductSearchFragmentArgs(__sortType, __searchQuery)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): ProductSearchFragmentArgs {
      // Mirrors fromBundle but has no class loader step. The declared type of __sortType drives
      // the generic get, and the exception messages differ from those in fromBundle only by the
      // missing final period.
      val __sortType : ProductSortTypes?
      if (savedStateHandle.contains("sortType")) {
        if (Parcelable::class.java.isAssignableFrom(ProductSortTypes::class.java) ||
            Serializable::class.java.isAssignableFrom(ProductSortTypes::class.java)) {
          __sortType = savedStateHandle.get("sortType")
        } else {
          throw UnsupportedOperationException(ProductSortTypes::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (__sortType == null) {
          throw IllegalArgumentException("Argument \"sortType\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"sortType\" is missing and does not have an android:defaultValue")
      }
      val __searchQuery : String?
      if (savedStateHandle.contains("searchQuery")) {
        __searchQuery = savedStateHandle["searchQuery"]
        if (__searchQuery == null) {
          throw IllegalArgumentException("Argument \"searchQuery\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"searchQuery\" is missing and does not have an android:defaultValue")
      }
      return ProductSearchFragmentArgs(__sortType, __searchQuery)
    }
  }
}
