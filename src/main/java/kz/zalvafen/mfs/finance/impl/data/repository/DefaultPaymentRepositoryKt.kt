/*
 * Declares file-private payment constants: two status code strings, a fallback operation id of -1
 * and a 60-second OTP availability.
 */
@file:JvmName("DefaultPaymentRepositoryKt")

package kz.zalvafen.mfs.finance.impl.data.repository

private const val INSUFFICIENT_BALANCE_CODE = "PS110"
private const val NOZZLE_NOT_INSERTED_CODE = "PS112"
private const val DEFAULT_OPERATION_ID = -1
private const val DEFAULT_OTP_AVAILABILITY_IN_SECONDS = 60
