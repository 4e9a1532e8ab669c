/*
 * Holds one fee amount as a Double from fee calculation.
 */
package kz.zalvafen.mfs.finance.impl.data.model.payment.regular

data class MfsFeeCalculationResponseApiModel(
    val fee: Double
)
