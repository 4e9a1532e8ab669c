/*
 * Declares the suspending steps of a SIM-to-card transfer. They load the context, verify the
 * client, and get a transfer and its fee for an Int amount. They then send an OTP for the
 * transfer's Long id and confirm it with the code.
 */
package kz.zalvafen.mfs.finance.impl.domain.repository

import kz.zalvafen.mfs.finance.impl.domain.model.transfer.sim2card.Sim2CardContext
import kz.zalvafen.mfs.finance.impl.domain.model.transfer.sim2card.Sim2CardTransfer
import kz.zalvafen.mfs.finance.impl.domain.model.transfer.sim2card.Sim2CardTransferResult
import kz.zalvafen.mfs.finance.impl.domain.model.transfer.sim2card.Sim2CardVerificationResult

interface Sim2CardRepository {

    suspend fun getTransferContext(): Sim2CardContext
    suspend fun getTransfer(amount: Int): Sim2CardTransfer
    suspend fun verifyClient(): Sim2CardVerificationResult
    suspend fun sendOtp(transferId: Long): Int
    suspend fun confirmOtp(
        transferId: Long,
        otp: String
    ): Sim2CardTransferResult

    /**
     * The fee comes back as a Float, unlike the Double fees in PaymentRepository.
     */
    suspend fun getFee(amount: Int): Float
}
