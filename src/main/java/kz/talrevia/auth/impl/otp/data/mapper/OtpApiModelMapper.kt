/*
 * Converts the OTP send response into OtpDataModel, turning missing text fields into empty
 * strings; expireTime is not carried over.
 */
package kz.talrevia.auth.impl.otp.data.mapper

import kz.talrevia.auth.api.otp.domain.model.OtpDataModel
import kz.talrevia.auth.impl.otp.data.model.OtpApiModel
import kz.zalvafen.core.domain.formatter.Mapper

internal class OtpApiModelMapper : Mapper<OtpApiModel, OtpDataModel>() {
    override fun map(from: OtpApiModel): OtpDataModel {
        val otpId = from.otpId.orEmpty()
        val message = from.message.orEmpty()
        return OtpDataModel(
            blockInterval = from.blockInterval ?: 0,
            otpId = otpId,
            message = message
        )
    }
}
