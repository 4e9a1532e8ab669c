/*
 * Maps a nullable OTP-verification response into a result carrying the bindId.
 */
package kz.zalvafen.fmc.router.impl.data.mapper

import kz.zalvafen.core.domain.formatter.Mapper
import kz.zalvafen.fmc.router.impl.data.model.MultiAccountAddRouterVerifyOtpApiModel
import kz.zalvafen.fmc.router.impl.domain.model.MultiAccountAddRouterVerifyOtpResult

internal class MultiAccountAddRouterVerifyOtpApiModelMapper : Mapper<MultiAccountAddRouterVerifyOtpApiModel?, MultiAccountAddRouterVerifyOtpResult>() {
    override fun map(from: MultiAccountAddRouterVerifyOtpApiModel?): MultiAccountAddRouterVerifyOtpResult {
        // A null response or a null bindId gives an empty string, which the result carries instead
        // of null.
        return MultiAccountAddRouterVerifyOtpResult(
            bindId = from?.bindId ?: "",
        )
    }
}
