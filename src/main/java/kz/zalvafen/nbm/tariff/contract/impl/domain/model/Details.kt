/*
 * Holds a contract's details as nested immutable value classes, each section carrying its own
 * title; only the document section is optional and may be null.
 */
package kz.zalvafen.nbm.tariff.contract.impl.domain.model

data class Details(
    val paymentsProgress: PaymentsProgress,
    val monthlyPayment: MonthlyPayment,
    val term: Term,
    val pricing: Pricing,
    val conditions: Conditions,
    val document: Document?,
) {
    /**
     * Progress is given as two integer counts, paid out of total.
     */
    data class PaymentsProgress(
        val title: String,
        val paid: Int,
        val total: Int,
    )

    /**
     * The amount stays a preformatted string rather than a number; subtitle and warning are
     * nullable and may be absent.
     */
    data class MonthlyPayment(
        val title: String,
        val subtitle: String?,
        val warning: String?,
        val amount: String,
    )

    data class Term(
        val title: String,
        val subtitle: String,
        val endDate: String,
    )

    data class Pricing(
        val title: String,
        val payments: List<Payment>,
    ) {
        data class Payment(
            val title: String,
            val price: String,
        )
    }

    data class Conditions(
        val title: String,
        val faq: List<Faq>,
    ) {
        data class Faq(
            val title: String,
            val description: String,
        )
    }

    data class Document(
        val title: String,
        val url: String,
    )
}
