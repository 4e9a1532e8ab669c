/*
 * Builds the navigation actions that lead away from the cart screen, each pairing a fixed action
 * id with a Bundle of arguments. Callers use the companion factories, which return the plain
 * NavDirections interface, so the private data classes stay hidden. The arguments Bundle is
 * rebuilt on every read. For model types, a class-level reflection check chooses putParcelable or
 * putSerializable, and throws when the model class implements neither.
 */
package kz.zalvafen.eshop.presentation.cart

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import java.io.Serializable
import kz.zalvafen.eshop.R
import kz.zalvafen.eshop.presentation.cart.models.DeliveryUiModel
import kz.zalvafen.eshop.presentation.cart.models.PaymentTypeUiModel
import kz.zalvafen.eshop.presentation.cart.models.TariffDetailsUiModel

/**
 * The private constructor means no instance is created; only the companion factories are used.
 */
class EshopCartFragmentDirections private constructor() {
    /**
     * The delivery details may be null, and a null is stored in the Bundle under the key as is.
     */
    private data class ActionCartToSelectDeliveryOptionPage(
        val deliveryDetails: DeliveryUiModel?,
    ) : NavDirections {
        override val actionId: Int = R.id.action_cart_to_select_delivery_option_page

        override val arguments: Bundle
            get() {
                val result = Bundle()
                // The check inspects the declared class, not the value, so a null deliveryDetails
                // takes the same branch. Parcelable is tested first, so a type that implements
                // both interfaces is stored as Parcelable.
                if (Parcelable::class.java.isAssignableFrom(DeliveryUiModel::class.java)) {
                    result.putParcelable("deliveryDetails", this.deliveryDetails as Parcelable?)
                } else if (Serializable::class.java.isAssignableFrom(DeliveryUiModel::class.java)) {
                    result.putSerializable("deliveryDetails", this.deliveryDetails as Serializable?)
                } else {
                    // This exception is raised only when arguments is read, not when the action is
                    // created.
                    throw UnsupportedOperationException(DeliveryUiModel::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                return result
            }
    }

    /**
     * Carries the current selection, which may be null, and the full list of choices shown on the
     * payment page.
     */
    private data class ActionCartToSelectPaymentTypePage(
        val selectedPaymentType: PaymentTypeUiModel?,
        val paymentTypes: Array<PaymentTypeUiModel>,
    ) : NavDirections {
        override val actionId: Int = R.id.action_cart_to_select_payment_type_page

        override val arguments: Bundle
            get() {
                val result = Bundle()
                if (Parcelable::class.java.isAssignableFrom(PaymentTypeUiModel::class.java)) {
                    result.putParcelable("selectedPaymentType", this.selectedPaymentType as
                            Parcelable?)
                } else if (Serializable::class.java.isAssignableFrom(PaymentTypeUiModel::class.java))
                        {
                    result.putSerializable("selectedPaymentType", this.selectedPaymentType as
                            Serializable?)
                } else {
                    throw UnsupportedOperationException(PaymentTypeUiModel::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                // Unlike the single selected value, the array is always stored as a Parcelable
                // array, without a type check.
                result.putParcelableArray("paymentTypes", this.paymentTypes)
                return result
            }
    }

    /**
     * Both arguments are primitives, so no Parcelable or Serializable check is needed.
     */
    private data class ActionCartToBankScoringPage(
        val orderId: Long,
        val hasFullPaymentSelected: Boolean,
    ) : NavDirections {
        override val actionId: Int = R.id.action_cart_to_bank_scoring_page

        override val arguments: Bundle
            get() {
                val result = Bundle()
                // For example, orderId 42 with hasFullPaymentSelected true yields a Bundle of
                // orderId=42L and hasFullPaymentSelected=true.
                result.putLong("orderId", this.orderId)
                result.putBoolean("hasFullPaymentSelected", this.hasFullPaymentSelected)
                return result
            }
    }

    /**
     * tariffDetails is non-null, so the casts below use non-nullable types.
     */
    private data class ActionCartToTariffDetailsPage(
        val tariffDetails: TariffDetailsUiModel,
    ) : NavDirections {
        override val actionId: Int = R.id.action_cart_to_tariff_details_page

        override val arguments: Bundle
            get() {
                val result = Bundle()
                if (Parcelable::class.java.isAssignableFrom(TariffDetailsUiModel::class.java)) {
                    result.putParcelable("tariffDetails", this.tariffDetails as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(TariffDetailsUiModel::class.java))
                        {
                    result.putSerializable("tariffDetails", this.tariffDetails as Serializable)
                } else {
                    throw UnsupportedOperationException(TariffDetailsUiModel::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                return result
            }
    }

    /**
     * These factories are the public entry points; each returns the action as NavDirections only.
     */
    companion object {
        fun actionCartToSelectDeliveryOptionPage(deliveryDetails: DeliveryUiModel?): NavDirections =
            ActionCartToSelectDeliveryOptionPage(deliveryDetails)

        fun actionCartToSelectPaymentTypePage(
            selectedPaymentType: PaymentTypeUiModel?,
            paymentTypes: Array<PaymentTypeUiModel>,
        ): NavDirections = ActionCartToSelectPaymentTypePage(selectedPaymentType, paymentTypes)

        fun actionCartToBankScoringPage(
            orderId: Long,
            hasFullPaymentSelected: Boolean,
        ): NavDirections = ActionCartToBankScoringPage(orderId, hasFullPaymentSelected)

        /**
         * The tariff details are required here, unlike the nullable delivery and payment
         * selections.
         */
        fun actionCartToTariffDetailsPage(tariffDetails: TariffDetailsUiModel): NavDirections =
            ActionCartToTariffDetailsPage(tariffDetails)
    }
}
