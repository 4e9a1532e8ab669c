/*
 * Pairs an operation id with an OTP code that may be null; both default to String.empty.
 */
package kz.zalvafen.mfs.finance.impl.domain.model.transfer

import kz.zalvafen.core.domain.util.ext.empty

data class OperationConfirmation(
    val otpCode: String? = String.empty,
    val operationId: String = String.empty
)
