/*
 * Mutable holder for an OTP code and operation id, both null until set.
 */
package kz.zalvafen.finance.domain.model.transfer

data class OperationConfirmation(
    var otpCode: String? = null,
    var operationId: Int? = null
)
