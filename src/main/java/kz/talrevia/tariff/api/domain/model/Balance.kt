/*
 * Pairs a BigDecimal amount with its currency as a plain string.
 */
package kz.talrevia.tariff.api.domain.model

import java.math.BigDecimal

data class Balance(
    val currency: String,
    val value: BigDecimal,
)
