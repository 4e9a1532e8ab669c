/*
 * Carries a service code and its debt fields for a balance check.
 */
package kz.zalvafen.mfs.finance.impl.domain.model.payment.debt

class DebtAccountBalanceCheckRequestForm(
    val serviceCode: String,
    val fields: List<DebtField>
)
