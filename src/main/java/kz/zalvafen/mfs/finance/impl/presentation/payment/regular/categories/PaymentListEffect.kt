/*
 * Side effects for the payment list; the only one, NextDestinationReady, carries the
 * MfsPaymentNavigation target to move to.
 */
package kz.zalvafen.mfs.finance.impl.presentation.payment.regular.categories

import kz.zalvafen.mfs.finance.impl.presentation.navigation.payment.regular.MfsPaymentNavigation

sealed interface PaymentListEffect {
    data class NextDestinationReady(
        val navigation: MfsPaymentNavigation
    ): PaymentListEffect
}
