/*
 * Maps a nullable OTP-send response into MultiAccountAddRouterSendOtpResult.
 */
package kz.zalvafen.fmc.router.impl.data.mapper

import kz.zalvafen.core.domain.formatter.Mapper
import kz.zalvafen.fmc.router.impl.data.model.MultiAccountAddRouterSendOtpApiModel
import kz.zalvafen.fmc.router.impl.domain.model.MultiAccountAddRouterSendOtpResult

internal class MultiAccountAddRouterSendOtpApiModelMapper : Mapper<MultiAccountAddRouterSendOtpApiModel?, MultiAccountAddRouterSendOtpResult>() {
    override fun map(from: MultiAccountAddRouterSendOtpApiModel?): MultiAccountAddRouterSendOtpResult {
        // A null response or null field yields an empty message and a blockInterval of 0L, so the
        // result never holds null.
        return MultiAccountAddRouterSendOtpResult(
            message = from?.message ?: "",
            blockInterval = from?.blockInterval ?: 0L,
        )
    }
}
