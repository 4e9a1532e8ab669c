/*
 * Result type for this confirmation screen; its only case, Confirmed, carries no data.
 */
package kz.zalvafen.mfs.trust.payment.impl.presentation.screen.confirmation

sealed interface TrustPaymentConfirmationResult {
    object Confirmed : TrustPaymentConfirmationResult
}
