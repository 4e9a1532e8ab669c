/*
 * Holds a trust payment decision with its display texts, an amount range with an error text for
 * each bound, and pay options that each give an amount, a commission and a total.
 */
package kz.zalvafen.mfs.trust.payment.api.domain.model

data class TrustPayment(
    val isPositiveDecision: Boolean,
    val title: String,
    val steps: List<String>,
    val editTextTitle: String,
    val question: String,
    val answer: String,
    val payOptions: List<PayOption>,
    val imageLink: String,
    val minAmount: Int,
    val maxAmount: Int,
    val errorMinAmount: String,
    val errorMaxAmount: String,
) {
    data class PayOption(
        val amount: Int,
        val commission: Int,
        val totalAmount: Int,
    )
}
