/*
 * Holds a service code and the code/value pairs of its input fields.
 */
package kz.zalvafen.mfs.finance.impl.data.model.payment.regular

data class MfsDefaultPaymentFormApiModel(
    val serviceCode: String,
    val inputFields: List<MfsInputFieldApiModel>
) {

    data class MfsInputFieldApiModel(
        val code: String,
        val value: String
    )

}
