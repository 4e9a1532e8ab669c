/*
 * Carries two required navigation arguments, a ScannedDocumentDVO and an OrderType, between a
 * Bundle or SavedStateHandle and a typed value. toBundle and toSavedStateHandle write each field
 * under the keys "scannedDocument" and "orderType", and fromBundle and fromSavedStateHandle read
 * those same keys back, so a key renamed in a writer must be renamed in the matching reader. For
 * each field the storage kind is picked at runtime from the declared class: Parcelable first, then
 * Serializable, otherwise UnsupportedOperationException. Readers throw IllegalArgumentException
 * when a key is absent or holds null, since neither field has a default.
 */
package kz.zalvafen.eshop.presentation.verification.document.validation

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import java.io.Serializable
import kz.zalvafen.mobile.number.api.domain.model.OrderType
import kz.zalvafen.eshop.presentation.verification.models.ScannedDocumentDVO

data class DocumentValidationFragmentArgs(
    val scannedDocument: ScannedDocumentDVO,
    val orderType: OrderType
) : NavArgs {
    /**
     * Writes both fields into a new Bundle in the form fromBundle expects to read.
     */
    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toBundle(): Bundle {
        val result = Bundle()
        // The check is on the declared class, not the instance, so every call takes the same
        // branch. A class implementing both interfaces is stored as Parcelable, and an enum, being
        // Serializable, takes the second branch.
        if (Parcelable::class.java.isAssignableFrom(ScannedDocumentDVO::class.java)) {
            result.putParcelable("scannedDocument", this.scannedDocument as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(ScannedDocumentDVO::class.java)) {
            result.putSerializable("scannedDocument", this.scannedDocument as Serializable)
        } else {
            throw UnsupportedOperationException(
                    ScannedDocumentDVO::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
        }
        // Runs only after scannedDocument was written. If this check throws, the partly filled
        // local Bundle is dropped along with the exception.
        if (Parcelable::class.java.isAssignableFrom(OrderType::class.java)) {
            result.putParcelable("orderType", this.orderType as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(OrderType::class.java)) {
            result.putSerializable("orderType", this.orderType as Serializable)
        } else {
            throw UnsupportedOperationException(OrderType::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

    /**
     * Mirrors toBundle with the same keys and branch order, but stores into a fresh
     * SavedStateHandle that fromSavedStateHandle can read.
     */
    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        if (Parcelable::class.java.isAssignableFrom(ScannedDocumentDVO::class.java)) {
            result.set("scannedDocument", this.scannedDocument as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(ScannedDocumentDVO::class.java)) {
            result.set("scannedDocument", this.scannedDocument as Serializable)
        } else {
            throw UnsupportedOperationException(ScannedDocumentDVO::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (Parcelable::class.java.isAssignableFrom(OrderType::class.java)) {
            result.set("orderType", this.orderType as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(OrderType::class.java)) {
            result.set("orderType", this.orderType as Serializable)
        } else {
            throw UnsupportedOperationException(OrderType::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

    @Suppress("CAST_NEVER_SUCCEEDS")
    companion object {
        /**
         * Reads scannedDocument before orderType, so a Bundle missing both, such as an empty one,
         * fails with the scannedDocument message and never reaches the orderType check.
         */
        @JvmStatic
        fun fromBundle(bundle: Bundle): DocumentValidationFragmentArgs {
            // Set before any read so that Parcelable values unmarshalled from the Bundle can
            // resolve to this app's classes instead of failing to load.
            bundle.setClassLoader(DocumentValidationFragmentArgs::class.java.getClassLoader())
            val __scannedDocument : ScannedDocumentDVO?
            if (bundle.containsKey("scannedDocument")) {
                if (Parcelable::class.java.isAssignableFrom(ScannedDocumentDVO::class.java) ||
                        Serializable::class.java.isAssignableFrom(ScannedDocumentDVO::class.java)) {
                    // Both storage kinds are read with the same untyped get and a cast, so a value
                    // of another type under this key throws ClassCastException here.
                    __scannedDocument = bundle.get("scannedDocument") as ScannedDocumentDVO?
                } else {
                    throw UnsupportedOperationException(ScannedDocumentDVO::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                // A key that is present but mapped to null is rejected separately from a missing
                // key, so the two messages tell the cases apart.
                if (__scannedDocument == null) {
                    throw IllegalArgumentException("Argument \"scannedDocument\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"scannedDocument\" is missing and does not have an android:defaultValue")
            }
            val __orderType : OrderType?
            if (bundle.containsKey("orderType")) {
                if (Parcelable::class.java.isAssignableFrom(OrderType::class.java) ||
                        Serializable::class.java.isAssignableFrom(OrderType::class.java)) {
                    __orderType = bundle.get("orderType") as OrderType?
                } else {
                    throw UnsupportedOperationException(OrderType::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                if (__orderType == null) {
                    throw IllegalArgumentException("Argument \"orderType\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"orderType\" is missing and does not have an android:defaultValue")
            }
            return DocumentValidationFragmentArgs(__scannedDocument, __orderType)
        }

        /**
         * Same checks and order as fromBundle, but no class loader is set here. contains is tested
         * before get so that an absent key and a stored null still give different messages.
         */
        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
                DocumentValidationFragmentArgs {
            val __scannedDocument : ScannedDocumentDVO?
            if (savedStateHandle.contains("scannedDocument")) {
                if (Parcelable::class.java.isAssignableFrom(ScannedDocumentDVO::class.java) ||
                        Serializable::class.java.isAssignableFrom(ScannedDocumentDVO::class.java)) {
                    __scannedDocument =
                            savedStateHandle.get<ScannedDocumentDVO?>("scannedDocument")
                } else {
                    throw UnsupportedOperationException(ScannedDocumentDVO::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                if (__scannedDocument == null) {
                    throw IllegalArgumentException("Argument \"scannedDocument\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"scannedDocument\" is missing and does not have an android:defaultValue")
            }
            val __orderType : OrderType?
            if (savedStateHandle.contains("orderType")) {
                if (Parcelable::class.java.isAssignableFrom(OrderType::class.java) ||
                        Serializable::class.java.isAssignableFrom(OrderType::class.java)) {
                    __orderType = savedStateHandle.get<OrderType?>("orderType")
                } else {
                    throw UnsupportedOperationException(OrderType::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                if (__orderType == null) {
                    throw IllegalArgumentException("Argument \"orderType\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"orderType\" is missing and does not have an android:defaultValue")
            }
            return DocumentValidationFragmentArgs(__scannedDocument, __orderType)
        }
    }
}
