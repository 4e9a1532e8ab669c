/*
 * Offers the one navigation action from the payment success page to the mnp main page; the private
 * constructor leaves only the companion function usable.
 */
package kz.zalvafen.eshop.presentation.mnp.cart.payment

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import kz.zalvafen.eshop.R

public class PaymentSuccessFragmentDirections private constructor() {
    companion object {
        public fun actionPaymentSuccessPageToMnpMainPage(): NavDirections =
                ActionOnlyNavDirections(R.id.action_payment_success_page_to_mnp_main_page)
    }
}
