/*
 * Converts the dialog's one nullable delivery argument between a typed object and either a Bundle
 * or a SavedStateHandle, always under the key "deliveryDetails". The two writers store it and the
 * two companion readers rebuild it. The readers require the key to be present but accept a null
 * value in it. Each method checks at run time whether DeliveryUiModel is Parcelable or
 * Serializable, uses the matching storage call, and throws UnsupportedOperationException if it is
 * neither.
 */
package kz.zalvafen.eshop.presentation.cart.dialogs.delivery

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import java.io.Serializable
import kz.zalvafen.eshop.presentation.cart.models.DeliveryUiModel

/**
 * deliveryDetails may be null. A null is still written under its key, so the readers accept it and
 * return null details.
 */
data class SelectDeliveryOptionDialogArgs(
    val deliveryDetails: DeliveryUiModel?
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        // Parcelable is checked before Serializable, so a type that implements both is always
        // stored with putParcelable.
        if (Parcelable::class.java.isAssignableFrom(DeliveryUiModel::class.java)) {
            // Casting a null deliveryDetails to Parcelable? gives null, so the key is written with
            // a null value instead of being left out.
            result.putParcelable("deliveryDetails", this.deliveryDetails as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(DeliveryUiModel::class.java)) {
            result.putSerializable("deliveryDetails", this.deliveryDetails as Serializable?)
        } else {
            throw UnsupportedOperationException(DeliveryUiModel::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
        }

        return result
    }

    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        if (Parcelable::class.java.isAssignableFrom(DeliveryUiModel::class.java)) {
            result["deliveryDetails"] = this.deliveryDetails as Parcelable?
        } else if (Serializable::class.java.isAssignableFrom(DeliveryUiModel::class.java)) {
            result["deliveryDetails"] = this.deliveryDetails as Serializable?
        } else {
            throw UnsupportedOperationException(DeliveryUiModel::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
        }

        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): SelectDeliveryOptionDialogArgs {
            // The class loader is set before any read so that a Parcelable value can be
            // unmarshalled with the app's classes. Without it, reading a custom Parcelable can
            // fail with ClassNotFoundException.
            bundle.classLoader = SelectDeliveryOptionDialogArgs::class.java.classLoader
            // Only the key's presence is checked, not its value. A bundle written from null
            // details passes and yields null.
            if (!bundle.containsKey("deliveryDetails")) {
                throw IllegalArgumentException("Required argument \"deliveryDetails\" is missing and does not have an android:defaultValue")
            } else {
                if (!Parcelable::class.java.isAssignableFrom(DeliveryUiModel::class.java) && !Serializable::class.java.isAssignableFrom(DeliveryUiModel::class.java)) {
                    throw UnsupportedOperationException("${DeliveryUiModel::class.java.name} must implement Parcelable or Serializable or must be an Enum.")
                }

                // If the key holds a value of another type, this cast throws ClassCastException
                // instead of returning null.
                val deliveryDetails = bundle.get("deliveryDetails") as DeliveryUiModel?
                return SelectDeliveryOptionDialogArgs(deliveryDetails)
            }
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): SelectDeliveryOptionDialogArgs {
            // Same presence rule as fromBundle: a key that maps to null passes this check.
            if (!savedStateHandle.contains("deliveryDetails")) {
                throw IllegalArgumentException("Required argument \"deliveryDetails\" is missing and does not have an android:defaultValue")
            } else {
                if (!Parcelable::class.java.isAssignableFrom(DeliveryUiModel::class.java) && !Serializable::class.java.isAssignableFrom(DeliveryUiModel::class.java)) {
                    throw UnsupportedOperationException(
                        "${DeliveryUiModel::class.java.name} must implement Parcelable or Serializable or " + "must be an Enum."
                    )
                }

                val deliveryDetails = savedStateHandle.get<DeliveryUiModel?>("deliveryDetails")
                return SelectDeliveryOptionDialogArgs(deliveryDetails)
            }
        }
    }
}
