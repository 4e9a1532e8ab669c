/*
 * Converts the network OTP response into SendOtpResult. Null strings become empty and a null block
 * interval becomes 0, while expireTime is dropped.
 */
package kz.zalvafen.otp.impl.data.mapper

import kz.zalvafen.core.domain.formatter.Mapper
import kz.zalvafen.otp.api.domain.model.SendOtpResult
import kz.zalvafen.otp.impl.data.model.OtpApiModel

class OtpApiModelMapper : Mapper<OtpApiModel, SendOtpResult>() {

    override fun map(from: OtpApiModel): SendOtpResult =
        SendOtpResult(
            otpId = from.otpId.orEmpty(),
            blockInterval = from.blockInterval ?: 0,
            message = from.message.orEmpty()
        )
}
