/*
 * Pairs a service code with a list of code and value entries for the form's input fields.
 */
package kz.zalvafen.finance.data.model.payment.regular

data class MfsDefaultPaymentFormApiModel(
    val serviceCode: String,
    val inputFields: List<MfsInputFieldApiModel>
) {

    data class MfsInputFieldApiModel(
        val code: String,
        val value: String
    )

}
