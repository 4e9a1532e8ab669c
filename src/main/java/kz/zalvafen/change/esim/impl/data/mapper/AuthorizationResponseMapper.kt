/*
 * Maps a possibly null OTP response to domain AuthorizationData.
 */
package kz.zalvafen.change.esim.impl.data.mapper

import kz.zalvafen.change.esim.api.domain.model.AuthorizationData
import kz.zalvafen.change.esim.impl.data.model.otp.AuthorizationResponseApiModel
import kz.zalvafen.core.domain.formatter.Mapper

class AuthorizationResponseMapper: Mapper<AuthorizationResponseApiModel?, AuthorizationData>() {
    override fun map(from: AuthorizationResponseApiModel?): AuthorizationData {
        // A null response or a null otpId gives an empty otpId instead of throwing an exception.
        return AuthorizationData(otpId = from?.otpId.orEmpty())
    }
}
