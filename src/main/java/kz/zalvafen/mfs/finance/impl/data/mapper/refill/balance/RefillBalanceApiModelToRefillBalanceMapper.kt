/*
 * Turns a refill-balance API response into a RefillBalance domain object. It fills absent fields
 * with defaults, converts the OTP resend delay from seconds to milliseconds and regroups the card
 * mask into blocks of four.
 */
package kz.zalvafen.mfs.finance.impl.data.mapper.refill.balance

import kz.zalvafen.core.domain.formatter.Mapper
import kz.zalvafen.mfs.common.domain.model.otp.MfsOtp
import kz.zalvafen.mfs.common.presentation.ext.removeSpaces
import kz.zalvafen.mfs.finance.impl.data.model.refill.balance.RefillBalanceApiModel
import kz.zalvafen.mfs.finance.impl.domain.model.refill.balance.RefillBalance

/**
 * Used when the response gives no resend delay: 6000 ms, or 6 seconds.
 */
private const val DEFAULT_OTP_SEND_AGAIN_AVAILABLE_IN_MILLIS = 6000L

private const val MILLIS_IN_SECOND = 1000L

internal class RefillBalanceApiModelToRefillBalanceMapper : Mapper<RefillBalanceApiModel, RefillBalance>() {

    /**
     * When the otp block or its flag is missing, OTP is treated as required. A resend delay of 30
     * seconds becomes 30 * 1000 = 30000 ms, and a missing amount becomes 0.
     */
    override fun map(from: RefillBalanceApiModel) = RefillBalance(
        amount = from.amount ?: 0,
        cardId = from.card?.id.orEmpty(),
        maskedCardNum = getFormattedCardMask(from.card?.cardMask.orEmpty()),
        otp = MfsOtp(
            sendAgainAvailableInMillis = from.otp?.sendAgainAvailableInSeconds
                ?.let { it * MILLIS_IN_SECOND }
                ?: DEFAULT_OTP_SEND_AGAIN_AVAILABLE_IN_MILLIS
        ),
        recipientMobNum = from.beneficiary?.phone.orEmpty(),
        payerMsisdn = from.sender?.phone.orEmpty(),
        id = from.id.orEmpty(),
        otpRequired = from.otp?.required ?: true
    )

    /**
     * Example: "4405...1234" becomes "4405******1234", which is then split into fours and joined
     * as "4405 **** **12 34".
     */
    private fun getFormattedCardMask(rawValue: String): String {
        val mask = "******"
        return rawValue
            .removeSpaces()
            .replace("...", mask)
            .chunked(4)
            .joinToString(" ")
    }
}
