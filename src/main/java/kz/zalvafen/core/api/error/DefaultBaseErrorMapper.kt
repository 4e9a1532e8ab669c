/*
 * Turns any throwable from a network call into one of the app's error kinds, by testing its type
 * in order. An HttpException goes through toBaseError, which reads its body with
 * apiErrorBodyMapper. toErrorState then converts the body's data into an ErrorState, using the
 * button and wrapper mappers for their lists.
 */
package kz.zalvafen.core.api.error

import com.google.gson.JsonParseException
import java.io.IOException
import java.net.HttpURLConnection.HTTP_FORBIDDEN
import java.net.HttpURLConnection.HTTP_UNAUTHORIZED
import java.net.SocketTimeoutException
import javax.xml.parsers.ParserConfigurationException
import kz.zalvafen.core.api.mapper.button.ButtonApiModelMapper
import kz.zalvafen.core.api.mapper.error.WrapperApiModelMapper
import kz.zalvafen.core.api.model.ApiErrorDataBody
import kz.zalvafen.core.domain.error.ApiError
import kz.zalvafen.core.domain.error.ApiErrorCode
import kz.zalvafen.core.domain.error.BaseError
import kz.zalvafen.core.domain.error.BaseErrorMapper
import kz.zalvafen.core.domain.error.DataConnectionError
import kz.zalvafen.core.domain.error.DataConnectionErrorCode
import kz.zalvafen.core.domain.error.ErrorState
import kz.zalvafen.core.domain.error.ParseError
import kz.zalvafen.core.domain.error.ParseErrorCode
import kz.zalvafen.core.domain.error.UnauthorizedError
import retrofit2.HttpException

/**
 * Maps thrown errors to BaseError kinds. An HTTP error's body supplies the ApiError's message,
 * backend code and the way to present it (bottom sheet, screen or snackbar). A BaseError, and any
 * throwable that matches no case, is returned unchanged.
 */
class DefaultBaseErrorMapper(
    private val apiErrorBodyMapper: ApiErrorBodyMapper = ApiErrorBodyMapper(),
) : BaseErrorMapper() {

    /**
     * Created by this class rather than passed in, so these mappers can't be swapped in tests.
     */
    private val buttonApiModelMapper = ButtonApiModelMapper()
    private val wrapperApiModelMapper = WrapperApiModelMapper()

    /**
     * The first matching branch wins, so subclasses must come before their parents. A BaseError is
     * tested first so an error already mapped passes through. getBodyOrThrow's "Response body is
     * null" IllegalStateException ends up as ParseError with ILLEGAL_STATE.
     */
    override fun map(from: Throwable): Throwable =
        when (from) {
            is BaseError -> from
            is HttpException -> from.toBaseError()
            // SocketTimeoutException is an IOException, so it is checked first.
            is SocketTimeoutException -> DataConnectionError(
                code = DataConnectionErrorCode.TIMEOUT,
                underlying = from,
            )
            is IOException -> DataConnectionError(
                code = DataConnectionErrorCode.NO_CONNECTION,
                underlying = from,
            )
            is JsonParseException -> ParseError(
                code = ParseErrorCode.INVALID_JSON,
                underlying = from,
            )
            is ParserConfigurationException -> ParseError(
                code = ParseErrorCode.INVALID_PARSE_CONFIG,
                underlying = from,
            )
            is IllegalStateException -> ParseError(
                code = ParseErrorCode.ILLEGAL_STATE,
                underlying = from,
            )
            else -> from
        }

    private fun HttpException.toBaseError(): BaseError {
        // A 401 returns before the body is read, so its body never reaches the user.
        if (code() == HTTP_UNAUTHORIZED) {
            return UnauthorizedError(underlying = this)
        }
        val errorBody = apiErrorBodyMapper.map(this)
        // A body with a message is a validation error that the user can be shown; without one the
        // failure is unexpected.
        val errorCode = when {
            // A 403 is FORBIDDEN whatever the body says. A 400 with message "Bad amount" gives
            // VALIDATION, and a 500 with no message gives UNEXPECTED.
            code() == HTTP_FORBIDDEN -> ApiErrorCode.FORBIDDEN
            errorBody.message != null -> ApiErrorCode.VALIDATION
            else -> ApiErrorCode.UNEXPECTED
        }
        // The body's message and backend code are kept for every code, FORBIDDEN included.
        return ApiError(
            code = errorCode,
            underlying = this,
            message = errorBody.message,
            backendErrorCode = errorBody.code,
            errorState = errorBody.data?.toErrorState(),
        )
    }

    /**
     * Only one presentation is chosen: bottomSheet wins over screen, which wins over snackbar. No
     * data, or data with none of the three, gives a null state.
     */
    private fun ApiErrorDataBody.toErrorState(): ErrorState? =
        when {
            // mapNotNull drops null buttons and any the mapper maps to null; wrappers drop null
            // items before mapping.
            bottomSheet != null -> ErrorState.BottomSheet(
                title = bottomSheet.title,
                subtitle = bottomSheet.subtitle,
                iconUrl = bottomSheet.iconUrl,
                buttons = bottomSheet.buttons?.mapNotNull { buttonApiModelMapper.map(it) },
                wrappers = bottomSheet.wrappers?.filterNotNull()?.map { wrapperApiModelMapper.map(it) },
            )
            screen != null -> ErrorState.Screen(
                title = screen.title,
                subtitle = screen.subtitle,
                iconUrl = screen.iconUrl,
                buttons = screen.buttons?.mapNotNull { buttonApiModelMapper.map(it) },
            )
            // The snackbar's own message is not carried into the state.
            snackbar != null -> ErrorState.SnackBar
            else -> null
        }
}
