package kz.zalvafen.mfs.finance.impl.domain.model.payment.regular

/**
 * Sealed, so a when over these failures can be exhaustive without an else branch.
 */
sealed class PaymentException(override val message: String? = null) : Exception(message) {

  /**
   * Thrown when sent field values did not pass validation
   *
   * @param inputFields list of [MfsInputFieldWithErrorText], encapsulates input field error messages
   */
  data class ValidationException(
    val inputFields: List<MfsInputFieldWithErrorText>
  ) : PaymentException()

  data class DefaultPaymentException(override val message: String?) :
    PaymentException(message)

  /**
   * One shared instance with no message.
   */
  data object ServiceException : PaymentException()

  data object NotEnoughBalance : PaymentException()

  data class NozzleNotInserted(override val message: String?) : PaymentException(message)
}
