/*
 * Lists the inputs the main trust-gigabytes screen sends to its view model, from back presses and
 * option clicks to button taps.
 */
package kz.zalvafen.trustgigabytes.impl.presentation.screen.main

import kz.zalvafen.trustgigabytes.impl.domain.model.TrustGigabytesResponse

internal sealed interface TrustGigabytesAction {
    data object OnBackPressed : TrustGigabytesAction
    class OnOptionClicked(val option: TrustGigabytesResponse.Option) : TrustGigabytesAction
    class OnActionBtnClick(
        val code: String,
    ) : TrustGigabytesAction
    data object OnGetTrustPaymentBtnClicked : TrustGigabytesAction
    /**
     * The result is typed Any, so receivers must check its type.
     */
    class OnResult(val result: Any) : TrustGigabytesAction
}
