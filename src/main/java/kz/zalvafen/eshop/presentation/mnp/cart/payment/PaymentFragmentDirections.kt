/*
 * Offers the one navigation action from the payment page to the payment success page; the private
 * constructor leaves only the companion function usable.
 */
package kz.zalvafen.eshop.presentation.mnp.cart.payment

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import kz.zalvafen.eshop.R

public class PaymentFragmentDirections private constructor() {
    companion object {
        public fun actionPaymentPageToPaymentSuccessPage(): NavDirections =
                ActionOnlyNavDirections(R.id.action_payment_page_to_payment_success_page)
    }
}
