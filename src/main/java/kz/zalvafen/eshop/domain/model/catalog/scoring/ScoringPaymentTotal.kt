package kz.zalvafen.eshop.domain.model.catalog.scoring

/**
 * With period 12, getInstallmentPeriod returns "x 12", with one literal separating space.
 */
data class ScoringPaymentTotal(
    val monthlyPayment: Int,
    val period: Int,
    val totalContractPrice: Int
) {

    /**
    Installment period formatted as "x <period>"
     */
    fun getInstallmentPeriod() = "$TIMES $period"
}
