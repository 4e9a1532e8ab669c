/*
 * Builds the OTP authorization request from the domain verification input. It copies the code and
 * its id, sends the phone number as msisdn and adds a fixed grant type.
 */
package kz.zalvafen.eshop.data.mapper.authorization

import kz.zalvafen.core.domain.formatter.Mapper
import kz.zalvafen.eshop.data.model.authorization.AuthorizationRequestApiModel
import kz.zalvafen.libraries.common.domain.model.EshopVerificationWithOtp

/**
 * This grant type is sent on every request built here, whatever the input.
 */
private const val GRANT_TYPE = "msisdn_otp"

class OtpRequestApiModelMapper : Mapper<EshopVerificationWithOtp, AuthorizationRequestApiModel>() {
    override fun map(from: EshopVerificationWithOtp): AuthorizationRequestApiModel {
        return AuthorizationRequestApiModel(
            otp = from.otp,
            otpId = from.otpId,
            msisdn = from.phoneNumber,
            grantType = GRANT_TYPE,
        )
    }
}
