/*
 * Pairs the OTP code with the transfer it confirms.
 */
package kz.zalvafen.finance.data.model.transfer

data class TransferConfirmationApiModel(val otpCode: String, val transferId: Int)
