/*
 * Defines the closed set of navigation requests the main page can emit, each turned into a
 * fragment move by MainPageNavigator. Singleton objects stand for targets that need no arguments,
 * and data classes carry the values the target screen receives.
 */
package kz.zalvafen.finance.presentation.navigation.main.operations

import kz.zalvafen.finance.presentation.ad.banner.BannerLauncher
import kz.zalvafen.finance.presentation.model.main.operations.FinanceOperationUi
import kz.zalvafen.finance.presentation.model.payment.regular.MfsFieldDataUi
import kz.zalvafen.finance.presentation.model.payment.regular.PaymentServiceUi
import kz.zalvafen.finance.presentation.model.transfer.phone.TransferDetailsUi

/**
 * Because this interface is sealed, every subtype must be handled in MainPageNavigator.navigate,
 * whose when lists each case with no else branch.
 */
sealed interface MainPageNavigation {
    data class ToWebView(val link: String) : MainPageNavigation

    object ToFavouriteListPage : MainPageNavigation

    object ToRefillRouteResolverPage : MainPageNavigation

    /**
     * A null paymentFieldsUi reaches the payment screen as a null array, not an empty one.
     */
    data class ToPaymentPage(
        val paymentServiceUi: PaymentServiceUi,
        val paymentFieldsUi: List<MfsFieldDataUi>? = null
    ) : MainPageNavigation

    data class ToPhoneTransferPage(
        val transferDetails: TransferDetailsUi? = null
    ) : MainPageNavigation

    object ToScanQrPage : MainPageNavigation

    object ToSimToCardPage : MainPageNavigation

    data class ToPaymentListPage(
        val title: String,
        val code: String? = null,
        val financeOperations: List<FinanceOperationUi>? = null
    ) : MainPageNavigation

    object ToRefillBalancePage : MainPageNavigation

    data class ToBannerPage(val bannerLauncher: BannerLauncher) : MainPageNavigation
}
