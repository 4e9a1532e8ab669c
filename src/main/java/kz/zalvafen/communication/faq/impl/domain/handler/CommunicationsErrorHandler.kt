/*
 * Translates exceptions from network and parsing calls into the app's domain error types. map
 * hands off to a when-chain over the exception type, and HTTP failures are split further by status
 * code. Anything unmatched, including errors already of BaseError type, comes back unchanged.
 */
package kz.zalvafen.communication.faq.impl.domain.handler

import com.google.gson.JsonParseException
import java.io.IOException
import java.net.HttpURLConnection.HTTP_FORBIDDEN
import java.net.HttpURLConnection.HTTP_INTERNAL_ERROR
import java.net.HttpURLConnection.HTTP_UNAUTHORIZED
import java.net.SocketTimeoutException
import javax.xml.parsers.ParserConfigurationException
import kz.zalvafen.core.domain.error.ApiError
import kz.zalvafen.core.domain.error.ApiErrorCode
import kz.zalvafen.core.domain.error.BaseError
import kz.zalvafen.core.domain.error.BaseErrorMapper
import kz.zalvafen.core.domain.error.DataConnectionError
import kz.zalvafen.core.domain.error.DataConnectionErrorCode
import kz.zalvafen.core.domain.error.ParseError
import kz.zalvafen.core.domain.error.ParseErrorCode
import kz.zalvafen.core.domain.error.UnauthorizedError
import retrofit2.HttpException

internal class CommunicationsErrorHandler : BaseErrorMapper() {

    override fun map(from: Throwable): Throwable {
        return from.toBaseErrorOrElse()
    }

    /**
     * HttpException is tested before IOException, and SocketTimeoutException, an IOException
     * subclass, is split off inside that branch. A timeout thus becomes TIMEOUT and any other I/O
     * failure NO_CONNECTION.
     */
    private fun Throwable.toBaseErrorOrElse(): Throwable {
        return when (this) {
            is HttpException -> handleHttpError()
            is IllegalStateException -> ParseError(
                code = ParseErrorCode.ILLEGAL_STATE,
                underlying = this
            )

            is ParserConfigurationException ->
                ParseError(
                    code = ParseErrorCode.INVALID_PARSE_CONFIG,
                    underlying = this
                )

            is JsonParseException -> ParseError(
                code = ParseErrorCode.INVALID_JSON,
                underlying = this
            )

            is IOException -> if (this is SocketTimeoutException) {
                DataConnectionError(
                    code = DataConnectionErrorCode.TIMEOUT,
                    underlying = this
                )
            } else {
                DataConnectionError(
                    code = DataConnectionErrorCode.NO_CONNECTION,
                    underlying = this
                )
            }

            is BaseError -> this
            else -> this
        }
    }

    private fun HttpException.handleHttpError(): Throwable {
        // 403 maps to FORBIDDEN, 401 to UnauthorizedError and 422 to a parse error. Any code from
        // 500 to 599, for example 503, becomes a TIMEOUT connection error that carries no
        // underlying exception. Other codes, such as 404, become UNEXPECTED.
        return when (code()) {
            HTTP_FORBIDDEN -> ApiError(
                code = ApiErrorCode.FORBIDDEN,
                underlying = this
            )

            in HTTP_INTERNAL_ERROR..HTTP_INTERNAL_ERROR_MAX_CODE -> DataConnectionError(
                code = DataConnectionErrorCode.TIMEOUT
            )

            HTTP_UNAUTHORIZED -> UnauthorizedError(
                underlying = this
            )

            HTTP_UNPROCESSABLE_ENTITY -> ParseError(
                code = ParseErrorCode.ILLEGAL_STATE,
                underlying = this
            )

            else -> ApiError(
                code = ApiErrorCode.UNEXPECTED,
                underlying = this
            )
        }
    }
}

/**
 * Status 422, which is not among the HttpURLConnection constants imported above.
 */
private const val HTTP_UNPROCESSABLE_ENTITY = 422
/**
 * Upper bound of the server-error range that starts at HTTP_INTERNAL_ERROR (500).
 */
private const val HTTP_INTERNAL_ERROR_MAX_CODE = 599
