/*
 * Holds a payment id; isOtpRequired is true unless stated otherwise.
 */
package kz.zalvafen.mfs.finance.impl.domain.model.payment.regular

import kz.zalvafen.core.domain.util.ext.empty

data class Payment(
    val id: String = String.empty,
    val isOtpRequired: Boolean = true,
)
