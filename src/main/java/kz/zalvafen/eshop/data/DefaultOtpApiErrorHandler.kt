/*
 * Maps an OTP HTTP failure through the shared base mapper, then narrows the result: an ApiError
 * whose backend code is the too-many-attempts code becomes OtpTooManyAttemptsException carrying
 * the retry-after header, and any other result is returned unchanged.
 */
package kz.zalvafen.eshop.data

import kz.zalvafen.core.domain.error.ApiError
import kz.zalvafen.core.domain.error.BaseErrorMapper
import kz.zalvafen.otp.api.domain.exception.OtpTooManyAttemptsException
import retrofit2.HttpException

private const val RETRY_AFTER = "retry-after"
private const val TOO_MANY_ATTEMPTS = "OT114"

class DefaultOtpApiErrorHandler(
    private val baseErrorMapper: BaseErrorMapper
) : kz.zalvafen.otp.api.data.handler.ApiErrorHandler {

    override fun handle(exception: HttpException): Throwable =
        baseErrorMapper.map(exception)
            .let { throwable ->
                val retryHeader =
                    exception.response()?.headers()?.get(RETRY_AFTER)?.toLongOrNull()

                if (throwable is ApiError && throwable.backendErrorCode == TOO_MANY_ATTEMPTS) {
                    OtpTooManyAttemptsException(
                        message = throwable.message,
                        blockInterval = retryHeader
                    )
                } else {
                    throwable
                }
            }
}
