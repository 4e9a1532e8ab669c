/*
 * Models a balance-check response in which every property has a default, so an instance can be
 * built from partial data.
 */
package kz.zalvafen.mfs.finance.impl.domain.model.payment.debt

import kz.zalvafen.core.domain.util.ext.empty

data class DebtPaymentCheckBalanceResponse(
    val fields: List<DebtField> = emptyList(),
    val serviceCode: String = String.empty,
    val title: String = String.empty,
    val amount: Double = 0.0,
    val debtInfo: List<DebtInfo> = emptyList(),
    val monthInfo: List<DebtInfo> = emptyList(),
    val amountInputField: AmountInputField = AmountInputField()
) {
    /**
     * Amount and length limits for the amount input, with their error texts; any limit left unset
     * reads as zero.
     */
    data class AmountInputField(
        val code: String = String.empty,
        val maxAmount: Int = 0,
        val maxAmountError: String = String.empty,
        val maxLength: Int = 0,
        val minAmount: Int = 0,
        val minAmountError: String = String.empty,
        val minLength: Int = 0,
        val title: String = String.empty
    )

    /**
     * A titled sum, used as the element type of both debtInfo and monthInfo.
     */
    data class DebtInfo(
        val title: String,
        val sum: Double
    )
}
