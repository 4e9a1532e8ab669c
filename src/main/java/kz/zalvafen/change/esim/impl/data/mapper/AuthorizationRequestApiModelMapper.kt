/*
 * Converts domain OTP confirmation data into the request model and adds a fixed grant type.
 */
package kz.zalvafen.change.esim.impl.data.mapper

import kz.zalvafen.change.esim.api.domain.model.AuthorizationWithOtp
import kz.zalvafen.change.esim.impl.data.model.otp.AuthorizationRequestApiModel
import kz.zalvafen.core.domain.formatter.Mapper

private const val GRANT_TYPE = "msisdn_otp"

class AuthorizationRequestApiModelMapper :
    Mapper<AuthorizationWithOtp, AuthorizationRequestApiModel>() {
    override fun map(from: AuthorizationWithOtp): AuthorizationRequestApiModel {
        // The arguments are positional, so their order must match the AuthorizationRequestApiModel
        // constructor: otp, otpId, phone number, then grant type.
        return AuthorizationRequestApiModel(
            from.otp,
            from.otpId,
            from.phoneNumber,
            GRANT_TYPE,
        )
    }
}
