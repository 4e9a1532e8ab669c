/*
 * Builds the navigation actions that leave the mobile number sales cart for the document
 * verification, SIM type, tariff and delivery screens. The outer class cannot be instantiated, so
 * callers use the companion factories, which return each action as a plain NavDirections. Each
 * action pairs a fixed destination id with a getter that packs its single argument into a new
 * Bundle on every read. The getter chooses putParcelable or putSerializable by checking the
 * argument's declared class at runtime.
 */
package kz.zalvafen.eshop.presentation.mobile.numbers.cart

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import java.io.Serializable
import kz.zalvafen.eshop.R
import kz.zalvafen.mobile.number.api.domain.model.OrderType
import kz.zalvafen.eshop.presentation.cart.models.DeliveryUiModel
import kz.zalvafen.eshop.presentation.cart.models.TariffUiModel
import kz.zalvafen.eshop.presentation.mnp.cart.dialogs.sim.SimType

class MobileNumberSalesCartFragmentDirections private constructor() {
  private data class ActionMobileNumberSalesCartToDocumentVerificationInfoPage(
    public val orderType: OrderType
  ) : NavDirections {
    public override val actionId: Int =
        R.id.action_mobile_number_sales_cart_to_document_verification_info_page

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        // The check tests the declared class OrderType, not the runtime value, so every instance
        // takes the same branch. An enum type lands in the Serializable branch because Java enums
        // implement Serializable.
        if (Parcelable::class.java.isAssignableFrom(OrderType::class.java)) {
          result.putParcelable("orderType", this.orderType as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(OrderType::class.java)) {
          result.putSerializable("orderType", this.orderType as Serializable)
        } else {
          // This is reached only if OrderType implements neither interface. The exception surfaces
          // when arguments is read, not when the action is created.
          throw UnsupportedOperationException(OrderType::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  private data class ActionMobileNumberSalesCartToSelectSimTypePage(
    public val selectedSimType: SimType? = null
  ) : NavDirections {
    public override val actionId: Int = R.id.action_mobile_number_sales_cart_to_select_sim_type_page

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        if (Parcelable::class.java.isAssignableFrom(SimType::class.java)) {
          // A null selectedSimType, which is the default, casts to a null Parcelable and is still
          // written under the key, so the destination sees the key present with a null value.
          result.putParcelable("selectedSimType", this.selectedSimType as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(SimType::class.java)) {
          result.putSerializable("selectedSimType", this.selectedSimType as Serializable?)
        }
        // If SimType is neither Parcelable nor Serializable, no key is written and the bundle
        // comes back empty.
        return result
      }
  }

  private data class ActionMobileNumberSalesCartToSelectTariffPage(
    public val selectedTariff: TariffUiModel?
  ) : NavDirections {
    public override val actionId: Int = R.id.action_mobile_number_sales_cart_to_select_tariff_page

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        if (Parcelable::class.java.isAssignableFrom(TariffUiModel::class.java)) {
          result.putParcelable("selectedTariff", this.selectedTariff as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(TariffUiModel::class.java)) {
          result.putSerializable("selectedTariff", this.selectedTariff as Serializable?)
        } else {
          // Null handling matches the SIM type action, but a type that implements neither
          // interface throws here instead of leaving the key out.
          throw UnsupportedOperationException(TariffUiModel::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  private data class ActionMobileNumberSalesCartToDeliveryPage(
    public val deliveryDetails: DeliveryUiModel?
  ) : NavDirections {
    public override val actionId: Int = R.id.action_mobile_number_sales_cart_to_delivery_page

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        if (Parcelable::class.java.isAssignableFrom(DeliveryUiModel::class.java)) {
          // deliveryDetails is nullable, so the delivery destination must accept a null model
          // stored under this key.
          result.putParcelable("deliveryDetails", this.deliveryDetails as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(DeliveryUiModel::class.java)) {
          result.putSerializable("deliveryDetails", this.deliveryDetails as Serializable?)
        } else {
          throw UnsupportedOperationException(DeliveryUiModel::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  companion object {
    /**
     * orderType is the only non-null argument among the four actions, so its cast in the arguments
     * getter never receives null.
     */
    public fun actionMobileNumberSalesCartToDocumentVerificationInfoPage(orderType: OrderType):
        NavDirections = ActionMobileNumberSalesCartToDocumentVerificationInfoPage(orderType)

    public fun actionMobileNumberSalesCartToSelectSimTypePage(selectedSimType: SimType? = null):
        NavDirections = ActionMobileNumberSalesCartToSelectSimTypePage(selectedSimType)

    public fun actionMobileNumberSalesCartToSelectTariffPage(selectedTariff: TariffUiModel?):
        NavDirections = ActionMobileNumberSalesCartToSelectTariffPage(selectedTariff)

    public fun actionMobileNumberSalesCartToDeliveryPage(deliveryDetails: DeliveryUiModel?):
        NavDirections = ActionMobileNumberSalesCartToDeliveryPage(deliveryDetails)
  }
}
