/*
 * Lists the user and lifecycle events the debt payment screen sends to its handler; being sealed,
 * a `when` over them can be checked for exhaustiveness.
 */
package kz.zalvafen.mfs.finance.impl.presentation.payment.debt

internal sealed interface DebtPaymentAction {
    data object OnPayBtnClicked : DebtPaymentAction
    data object OnBack : DebtPaymentAction
    data object NoInternetBtnClicked : DebtPaymentAction
    data object OnPaymentMethodClicked : DebtPaymentAction
    data class OnAmountInput(val amount: String) : DebtPaymentAction
    data object OnTooltipDismissed : DebtPaymentAction
    data object OnTrustPaymentBannerClick : DebtPaymentAction
    /**
     * The result is typed Any, so receivers must check its type before use.
     */
    data class OnNavigationResult(val result: Any) : DebtPaymentAction
    data object OnResume : DebtPaymentAction
}
