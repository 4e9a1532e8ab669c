/*
 * Pairs a confirmation result status with a flag for existing in favorites.
 */
package kz.zalvafen.finance.domain.model.payment.regular

import kz.zalvafen.finance.domain.model.result.ResultStatus

data class PaymentConfirmResponse(
    val resultStatus: ResultStatus,
    val existInFavorites: Boolean
)
