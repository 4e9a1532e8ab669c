/*
 * Carries one nullable delivery model as the delivery dialog's navigation argument, under the key
 * "deliveryDetails", to and from a Bundle or a SavedStateHandle. When writing, it checks at run
 * time whether the DeliveryUiModel class is Parcelable or Serializable and stores the value that
 * way. When reading, the key must be present and the stored value is cast back. A null value is
 * allowed as long as the key exists, so null written by toBundle reads back as null through
 * fromBundle.
 */
package kz.zalvafen.eshop.presentation.mnp.cart.dialogs.delivery

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import java.io.Serializable
import kz.zalvafen.eshop.presentation.cart.models.DeliveryUiModel

data class MnpDeliveryDialogArgs(
        val deliveryDetails: DeliveryUiModel?
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        // The check is on the declared class, not the instance, so a null deliveryDetails still
        // takes this branch and is stored as a null entry under the key.
        if (Parcelable::class.java.isAssignableFrom(DeliveryUiModel::class.java)) {
            result.putParcelable("deliveryDetails", this.deliveryDetails as Parcelable?)
        } else {
            // Reached only when DeliveryUiModel is not Parcelable; it throws before anything is
            // written if the class is not Serializable either.
            if (!Serializable::class.java.isAssignableFrom(DeliveryUiModel::class.java)) {
                throw UnsupportedOperationException(DeliveryUiModel::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
            }

            result.putSerializable("deliveryDetails", this.deliveryDetails as Serializable?)
        }

        return result
    }

    /**
     * Writes the same key and type choice as toBundle, but into a fresh SavedStateHandle.
     */
    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        if (Parcelable::class.java.isAssignableFrom(DeliveryUiModel::class.java)) {
            result.set("deliveryDetails", this.deliveryDetails as Parcelable?)
        } else {
            if (!Serializable::class.java.isAssignableFrom(DeliveryUiModel::class.java)) {
                throw UnsupportedOperationException(DeliveryUiModel::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
            }

            result.set("deliveryDetails", this.deliveryDetails as Serializable?)
        }

        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): MnpDeliveryDialogArgs {
            // Sets the class loader before any read, so the bundle can unparcel DeliveryUiModel
            // with this class's loader.
            bundle.classLoader = MnpDeliveryDialogArgs::class.java.classLoader
            // Only the key's presence is checked; a key holding null yields args with null
            // deliveryDetails, not an error.
            if (!bundle.containsKey("deliveryDetails")) {
                throw IllegalArgumentException("Required argument \"deliveryDetails\" is missing and does not have an android:defaultValue")
            } else {
                val deliveryDetails: DeliveryUiModel?
                if (!Parcelable::class.java.isAssignableFrom(DeliveryUiModel::class.java) && !Serializable::class.java.isAssignableFrom(DeliveryUiModel::class.java)) {
                    throw UnsupportedOperationException(DeliveryUiModel::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                } else {
                    // The stored value is cast directly; a value of another type under this key
                    // throws ClassCastException here.
                    deliveryDetails = bundle["deliveryDetails"] as DeliveryUiModel?
                    return MnpDeliveryDialogArgs(deliveryDetails)
                }
            }
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): MnpDeliveryDialogArgs {
            // Follows the same contract as fromBundle: a missing key throws, and a null value is
            // accepted.
            if (!savedStateHandle.contains("deliveryDetails")) {
                throw IllegalArgumentException("Required argument \"deliveryDetails\" is missing and does not have an android:defaultValue")
            } else {
                val deliveryDetails: DeliveryUiModel?
                if (!Parcelable::class.java.isAssignableFrom(DeliveryUiModel::class.java) && !Serializable::class.java.isAssignableFrom(DeliveryUiModel::class.java)) {
                    throw UnsupportedOperationException(DeliveryUiModel::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                } else {
                    deliveryDetails = savedStateHandle["deliveryDetails"] as DeliveryUiModel?
                    return MnpDeliveryDialogArgs(deliveryDetails)
                }
            }
        }
    }
}
