/*
 * Builds the navigation actions that leave the order-details screen, with one private
 * NavDirections class per destination. Each class pairs a fixed action id from R.id with a Bundle
 * that holds that action's single argument. Callers get instances only through the companion
 * factory functions, which return the NavDirections interface. The private constructor keeps the
 * outer class itself from being instantiated. Object arguments go through a
 * Parcelable-then-Serializable check, while Long and String arguments are put into the Bundle
 * directly, and each key must match the name the destination reads.
 */
package kz.zalvafen.eshop.presentation.mnp.main.order

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import java.io.Serializable
import kz.zalvafen.eshop.R
import kz.zalvafen.mobile.number.api.domain.model.OrderType
import kz.zalvafen.eshop.presentation.mnp.esim.EsimSetUpPageLauncher

class MobileNumbersOrderDetailsFragmentDirections private constructor() {
    /**
     * Action to the eSIM setup page; the destination must read the launcher under the key
     * "launcher".
     */
    private data class ActionOrderDetailsToEsimSetupPageDestination(
        val launcher: EsimSetUpPageLauncher
    ) : NavDirections {
        /**
         * The id is fixed per class, so data-class equality between two instances depends only on
         * the launcher.
         */
        override val actionId: Int =
                R.id.action_order_details_to_esim_setup_page_destination

        @Suppress("CAST_NEVER_SUCCEEDS")
        override val arguments: Bundle
            get() {
                val result = Bundle()
                // Parcelable is checked first, so a type that implements both interfaces is stored
                // as Parcelable.
                if (Parcelable::class.java.isAssignableFrom(EsimSetUpPageLauncher::class.java)) {
                    val __launcher : EsimSetUpPageLauncher? = this.launcher
                    result.putParcelable("launcher", __launcher as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(EsimSetUpPageLauncher::class.java)) {
                    val __launcher : EsimSetUpPageLauncher? = this.launcher
                    result.putSerializable("launcher", __launcher as Serializable)
                } else {
                    // Thrown on each read of arguments when the type implements neither interface,
                    // so navigating with this action fails.
                    throw UnsupportedOperationException(EsimSetUpPageLauncher::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                return result
            }
    }

    /**
     * Action to the document verification info page, which receives the order type under the key
     * "orderType".
     */
    private data class ActionMnpOrderDetailsPageToDocumentVerificationInfoPage(
        val orderType: OrderType
    ) : NavDirections {
        override val actionId: Int =
                R.id.action_mnp_order_details_page_to_document_verification_info_page

        @Suppress("CAST_NEVER_SUCCEEDS")
        override val arguments: Bundle
            get() {
                val result = Bundle()
                // This follows the same order as the launcher action: Parcelable, then
                // Serializable, otherwise an exception.
                if (Parcelable::class.java.isAssignableFrom(OrderType::class.java)) {
                    val __orderType : OrderType? = this.orderType
                    result.putParcelable("orderType", __orderType as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(OrderType::class.java)) {
                    val __orderType : OrderType? = this.orderType
                    result.putSerializable("orderType", __orderType as Serializable)
                } else {
                    throw UnsupportedOperationException(OrderType::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                return result
            }
    }

    /**
     * Action to the payment page; the order id is a primitive, so no type check is needed.
     */
    private data class ActionMnpOrderDetailsPageToPaymentPage(
        val orderId: Long
    ) : NavDirections {
        override val actionId: Int = R.id.action_mnp_order_details_page_to_payment_page

        override val arguments: Bundle
            get() {
                val result = Bundle()
                // The id is stored unchanged, with no range check; for example, 42 yields a Bundle
                // holding orderId=42, and zero or negative ids also pass.
                result.putLong("orderId", this.orderId)
                return result
            }
    }

    /**
     * Action to the web view page, which gets the link under the key "webViewLink".
     */
    private data class ActionMnpOrderDetailsPageToWebViewPage(
        val webViewLink: String
    ) : NavDirections {
        override val actionId: Int = R.id.action_mnp_order_details_page_to_web_view_page

        override val arguments: Bundle
            get() {
                val result = Bundle()
                // The string is passed as-is, without validation, so an empty link is also
                // accepted.
                result.putString("webViewLink", this.webViewLink)
                return result
            }
    }

    /**
     * These factories are the only way to get these actions from outside, because every action
     * class is private.
     */
    companion object {
        fun actionOrderDetailsToEsimSetupPageDestination(launcher: EsimSetUpPageLauncher):
                NavDirections = ActionOrderDetailsToEsimSetupPageDestination(launcher)

        fun actionMnpOrderDetailsPageToDocumentVerificationInfoPage(orderType: OrderType):
                NavDirections = ActionMnpOrderDetailsPageToDocumentVerificationInfoPage(orderType)

        fun actionMnpOrderDetailsPageToPaymentPage(orderId: Long):
                NavDirections = ActionMnpOrderDetailsPageToPaymentPage(orderId)

        fun actionMnpOrderDetailsPageToWebViewPage(webViewLink: String):
                NavDirections = ActionMnpOrderDetailsPageToWebViewPage(webViewLink)
    }
}
