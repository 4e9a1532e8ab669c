/*
 * Describes a card refill of a balance and whether it needs an OTP; all fields default, so
 * RefillBalance() has amount 0 and otpRequired false.
 */
package kz.zalvafen.mfs.finance.impl.domain.model.refill.balance

import kz.zalvafen.core.domain.util.ext.empty
import kz.zalvafen.mfs.common.domain.model.otp.MfsOtp

data class RefillBalance(
  val amount: Int = 0,
  val cardId: String = String.empty,
  val id: String = String.empty,
  val maskedCardNum: String = String.empty,
  val otp: MfsOtp = MfsOtp(),
  val otpRequired: Boolean = false,
  val payerMsisdn: String = String.empty,
  val recipientMobNum: String = String.empty
)
