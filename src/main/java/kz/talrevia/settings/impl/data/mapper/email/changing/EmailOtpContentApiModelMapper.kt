/*
 * Maps the raw email OTP response to its domain model without rejecting anything: a missing
 * message or otpId becomes an empty string and a missing blockInterval becomes 0L.
 */
package kz.talrevia.settings.impl.data.mapper.email.changing

import kz.talrevia.settings.impl.data.model.email.changing.EmailOtpContentApiModel
import kz.talrevia.settings.impl.domain.model.email.changing.EmailOtpContent
import kz.zalvafen.core.domain.formatter.Mapper

class EmailOtpContentApiModelMapper :
    Mapper<EmailOtpContentApiModel, EmailOtpContent>() {

    override fun map(from: EmailOtpContentApiModel): EmailOtpContent {
        return EmailOtpContent(
            message = from.message.orEmpty(),
            otpId = from.otpId.orEmpty(),
            blockInterval = from.blockInterval ?: 0L,
        )
    }
}
