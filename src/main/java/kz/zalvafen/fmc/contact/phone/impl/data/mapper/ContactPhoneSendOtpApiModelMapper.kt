package kz.zalvafen.fmc.contact.phone.impl.data.mapper

import kz.zalvafen.core.domain.formatter.Mapper
import kz.zalvafen.fmc.contact.phone.impl.data.model.ContactPhoneSendOtpApiModel
import kz.zalvafen.otp.api.domain.model.SendOtpResult

/**
 * Converts a nullable OTP-send response into SendOtpResult. Message and OTP id default to empty
 * strings and the block interval defaults to 0.
 */
class ContactPhoneSendOtpApiModelMapper : Mapper<ContactPhoneSendOtpApiModel?, SendOtpResult>() {
    override fun map(from: ContactPhoneSendOtpApiModel?): SendOtpResult {
        val message = from?.message ?: ""
        val blockInterval = from?.blockInterval ?: 0L
        val otpId = from?.otpId ?: ""
        // The argument order differs from the local order above: otpId comes before blockInterval.
        return SendOtpResult(
            message,
            otpId,
            blockInterval
        )
    }
}
