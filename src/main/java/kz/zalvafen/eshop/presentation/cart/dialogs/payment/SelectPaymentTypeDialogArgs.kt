/*
 * Converts the payment-type dialog's two navigation arguments to and from a Bundle and a
 * SavedStateHandle, using the keys "selectedPaymentType" and "paymentTypes". The to* methods write
 * both keys, and the from* factories read them back. The factories throw IllegalArgumentException
 * when a key is absent or the array is null. Whether the selection is stored as Parcelable or
 * Serializable is decided at runtime from what PaymentTypeUiModel implements. A round trip works
 * because writers and readers share the same key strings.
 */
package kz.zalvafen.eshop.presentation.cart.dialogs.payment

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import java.io.Serializable
import kz.zalvafen.eshop.presentation.cart.models.PaymentTypeUiModel

/**
 * The selection may be null, but paymentTypes must not be; fromBundle and fromSavedStateHandle
 * reject a missing or null array.
 */
data class SelectPaymentTypeDialogArgs(
    val selectedPaymentType: PaymentTypeUiModel?,
    val paymentTypes: Array<PaymentTypeUiModel>,
) : NavArgs {
    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toBundle(): Bundle = Bundle().apply {
        // The Parcelable check runs first, so a model implementing both interfaces is stored with
        // putParcelable; the branch depends on the class, not the value, so a null selection takes
        // the same branch.
        if (Parcelable::class.java.isAssignableFrom(PaymentTypeUiModel::class.java)) {
            putParcelable("selectedPaymentType", this@SelectPaymentTypeDialogArgs.selectedPaymentType as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(PaymentTypeUiModel::class.java)) {
            putSerializable("selectedPaymentType", this@SelectPaymentTypeDialogArgs.selectedPaymentType as Serializable?)
        } else {
            // Thrown only if the model implements neither interface; the new Bundle is then
            // discarded and never reaches the caller.
            throw UnsupportedOperationException(PaymentTypeUiModel::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        // The array is stored as a Parcelable array, so fromBundle must read it with
        // getParcelableArray and cast each element back.
        putParcelableArray("paymentTypes", this@SelectPaymentTypeDialogArgs.paymentTypes)
    }

    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toSavedStateHandle(): SavedStateHandle = SavedStateHandle().apply {
        if (Parcelable::class.java.isAssignableFrom(PaymentTypeUiModel::class.java)) {
            set("selectedPaymentType", this@SelectPaymentTypeDialogArgs.selectedPaymentType as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(PaymentTypeUiModel::class.java)) {
            set("selectedPaymentType", this@SelectPaymentTypeDialogArgs.selectedPaymentType as Serializable?)
        } else {
            throw UnsupportedOperationException(PaymentTypeUiModel::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        set("paymentTypes", this@SelectPaymentTypeDialogArgs.paymentTypes)
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): SelectPaymentTypeDialogArgs {
            // Pointing the Bundle at the app's class loader lets it unparcel the app's own model
            // classes; without it, reading custom Parcelables can fail with
            // ClassNotFoundException.
            bundle.classLoader = SelectPaymentTypeDialogArgs::class.java.classLoader
            val __selectedPaymentType : PaymentTypeUiModel?
            if (bundle.containsKey("selectedPaymentType")) {
                if (Parcelable::class.java.isAssignableFrom(PaymentTypeUiModel::class.java) ||
                    Serializable::class.java.isAssignableFrom(PaymentTypeUiModel::class.java)) {
                    // bundle.get returns the stored value whether it went in as Parcelable or
                    // Serializable, so one cast covers both write branches; a stored null gives a
                    // null selection.
                    __selectedPaymentType = bundle.get("selectedPaymentType") as PaymentTypeUiModel?
                } else {
                    throw UnsupportedOperationException(PaymentTypeUiModel::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                // The key must exist even when the selection is null; toBundle always writes it,
                // so only a bundle built some other way can lack it.
                throw IllegalArgumentException("Required argument \"selectedPaymentType\" is missing and does not have an android:defaultValue")
            }
            val __paymentTypes : Array<PaymentTypeUiModel>?
            if (bundle.containsKey("paymentTypes")) {
                // getParcelableArray yields Parcelable[], not the model's array type, so each
                // element is cast and copied into a new Array<PaymentTypeUiModel>; an element of
                // another type makes the cast throw ClassCastException.
                val __array = bundle.getParcelableArray("paymentTypes")
                if (__array != null) {
                    __paymentTypes = __array.map {
                        it as PaymentTypeUiModel
                    }.toTypedArray()
                } else {
                    // A present but null array is kept apart from a missing key so the two cases
                    // raise different messages below.
                    __paymentTypes = null
                }
            } else {
                throw IllegalArgumentException("Required argument \"paymentTypes\" is missing and does not have an android:defaultValue")
            }
            if(__paymentTypes == null) {
                throw IllegalArgumentException("Argument \"paymentTypes\" is marked as non-null but was passed a null value.")
            }
            // Example: a bundle holding a null selection and two payment types yields args whose
            // selectedPaymentType is null and whose array has two elements.
            return SelectPaymentTypeDialogArgs(__selectedPaymentType, __paymentTypes)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): SelectPaymentTypeDialogArgs {
            val __selectedPaymentType : PaymentTypeUiModel?
            if (savedStateHandle.contains("selectedPaymentType")) {
                if (Parcelable::class.java.isAssignableFrom(PaymentTypeUiModel::class.java) ||
                    Serializable::class.java.isAssignableFrom(PaymentTypeUiModel::class.java)) {
                    __selectedPaymentType = savedStateHandle.get<PaymentTypeUiModel?>("selectedPaymentType")
                } else {
                    throw UnsupportedOperationException(PaymentTypeUiModel::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"selectedPaymentType\" is missing and does not have an android:defaultValue")
            }
            val __paymentTypes : Array<PaymentTypeUiModel>?
            if (savedStateHandle.contains("paymentTypes")) {
                // The stored array is read back as Parcelable elements and cast one by one as in
                // fromBundle, giving a new array rather than the stored instance.
                val __array = savedStateHandle.get<Array<Parcelable>>("paymentTypes")
                if (__array != null) {
                    __paymentTypes = __array.map {
                        it as PaymentTypeUiModel
                    }.toTypedArray()
                } else {
                    __paymentTypes = null
                }
            } else {
                throw IllegalArgumentException("Required argument \"paymentTypes\" is missing and does not have an android:defaultValue")
            }
            if(__paymentTypes == null) {
                throw IllegalArgumentException("Argument \"paymentTypes\" is marked as non-null but was passed a null value")
            }
            return SelectPaymentTypeDialogArgs(__selectedPaymentType, __paymentTypes)
        }
    }
}
