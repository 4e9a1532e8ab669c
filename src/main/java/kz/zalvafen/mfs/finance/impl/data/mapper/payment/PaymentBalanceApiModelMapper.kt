/*
 * Maps a payment balance API model to the domain PaymentBalance by copying value, title and
 * imageLink.
 */
package kz.zalvafen.mfs.finance.impl.data.mapper.payment

import kz.zalvafen.core.domain.formatter.Mapper
import kz.zalvafen.mfs.finance.impl.data.model.payment.regular.PaymentBalanceApiModel
import kz.zalvafen.mfs.finance.impl.domain.model.payment.PaymentBalance

internal class PaymentBalanceApiModelMapper :
    Mapper<PaymentBalanceApiModel, PaymentBalance>() {

    /**
     * Missing values become empty strings.
     */
    override fun map(from: PaymentBalanceApiModel?): PaymentBalance {
        // A null model still yields a full PaymentBalance object, never null, so callers need no
        // null check.
        return PaymentBalance(
            value = from?.value.orEmpty(),
            title = from?.title.orEmpty(),
            imageLink = from?.imageLink.orEmpty(),
        )
    }
}
