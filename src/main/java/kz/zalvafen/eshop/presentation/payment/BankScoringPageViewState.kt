/*
 * States of the bank scoring screen. The in-progress and successful states carry a retryAfter
 * value, and success also carries a web view link.
 */
package kz.zalvafen.eshop.presentation.payment

sealed class BankScoringPageViewState {
    data class BankScoringInProgress(
        val retryAfter: Int
    ) : BankScoringPageViewState()
    data class BankScoringFinishedSuccessfully(
        val webViewLink: String,
        val retryAfter: Int
    ) : BankScoringPageViewState()

    object BankScoringFailed : BankScoringPageViewState()
    object OrderPaid : BankScoringPageViewState()
}
