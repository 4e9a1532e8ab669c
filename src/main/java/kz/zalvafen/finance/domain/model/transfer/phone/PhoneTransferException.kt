/*
 * Sealed error type for phone transfers that carries a message; ValidationException is one case.
 */
package kz.zalvafen.finance.domain.model.transfer.phone

sealed class PhoneTransferException(override val message: String?) : Exception(message) {
    data class ValidationException(override val message: String?) : PhoneTransferException(message)
}
