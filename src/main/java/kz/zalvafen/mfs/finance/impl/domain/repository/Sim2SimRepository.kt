/*
 * Declares sending and confirming an OTP for a transfer identified by a Long id.
 */
package kz.zalvafen.mfs.finance.impl.domain.repository

import kz.zalvafen.mfs.common.domain.model.success.SuccessData

interface Sim2SimRepository {

    suspend fun sendOtp(transferId: Long): Int
    suspend fun confirmOtp(transferId: Long, otp: String): SuccessData
}
