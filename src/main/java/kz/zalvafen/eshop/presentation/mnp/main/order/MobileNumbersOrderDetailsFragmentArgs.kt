/*
 * Carries one required order object between navigation destinations, converting it to and from a
 * Bundle or a SavedStateHandle under the key "mobileNumbersOrderDVO". The writers (toBundle,
 * toSavedStateHandle) and the readers (fromBundle, fromSavedStateHandle) share that key and the
 * same type check: Parcelable first, then Serializable, otherwise UnsupportedOperationException.
 * The readers reject a missing key or a stored null with IllegalArgumentException, so any instance
 * they return holds a non-null order. Values written by toBundle are read back with fromBundle,
 * and the handle pair works the same way.
 */
package kz.zalvafen.eshop.presentation.mnp.main.order

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import java.io.Serializable
import kz.zalvafen.eshop.presentation.mnp.main.order.model.MobileNumbersOrderDVO

/**
 * Being a data class, two instances holding equal order objects compare equal.
 */
data class MobileNumbersOrderDetailsFragmentArgs(
    val mobileNumbersOrderDVO: MobileNumbersOrderDVO
) : NavArgs {
    /**
     * The check runs on the declared class, not on the runtime object, so the branch taken is the
     * same for every call.
     */
    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toBundle(): Bundle {
        val result = Bundle()
        // Parcelable is tested first, so a type that implements both interfaces is stored with
        // putParcelable.
        if (Parcelable::class.java.isAssignableFrom(MobileNumbersOrderDVO::class.java)) {
            result.putParcelable("mobileNumbersOrderDVO", this.mobileNumbersOrderDVO as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(MobileNumbersOrderDVO::class.java)) {
            result.putSerializable("mobileNumbersOrderDVO",
                this.mobileNumbersOrderDVO as Serializable)
        } else {
            // Reached only when the type implements neither interface; then every call throws
            // instead of returning an empty Bundle.
            throw UnsupportedOperationException(MobileNumbersOrderDVO::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

    /**
     * Uses the same branching as toBundle but writes into a new SavedStateHandle instead of a
     * Bundle.
     */
    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        if (Parcelable::class.java.isAssignableFrom(MobileNumbersOrderDVO::class.java)) {
            result.set("mobileNumbersOrderDVO", this.mobileNumbersOrderDVO as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(MobileNumbersOrderDVO::class.java)) {
            result.set("mobileNumbersOrderDVO", this.mobileNumbersOrderDVO as Serializable)
        } else {
            throw UnsupportedOperationException(MobileNumbersOrderDVO::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): MobileNumbersOrderDetailsFragmentArgs {
            // The class loader is set before any read so the bundle can rebuild the app's own
            // class when it unparcels the value.
            bundle.classLoader = MobileNumbersOrderDetailsFragmentArgs::class.java.classLoader
            val __mobileNumbersOrderDVO : MobileNumbersOrderDVO?
            if (bundle.containsKey("mobileNumbersOrderDVO")) {
                if (Parcelable::class.java.isAssignableFrom(MobileNumbersOrderDVO::class.java) ||
                        Serializable::class.java.isAssignableFrom(MobileNumbersOrderDVO::class.java)) {
                    // bundle.get returns whatever was stored under the key, and the cast turns it
                    // back into the order type.
                    __mobileNumbersOrderDVO =
                            bundle.get("mobileNumbersOrderDVO") as MobileNumbersOrderDVO?
                } else {
                    throw UnsupportedOperationException(MobileNumbersOrderDVO::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                // A key that is present but holds null still fails, because the constructor
                // parameter is non-null.
                if (__mobileNumbersOrderDVO == null) {
                    throw IllegalArgumentException("Argument \"mobileNumbersOrderDVO\" is marked as non-null but was passed a null value.")
                }
            } else {
                // There is no default, so a missing key is an error rather than a fallback value.
                throw IllegalArgumentException("Required argument \"mobileNumbersOrderDVO\" is missing and does not have an android:defaultValue")
            }
            return MobileNumbersOrderDetailsFragmentArgs(__mobileNumbersOrderDVO)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): MobileNumbersOrderDetailsFragmentArgs {
            // No class loader step happens here; the value is read straight from the handle with
            // get.
            val __mobileNumbersOrderDVO : MobileNumbersOrderDVO?
            if (savedStateHandle.contains("mobileNumbersOrderDVO")) {
                if (Parcelable::class.java.isAssignableFrom(MobileNumbersOrderDVO::class.java) ||
                        Serializable::class.java.isAssignableFrom(MobileNumbersOrderDVO::class.java)) {
                    __mobileNumbersOrderDVO =
                            savedStateHandle.get<MobileNumbersOrderDVO?>("mobileNumbersOrderDVO")
                } else {
                    throw UnsupportedOperationException(MobileNumbersOrderDVO::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                // This gives the same null rejection as fromBundle, so both readers refuse a
                // stored null.
                if (__mobileNumbersOrderDVO == null) {
                    throw IllegalArgumentException("Argument \"mobileNumbersOrderDVO\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"mobileNumbersOrderDVO\" is missing and does not have an android:defaultValue")
            }
            return MobileNumbersOrderDetailsFragmentArgs(__mobileNumbersOrderDVO)
        }
    }
}
