/*
 * Moves the sort dialog's single argument, a ProductSortTypes value, between a typed object and
 * either a navigation Bundle or a SavedStateHandle. The writers and readers all use the key
 * "selectedSortType", so that key must match on both sides. Every path checks at runtime whether
 * ProductSortTypes is Parcelable or Serializable and throws UnsupportedOperationException if it is
 * neither. The readers also throw IllegalArgumentException when the key is missing or holds null,
 * so a usable instance always carries a non-null type.
 */
package kz.zalvafen.eshop.presentation.products.dialogs.sort

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import java.io.Serializable

data class ProductSortDialogArgs(
    val selectedSortType: ProductSortTypes
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        // Parcelable is tested first. Enums are also Serializable, so for ProductSortTypes, which
        // is Parcelable, both tests pass and this first branch is the one taken.
        if (Parcelable::class.java.isAssignableFrom(ProductSortTypes::class.java)) {
            result.putParcelable("selectedSortType", selectedSortType as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(ProductSortTypes::class.java)) {
            result.putSerializable("selectedSortType", selectedSortType as Serializable)
        } else {
            // This branch cannot run for the current enum, because it is Parcelable.
            throw UnsupportedOperationException(ProductSortTypes::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        if (Parcelable::class.java.isAssignableFrom(ProductSortTypes::class.java)) {
            // Unlike toBundle, the value is stored as the object itself rather than through a
            // typed put call.
            result.set("selectedSortType", selectedSortType as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(ProductSortTypes::class.java)) {
            result.set("selectedSortType", selectedSortType as Serializable)
        } else {
            throw UnsupportedOperationException(ProductSortTypes::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ProductSortDialogArgs {
            // The class loader is set before any read so the Bundle can rebuild ProductSortTypes
            // from its parcel using the app's classes.
            bundle.classLoader = ProductSortDialogArgs::class.java.classLoader
            val __selectedSortType : ProductSortTypes?
            if (bundle.containsKey("selectedSortType")) {
                if (Parcelable::class.java.isAssignableFrom(ProductSortTypes::class.java) ||
                        Serializable::class.java.isAssignableFrom(ProductSortTypes::class.java)) {
                    // A null stored value passes the nullable cast and is rejected just below. A
                    // value of some other type would throw ClassCastException here instead.
                    __selectedSortType = bundle.get("selectedSortType") as ProductSortTypes?
                    if (__selectedSortType == null) {
                        throw IllegalArgumentException("Argument \"selectedSortType\" is marked as non-null but was passed a null value.")
                    }
                } else {
                    throw UnsupportedOperationException(ProductSortTypes::class.java.name
                        + " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                // There is no default value, so an absent key is always an error rather than a
                // fallback.
                throw IllegalArgumentException("Required argument \"selectedSortType\" is missing and does not have an android:defaultValue")
            }
            // Every other path has thrown by this point, so the value is known to be non-null
            // here.
            return ProductSortDialogArgs(__selectedSortType)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): ProductSortDialogArgs {
            val __selectedSortType : ProductSortTypes?
            if (savedStateHandle.contains("selectedSortType")) {
                if (Parcelable::class.java.isAssignableFrom(ProductSortTypes::class.java) ||
                    Serializable::class.java.isAssignableFrom(ProductSortTypes::class.java)) {
                    // No class loader step is needed here, because SavedStateHandle holds the
                    // object itself rather than a parcel.
                    __selectedSortType = savedStateHandle.get<ProductSortTypes?>("selectedSortType")
                    if (__selectedSortType == null) {
                        throw IllegalArgumentException("Argument \"selectedSortType\" is marked as non-null but was passed a null value")
                    }
                } else {
                    throw UnsupportedOperationException(ProductSortTypes::class.java.name
                        + " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"selectedSortType\" is missing and does not have an android:defaultValue")
            }
            return ProductSortDialogArgs(__selectedSortType)
        }
    }
}
