/*
 * Turns a Retrofit HttpException into the exception the caller throws. A 429 status becomes
 * OtpTooManyAttemptsException, which carries the body's message and block interval. Any other
 * status becomes a RuntimeException carrying the message parsed from the error body.
 */
package kz.zalvafen.otp.impl.data.handler

import com.google.gson.Gson
import kz.zalvafen.core.api.model.ApiErrorBody
import kz.zalvafen.otp.api.data.handler.ApiErrorHandler
import kz.zalvafen.otp.api.domain.exception.OtpTooManyAttemptsException
import kz.zalvafen.otp.impl.data.model.OtpApiModel
import retrofit2.HttpException

private const val HTTP_TOO_MANY_REQUEST = 429

class DefaultApiErrorHandler(private val gson: Gson) : ApiErrorHandler {

    override fun handle(exception: HttpException): Throwable {
        val code = exception.code()
        // A missing response or error body yields an empty string here.
        val errorJson = exception.response()?.errorBody()?.string().orEmpty()

        if (code == HTTP_TOO_MANY_REQUEST) {
            // Parse failures become null, so a malformed body still yields the exception, with
            // null message and interval.
            val otpErrorBody = runCatching {
                gson.fromJson(errorJson, OtpApiModel::class.java)
            }.getOrNull()

            val message = otpErrorBody?.message
            val blockInterval = otpErrorBody?.blockInterval
            return OtpTooManyAttemptsException(message, blockInterval)
        }

        val errorBody = runCatching {
            gson.fromJson(errorJson, ApiErrorBody::class.java)
        }.getOrNull()

        val message = errorBody?.message

        return RuntimeException(message)
    }
}
