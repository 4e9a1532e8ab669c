/*
 * Carries one optional offer status between navigation destinations, converting it to and from a
 * Bundle or SavedStateHandle under the key offerResultStatus. Writers pick the Parcelable or
 * Serializable path by checking at runtime which interface the status class implements. Readers
 * accept the value only if the class implements one of them, and otherwise throw
 * UnsupportedOperationException. A missing key reads back as null, matching the constructor
 * default, so args built without a status come back the same.
 */
package kz.zalvafen.notifications.pushes.presentation.offers.result

import android.os.Bundle
import android.os.Parcelable

import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

import java.io.Serializable

import kz.zalvafen.notifications.pushes.presentation.model.OfferResultStatusDVO

data class OfferResultFragmentArgs(
    val offerResultStatus: OfferResultStatusDVO? = null
) : NavArgs {
    @Suppress("CyclomaticComplexMethod")
    fun toBundle(): Bundle {
        val result = Bundle()
        // Parcelable is checked first, so a class implementing both interfaces is stored as
        // Parcelable. If it implements neither, no key is written and fromBundle later yields
        // null.
        if (Parcelable::class.java.isAssignableFrom(OfferResultStatusDVO::class.java)) {
            result.putParcelable("offerResultStatus", this.offerResultStatus as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(OfferResultStatusDVO::class.java)) {
            result.putSerializable("offerResultStatus", this.offerResultStatus as Serializable?)
        }
        return result
    }

    @Suppress("CyclomaticComplexMethod")
    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        // Same order as toBundle. A null status is still stored under the key and reads back as
        // null.
        if (Parcelable::class.java.isAssignableFrom(OfferResultStatusDVO::class.java)) {
            result.set("offerResultStatus", this.offerResultStatus as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(OfferResultStatusDVO::class.java)) {
            result.set("offerResultStatus", this.offerResultStatus as Serializable?)
        }
        return result
    }

    companion object {
        @JvmStatic
        @Suppress("DEPRECATION", "CyclomaticComplexMethod", "LongMethod")
        fun fromBundle(bundle: Bundle): OfferResultFragmentArgs {
            // Setting the class loader before reading lets the bundle unparcel the status class
            // defined alongside these args.
            bundle.classLoader = OfferResultFragmentArgs::class.java.classLoader
            val __offerResultStatus: OfferResultStatusDVO?
            if (bundle.containsKey("offerResultStatus")) {
                if (Parcelable::class.java.isAssignableFrom(OfferResultStatusDVO::class.java) ||
                    Serializable::class.java.isAssignableFrom(OfferResultStatusDVO::class.java)
                ) {
                    // The untyped get is deprecated, hence the suppression. The cast throws
                    // ClassCastException if the key holds a value of another type.
                    __offerResultStatus =
                        bundle.get("offerResultStatus") as OfferResultStatusDVO?
                } else {
                    throw UnsupportedOperationException(OfferResultStatusDVO::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                __offerResultStatus = null
            }
            return OfferResultFragmentArgs(__offerResultStatus)
        }

        @JvmStatic
        @Suppress("CyclomaticComplexMethod", "LongMethod")
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): OfferResultFragmentArgs {
            val __offerResultStatus: OfferResultStatusDVO?
            if (savedStateHandle.contains("offerResultStatus")) {
                if (Parcelable::class.java.isAssignableFrom(OfferResultStatusDVO::class.java) ||
                    Serializable::class.java.isAssignableFrom(OfferResultStatusDVO::class.java)
                ) {
                    __offerResultStatus =
                        savedStateHandle.get<Any>("offerResultStatus") as OfferResultStatusDVO?
                } else {
                    throw UnsupportedOperationException(OfferResultStatusDVO::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                __offerResultStatus = null
            }
            return OfferResultFragmentArgs(__offerResultStatus)
        }
    }
}
