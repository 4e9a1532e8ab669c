/*
 * Pairs a service code with the field data of its payment form.
 */
package kz.zalvafen.mfs.finance.impl.domain.model.payment.regular

data class MfsDefaultPaymentForm(
    val serviceCode: String,
    val fieldsData: List<MfsFieldData>,
)
