/*
 * Converts an OtpAuthApiModel into OtpAuthDataModel, keeping only the access and refresh tokens,
 * the session and the subscriber id, and replacing each null with an empty string.
 */
package kz.talrevia.auth.impl.otp.data.mapper

import kz.talrevia.auth.impl.otp.data.model.OtpAuthApiModel
import kz.talrevia.auth.impl.otp.domain.model.OtpAuthDataModel
import kz.zalvafen.core.domain.formatter.Mapper

internal class OtpAuthApiModelMapper : Mapper<OtpAuthApiModel, OtpAuthDataModel>() {
    override fun map(from: OtpAuthApiModel): OtpAuthDataModel {
        // After this step a missing token shows up as an empty string, never as null, so checks
        // downstream must test for emptiness.
        val accessToken = from.accessToken.orEmpty()
        val refreshToken = from.refreshToken.orEmpty()
        val session = from.session.orEmpty()
        val subscriberId = from.subscriberId.orEmpty()
        return OtpAuthDataModel(
            accessToken = accessToken,
            refreshToken = refreshToken,
            session = session,
            subscriberId = subscriberId
        )
    }
}
