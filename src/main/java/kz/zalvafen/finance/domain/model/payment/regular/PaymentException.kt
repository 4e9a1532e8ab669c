/*
 * A sealed set of payment errors, so a when over PaymentException can cover every case; only
 * DefaultPaymentException carries a message, while the others hold field lists or nothing.
 */
package kz.zalvafen.finance.domain.model.payment.regular

sealed class PaymentException(
    override val message: String? = null
) : Exception(message) {

    data class DefaultPaymentException(
        override val message: String?
    ) : PaymentException(message)

    object ServiceException : PaymentException()

    data class InputFieldsException(
        val inputFields: List<MfsField.MfsInputField>
    ) : PaymentException()

    data class ValidationException(
        val inputFields: List<MfsInputFieldWithErrorText>
    ) : PaymentException()
}
