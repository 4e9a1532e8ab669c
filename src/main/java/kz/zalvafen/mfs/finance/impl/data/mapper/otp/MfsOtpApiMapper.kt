/*
 * Converts the OTP resend delay from seconds in the API model to milliseconds in the domain
 * MfsOtp.
 */
package kz.zalvafen.mfs.finance.impl.data.mapper.otp

import kz.zalvafen.core.domain.formatter.Mapper
import kz.zalvafen.mfs.common.domain.model.otp.MfsOtp
import kz.zalvafen.mfs.finance.impl.data.model.otp.MfsOtpApiModel

private const val MILLIS_IN_SECOND = 1000L

internal class MfsOtpApiMapper : Mapper<MfsOtpApiModel.OtpApiModel, MfsOtp>() {

    override fun map(from: MfsOtpApiModel.OtpApiModel): MfsOtp {
        // The Long factor gives a Long result, so 45 seconds becomes 45000 milliseconds.
        return MfsOtp(sendAgainAvailableInMillis = from.sendAgainAvailableInSeconds * MILLIS_IN_SECOND)
    }
}
