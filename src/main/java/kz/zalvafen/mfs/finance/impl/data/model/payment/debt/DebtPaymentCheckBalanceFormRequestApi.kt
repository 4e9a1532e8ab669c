/*
 * Holds a service code plus a list of entered fields, each with code, value, display text and
 * title, all non-null.
 */
package kz.zalvafen.mfs.finance.impl.data.model.payment.debt

data class DebtPaymentCheckBalanceFormRequestApi(
    val serviceCode: String,
    val inputFields: List<InputField>
) {

    data class InputField(
        val code: String,
        val value: String,
        val valueText: String,
        val title: String
    )

}
