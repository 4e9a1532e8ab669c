/*
 * Converts the one required productId navigation argument between this data class and a Bundle or
 * SavedStateHandle, stored in both under the key "productId". toBundle and toSavedStateHandle
 * write the value. fromBundle and fromSavedStateHandle read it back and throw
 * IllegalArgumentException when the key is absent, so a screen opened without it fails at once
 * rather than running with a default id.
 */
package kz.zalvafen.eshop.presentation.products.details

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class ProductDetailsFragmentArgs(
    val productId: Int,
) : NavArgs {
    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putInt("productId", this.productId)
        return result
    }

    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result.set("productId", this.productId)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ProductDetailsFragmentArgs {
            bundle.classLoader = ProductDetailsFragmentArgs::class.java.classLoader
            val __productId : Int
            // getInt returns 0 for a missing key, so the key's presence is checked first rather
            // than trusting a 0.
            if (bundle.containsKey("productId")) {
                __productId = bundle.getInt("productId")
            } else {
                throw IllegalArgumentException("Required argument \"productId\" is missing and does not have an android:defaultValue")
            }
            return ProductDetailsFragmentArgs(__productId)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
                ProductDetailsFragmentArgs {
            // The handle returns a nullable value, so a stored null is rejected separately from a
            // missing key, each with its own message.
            val __productId : Int?
            if (savedStateHandle.contains("productId")) {
                __productId = savedStateHandle["productId"]
                if (__productId == null) {
                    throw IllegalArgumentException("Argument \"productId\" of type integer does not support null values")
                }
            } else {
                throw IllegalArgumentException("Required argument \"productId\" is missing and does not have an android:defaultValue")
            }
            return ProductDetailsFragmentArgs(__productId)
        }
    }
}
