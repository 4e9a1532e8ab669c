/*
 * Builds the navigation action that moves from the mobile number catalogue to the sales cart. The
 * number and its price are packed into a Bundle under fixed keys, and the screen that receives
 * them has to read them back with those same keys.
 */
package kz.zalvafen.eshop.presentation.mobile.numbers.catalogue

import android.os.Bundle
import androidx.annotation.IdRes
import androidx.navigation.NavDirections
import kz.zalvafen.eshop.R

class MobileNumbersCatalogueFragmentDirections private constructor() {
    companion object {

        fun actionMobileNumberCatalogueToMobileNumberSalesCart(
            phoneNumber: String,
            phoneNumberPrice: Int
        ): NavDirections =
            ActionMobileNumberCatalogueToMobileNumberSalesCart(
                phoneNumber,
                phoneNumberPrice
            )
    }

    private data class ActionMobileNumberCatalogueToMobileNumberSalesCart(
        val phoneNumber: String,
        val phoneNumberPrice: Int
    ) : NavDirections {
        @IdRes
        override val actionId: Int = R.id.action_mobile_number_catalogue_to_mobile_number_sales_cart

        /**
         * A new Bundle is built on each read, so later changes to one Bundle do not reach another.
         * The keys "phoneNumber" and "phoneNumberPrice" must match the argument names declared for
         * the destination.
         */
        override val arguments: Bundle
            get() {
            val result = Bundle()
            result.putString("phoneNumber", this.phoneNumber)
            result.putInt("phoneNumberPrice", this.phoneNumberPrice)
            return result
        }
    }
}
