/*
 * Holds the offer screen's single argument, offerId, and converts it to and from a Bundle and a
 * SavedStateHandle under the key "offerId". Both readers use the same rule: a missing key gives
 * the empty-string default, while a key that is present with a null value throws
 * IllegalArgumentException.
 */
package kz.zalvafen.notifications.pushes.presentation.offers

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class OfferFragmentArgs(
    val offerId: String = ""
) : NavArgs {
    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("offerId", this.offerId)
        return result
    }

    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result.set("offerId", this.offerId)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): OfferFragmentArgs {
            // The bundle's class loader is set to this class's loader before any value is read.
            bundle.classLoader = OfferFragmentArgs::class.java.classLoader
            val __offerId : String?
            if (bundle.containsKey("offerId")) {
                __offerId = bundle.getString("offerId")
                if (__offerId == null) {
                    throw IllegalArgumentException("Argument \"offerId\" is marked as non-null but was passed a null value.")
                }
            } else {
                // This matches the constructor default, so a bundle without the key still builds
                // valid args.
                __offerId = ""
            }
            return OfferFragmentArgs(
                offerId = __offerId
            )
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
                OfferFragmentArgs {
            val __offerId : String?
            if (savedStateHandle.contains("offerId")) {
                __offerId = savedStateHandle["offerId"]
                if (__offerId == null) {
                    throw IllegalArgumentException("Argument \"offerId\" is marked as non-null but was passed a null value")
                }
            } else {
                __offerId = ""
            }
            return OfferFragmentArgs(
                offerId = __offerId
            )
        }
    }
}
