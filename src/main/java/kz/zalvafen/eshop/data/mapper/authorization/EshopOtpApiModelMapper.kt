/*
 * Turns a possibly null authorization response into an EshopOtp, filling each missing field with a
 * default so the result never holds nulls.
 */
package kz.zalvafen.eshop.data.mapper.authorization

import kz.zalvafen.core.domain.formatter.Mapper
import kz.zalvafen.eshop.data.model.authorization.AuthorizationResponseApiModel
import kz.zalvafen.libraries.common.domain.model.EshopOtp

/**
 * Used when the block interval is missing, zero or negative; for example blockInterval -5 maps to
 * 60.
 */
private const val DEFAULT_INTERVAL = 60

class EshopOtpApiModelMapper : Mapper<AuthorizationResponseApiModel?, EshopOtp>() {
    override fun map(from: AuthorizationResponseApiModel?): EshopOtp {
        return EshopOtp(
            message = from?.message ?: "",
            blockInterval = from?.blockInterval?.takeIf { it > 0 } ?: DEFAULT_INTERVAL,
            otpId = from?.otpId ?: "",
        )
    }
}
