/*
 * Pairs a currency string with a BigDecimal value, keeping amounts decimal-exact.
 */
package kz.talrevia.tariff.api.balance.domain.model

import java.math.BigDecimal

data class Balance(
    val currency: String,
    val value: BigDecimal,
)
