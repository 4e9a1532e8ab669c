/*
 * Wraps a single fee amount, held as a floating-point Double.
 */
package kz.zalvafen.finance.data.model.payment.regular

data class MfsFeeCalculationResponseApiModel(
    val fee: Double
)
