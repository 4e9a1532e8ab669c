/*
 * Carries the single tariffDetails argument of the tariff details dialog, converting it to and
 * from a Bundle and a SavedStateHandle under the key "tariffDetails". Each direction chooses
 * Parcelable first and Serializable second by checking TariffDetailsUiModel's class at run time,
 * and throws UnsupportedOperationException if the class is neither. Reading back requires the key
 * to be present and its value to be non-null; otherwise IllegalArgumentException is thrown.
 */
package kz.zalvafen.eshop.presentation.cart.dialogs.tariff

import android.os.Bundle
import android.os.Parcelable

import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

import java.io.Serializable

import kz.zalvafen.eshop.presentation.cart.models.TariffDetailsUiModel

data class TariffDetailsDialogArgs(
    val tariffDetails: TariffDetailsUiModel
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        // The check is made on the declared class, not on the instance, so every value takes the
        // same branch; if the class implements both interfaces, Parcelable wins.
        if (Parcelable::class.java.isAssignableFrom(TariffDetailsUiModel::class.java)) {
            // This cast cannot fail, because the class check above has already passed.
            result.putParcelable("tariffDetails", this.tariffDetails as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(TariffDetailsUiModel::class.java)) {
            result.putSerializable("tariffDetails", this.tariffDetails as Serializable)
        } else {
            throw UnsupportedOperationException(
                TariffDetailsUiModel::class.java.name
                    .toString() + " must implement Parcelable or Serializable or must be an Enum."
            )
        }
        return result
    }

    fun toSavedStateHandle(): SavedStateHandle {
        // Writes the same key as toBundle, so fromSavedStateHandle reads back exactly what this
        // method stores.
        val result = SavedStateHandle()
        if (Parcelable::class.java.isAssignableFrom(TariffDetailsUiModel::class.java)) {
            result["tariffDetails"] = this.tariffDetails as Parcelable
        } else if (Serializable::class.java.isAssignableFrom(TariffDetailsUiModel::class.java)) {
            result["tariffDetails"] = this.tariffDetails as Serializable
        } else {
            throw UnsupportedOperationException(
                TariffDetailsUiModel::class.java.name
                    .toString() + " must implement Parcelable or Serializable or must be an Enum."
            )
        }
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): TariffDetailsDialogArgs {
            // Sets the loader so that a custom Parcelable model class can be found when the bundle
            // unparcels its contents.
            bundle.classLoader = TariffDetailsDialogArgs::class.java.classLoader
            if (bundle.containsKey("tariffDetails")) {
                // Either interface is accepted here, because both kinds are read back through the
                // same get and cast.
                if (Parcelable::class.java.isAssignableFrom(TariffDetailsUiModel::class.java)
                    || Serializable::class.java.isAssignableFrom(TariffDetailsUiModel::class.java)
                ) {
                    // A key stored with a null value yields null and is rejected just below, while
                    // a non-null value of another type fails this cast with ClassCastException.
                    val tariffDetails: TariffDetailsUiModel? =
                        bundle.get("tariffDetails") as TariffDetailsUiModel?
                    if (tariffDetails == null) {
                        throw IllegalArgumentException("Argument \"tariffDetails\" is marked as non-null but was passed a null value.")
                    }
                    return TariffDetailsDialogArgs(tariffDetails)
                } else {
                    throw UnsupportedOperationException(
                        TariffDetailsUiModel::class.java.name
                            .toString() + " must implement Parcelable or Serializable or must be an Enum."
                    )
                }
            } else {
                // A missing key is reported separately from a key holding null, so the message
                // tells which of the two cases occurred.
                throw IllegalArgumentException("Required argument \"tariffDetails\" is missing and does not have an android:defaultValue")
            }
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): TariffDetailsDialogArgs {
            // This checks only that the key exists, so a key explicitly set to null passes here
            // and is then caught by the null check below.
            if (savedStateHandle.contains("tariffDetails")) {
                if (Parcelable::class.java.isAssignableFrom(TariffDetailsUiModel::class.java)
                    || Serializable::class.java.isAssignableFrom(TariffDetailsUiModel::class.java)
                ) {
                    // Reads through the handle's get operator and applies the same cast and null
                    // rules as fromBundle, but without any class loader setup.
                    val tariffDetails: TariffDetailsUiModel? =
                        savedStateHandle["tariffDetails"] as TariffDetailsUiModel?
                    if (tariffDetails == null) {
                        throw IllegalArgumentException("Argument \"tariffDetails\" is marked as non-null but was passed a null value")
                    }
                    return TariffDetailsDialogArgs(tariffDetails)
                } else {
                    throw UnsupportedOperationException(
                        TariffDetailsUiModel::class.java.name
                            .toString() + " must implement Parcelable or Serializable or must be an Enum."
                    )
                }
            } else {
                throw IllegalArgumentException("Required argument \"tariffDetails\" is missing and does not have an android:defaultValue")
            }
        }
    }
}
