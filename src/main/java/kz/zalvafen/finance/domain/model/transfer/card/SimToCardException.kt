/*
 * Closed set of errors for a SIM-to-card transfer, so a when over its subtypes can cover every
 * case.
 */
package kz.zalvafen.finance.domain.model.transfer.card

sealed class SimToCardException(override val message: String?) : Exception(message) {
    /**
     * This object has a null message, and the three objects differ only by type.
     */
    object InProgressException : SimToCardException(null)

    object ServiceException : SimToCardException(null)

    object CardException : SimToCardException(null)

    data class ValidationException(override val message: String?) : SimToCardException(message)

    data class InvalidAmountException(override val message: String?) : SimToCardException(message)
}
