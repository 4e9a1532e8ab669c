/*
 * Lists the navigation targets the order details page can request. The two objects need no data.
 * Each data class carries what its target needs: an order id, a receipt link, an order type or an
 * eSIM setup launcher.
 */
package kz.zalvafen.eshop.presentation.order.details

import kz.zalvafen.mobile.number.api.domain.model.OrderType
import kz.zalvafen.eshop.presentation.mnp.esim.EsimSetUpPageLauncher

sealed class OrderDetailsPageNavigationOption {
    object NavigationToMainPage : OrderDetailsPageNavigationOption()

    object NavigationBackToOrdersPage : OrderDetailsPageNavigationOption()

    data class NavigationToPaymentPage(val orderId: Long) : OrderDetailsPageNavigationOption()

    data class NavigationToReceiptWebViewPage(val webViewLink : String) : OrderDetailsPageNavigationOption()

    data class NavigationToDocumentVerificationInfoPage(val orderType : OrderType) : OrderDetailsPageNavigationOption()

    data class NavigationToEsimSetupPage(val launcher : EsimSetUpPageLauncher) : OrderDetailsPageNavigationOption()
}
