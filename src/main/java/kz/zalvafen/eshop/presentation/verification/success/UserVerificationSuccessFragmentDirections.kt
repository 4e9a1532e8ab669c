/*
 * Builds directions out of the verification success screen: a bare action to the MNP main page, or
 * a payment-page action whose bundle carries the order ID. Callers reach both only through the
 * companion factories.
 */
package kz.zalvafen.eshop.presentation.verification.success

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import kz.zalvafen.eshop.R

public class UserVerificationSuccessFragmentDirections private constructor() {
  private data class ActionUserIdentificationSuccessPageToPaymentPage(
    public val orderId: Long
  ) : NavDirections {
    public override val arguments: Bundle
      get() {
        val result = Bundle()
        // The bundle key must match the payment destination's argument name for the ID to arrive.
        result.putLong("orderId", this.orderId)
        return result
      }

    public override val actionId: Int =
        R.id.action_user_identification_success_page_to_payment_page
  }

  public companion object {
    public fun actionUserIdentificationSuccessPageToMnpMainPage(): NavDirections =
        ActionOnlyNavDirections(R.id.action_user_identification_success_page_to_mnp_main_page)

    public fun actionUserIdentificationSuccessPageToPaymentPage(orderId: Long): NavDirections =
        ActionUserIdentificationSuccessPageToPaymentPage(orderId)
  }
}
