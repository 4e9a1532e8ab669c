/*
 * One-shot effects for the confirmation screen: close it, or close it while handing back a result
 * of any type.
 */
package kz.zalvafen.mfs.trust.payment.impl.presentation.screen.confirmation

import kz.zalvafen.core.ui.compose.mvi.DebounceEffect

internal sealed interface TrustPaymentConfirmationEffect : DebounceEffect {
    object CloseScreen : TrustPaymentConfirmationEffect

    data class CloseScreenWithResult(val result: Any) : TrustPaymentConfirmationEffect
}
