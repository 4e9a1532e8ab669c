/*
 * Holds the filter dialog's two required integer arguments and converts them to and from a Bundle
 * and a SavedStateHandle. Both directions use the key names "selectedBrandId" and
 * "selectedStorageId". Neither argument has a default value, so both readers throw
 * IllegalArgumentException when a key is absent. The SavedStateHandle reader also rejects a key
 * that is present but holds null.
 */
package kz.zalvafen.eshop.presentation.products.dialogs.filter

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class EshopProductFilterDialogArgs(
    val selectedBrandId: Int,
    val selectedStorageId: Int
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        // These key strings must stay identical to the ones fromBundle and fromSavedStateHandle
        // read, or those readers will throw.
        result.putInt("selectedBrandId", this.selectedBrandId)
        result.putInt("selectedStorageId", this.selectedStorageId)
        return result
    }

    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result.set("selectedBrandId", this.selectedBrandId)
        result.set("selectedStorageId", this.selectedStorageId)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): EshopProductFilterDialogArgs {
            // The class loader is set on the bundle before any value is read from it.
            bundle.classLoader = EshopProductFilterDialogArgs::class.java.classLoader
            val __selectedBrandId: Int
            __selectedBrandId = if (bundle.containsKey("selectedBrandId")) {
                // containsKey is checked first because getInt returns 0 for a missing key, and a
                // missing argument would otherwise be indistinguishable from a real id of 0.
                bundle.getInt("selectedBrandId")
            } else {
                throw java.lang.IllegalArgumentException("Required argument \"selectedBrandId\" is missing and does not have an android:defaultValue")
            }
            val __selectedStorageId: Int
            __selectedStorageId = if (bundle.containsKey("selectedStorageId")) {
                bundle.getInt("selectedStorageId")
            } else {
                throw java.lang.IllegalArgumentException("Required argument \"selectedStorageId\" is missing and does not have an android:defaultValue")
            }
            return EshopProductFilterDialogArgs(__selectedBrandId, __selectedStorageId)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): EshopProductFilterDialogArgs {
            val __selectedBrandId: Int?
            if (savedStateHandle.contains("selectedBrandId")) {
                // The handle can hold a key whose value is null, so a present key still needs the
                // null check below.
                __selectedBrandId = savedStateHandle.get<Int>("selectedBrandId")
                if (__selectedBrandId == null) {
                    throw java.lang.IllegalArgumentException("Argument \"selectedBrandId\" of type integer does not support null values")
                }
            } else {
                throw java.lang.IllegalArgumentException("Required argument \"selectedBrandId\" is missing and does not have an android:defaultValue")
            }
            val __selectedStorageId: Int?
            if (savedStateHandle.contains("selectedStorageId")) {
                __selectedStorageId = savedStateHandle.get<Int>("selectedStorageId")
                if (__selectedStorageId == null) {
                    throw IllegalArgumentException("Argument \"selectedStorageId\" of type integer does not support null values")
                }
            } else {
                throw java.lang.IllegalArgumentException("Required argument \"selectedStorageId\" is missing and does not have an android:defaultValue")
            }
            // After the null checks, both locals are smart-cast from Int? to Int, which lets them
            // go straight into the non-null constructor parameters.
            return EshopProductFilterDialogArgs(__selectedBrandId, __selectedStorageId)
        }
    }
}
