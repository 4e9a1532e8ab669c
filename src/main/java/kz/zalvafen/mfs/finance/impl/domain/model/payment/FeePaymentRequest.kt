/*
 * Holds an amount, provider and service codes, an optional pack and extra string fields.
 */
package kz.zalvafen.mfs.finance.impl.domain.model.payment

data class FeePaymentRequest(
    val amount: Double,
    val providerCode: String,
    val providerServiceCode: String,
    val packCode: String? = null,
    val fields: Map<String, String> = mapOf(),
)
