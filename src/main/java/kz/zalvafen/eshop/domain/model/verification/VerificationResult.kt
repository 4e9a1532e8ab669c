package kz.zalvafen.eshop.domain.model.verification

/**
 * The answer to a buyer's data check: the backend's code and message, empty when absent.
 */
data class VerificationResult(
    val code: String,
    val message: String
)
