/*
 * Moves the array of characteristic groups between navigation and the dialog, through either a
 * Bundle or a SavedStateHandle, under one string key. fromBundle and fromSavedStateHandle read
 * back what toBundle and toSavedStateHandle store. Both readers throw IllegalArgumentException
 * when the key is absent or its value is null. They cast each element back to
 * ProductCharacteristicGroupUiModel.
 */
package kz.zalvafen.eshop.presentation.products.details.dialogs.characteristics

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import kz.zalvafen.eshop.presentation.products.models.ProductCharacteristicGroupUiModel

data class ProductCharacteristicsDialogArgs(
    val productCharactersiticGroups: Array<ProductCharacteristicGroupUiModel>,
) : NavArgs {
    @Suppress("CAST_NEVER_SUCCEEDS", "UNCHECKED_CAST")
    fun toBundle(): Bundle {
        val result = Bundle()
        // The array is cast to Array<Parcelable> for putParcelableArray, so its elements must be
        // Parcelable.
        result.putParcelableArray("productCharactersiticGroups", this.productCharactersiticGroups as Array<Parcelable>)
        return result
    }

    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        // The handle stores the typed array as it is, and fromSavedStateHandle reads it back as
        // Array<Parcelable>.
        result["productCharactersiticGroups"] = this.productCharactersiticGroups
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ProductCharacteristicsDialogArgs {
            // Setting the class loader lets the Bundle unmarshal the app's own parcelable element
            // class.
            bundle.classLoader = ProductCharacteristicsDialogArgs::class.java.classLoader
            val __productCharactersiticGroups : Array<ProductCharacteristicGroupUiModel>?
            if (bundle.containsKey("productCharactersiticGroups")) {
                @Suppress("DEPRECATION")
                val productCharactersiticGroups = bundle.getParcelableArray("productCharactersiticGroups")
                    ?.map { it as ProductCharacteristicGroupUiModel }?.toTypedArray()
                if (productCharactersiticGroups != null) {
                    __productCharactersiticGroups = productCharactersiticGroups
                } else {
                    // This is reached when the key exists but its stored value is null, which is a
                    // different error from the missing key below.
                    throw IllegalArgumentException("Argument \"productCharactersiticGroups\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"productCharactersiticGroups\" is missing and does not have an android:defaultValue")
            }
            return ProductCharacteristicsDialogArgs(__productCharactersiticGroups)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
                ProductCharacteristicsDialogArgs {
            val __productCharactersiticGroups : Array<ProductCharacteristicGroupUiModel>?
            if (savedStateHandle.contains("productCharactersiticGroups")) {
                // Reads the value as a nullable parcelable array, so a stored null leads to the
                // exception below instead of a cast failure.
                val productCharactersiticGroups = savedStateHandle.get<Array<Parcelable>?>("productCharactersiticGroups")
                    ?.map { it as ProductCharacteristicGroupUiModel }?.toTypedArray()
                if (productCharactersiticGroups != null) {
                    __productCharactersiticGroups = productCharactersiticGroups
                } else {
                    throw IllegalArgumentException("Argument \"productCharactersiticGroups\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"productCharactersiticGroups\" is missing and does not have an android:defaultValue")
            }
            return ProductCharacteristicsDialogArgs(__productCharactersiticGroups)
        }
    }
}
