/*
 * Turns donor sharing failures into domain errors. handle passes non-HTTP throwables through,
 * handleHttpException picks out status 400, and handleBadRequest parses the JSON error body with
 * Gson. Only the two invitation codes become an InvitationException that carries bottom-sheet text
 * and buttons. Every other case returns the original throwable unchanged, so callers can always
 * rethrow the result. Enum strings that are missing or unknown fall back to UNKNOWN and never fail
 * the mapping.
 */
package kz.zalvafen.fmc.sharing.impl.data.error

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

import java.io.BufferedReader
import java.net.HttpURLConnection

import kz.zalvafen.fmc.sharing.impl.data.model.ButtonType
import kz.zalvafen.fmc.sharing.impl.data.model.donor.InvitationResponseErrorApiModel
import kz.zalvafen.fmc.sharing.impl.domain.exception.InvitationException

import retrofit2.HttpException

internal class SharingDonorApiErrorHandler {

    fun handle(throwable: Throwable): Throwable {
        return when (throwable) {
            is HttpException -> handleHttpException(throwable)

            else -> throwable
        }
    }

    private fun handleHttpException(throwable: HttpException): Throwable {
        return when (throwable.code()) {
            // Only a 400 response is parsed; any other status, such as 404 or 500, is returned as
            // is.
            HttpURLConnection.HTTP_BAD_REQUEST -> handleBadRequest(throwable)

            else -> throwable
        }
    }

    private fun handleBadRequest(throwable: HttpException): Throwable {
        val gson = Gson()
        // If the body is absent or Gson cannot parse it, runCatching yields null and the elvis
        // returns the original exception. Reading a clone leaves the response's own buffer unread.
        val invitationResponseErrorType = object : TypeToken<InvitationResponseErrorApiModel>() {}.type
        // The error body is read from a copy of the buffered source
        val invitationResponseError: InvitationResponseErrorApiModel = throwable
            .response()
            ?.errorBody()
            ?.source()
            ?.buffer
            ?.clone()?.inputStream()?.bufferedReader()?.use(BufferedReader::readText)
            .let { json -> runCatching { gson.fromJson<InvitationResponseErrorApiModel?>(json, invitationResponseErrorType) }.getOrNull() }
            ?: return throwable

        // The match is on the code string in the body, not on the HTTP status, so a 400 with any
        // other code keeps the HttpException.
        return when (invitationResponseError.code) {
            ERROR_CODE_INVITE_NUMBER_IS_NOT_TALREVIA_CLIENT,
            ERROR_CODE_INVITE_NUMBER_NEED_TO_CHANGE_TARIFF -> {
                // Text fields default to empty strings, and httpCode is taken from the exception,
                // which is 400 on this path.
                InvitationException(
                    message = invitationResponseError.message.orEmpty(),
                    httpCode = throwable.code(),
                    code = invitationResponseError.code,
                    bottomSheet = InvitationException.BottomSheet(
                        code = runCatching {
                            // The server string is uppercased and resolved by enum name. A value
                            // whose uppercase form names no constant makes valueOf throw;
                            // runCatching turns that into null and then UNKNOWN. A missing data or
                            // bottomSheet also gives UNKNOWN.
                            invitationResponseError
                                .data
                                ?.bottomSheet
                                ?.code
                                ?.uppercase()
                                ?.let(InvitationException.BottomSheet.Code::valueOf)
                        }
                            .getOrNull()
                            ?: InvitationException.BottomSheet.Code.UNKNOWN,
                        title = invitationResponseError.data?.bottomSheet?.title.orEmpty(),
                        subtitle = invitationResponseError.data?.bottomSheet?.subtitle.orEmpty(),
                        message = invitationResponseError.data?.bottomSheet?.message.orEmpty(),
                        buttons = invitationResponseError
                            .data
                            ?.bottomSheet
                            ?.buttons
                            ?.map { button ->
                                InvitationException.BottomSheet.Button(
                                    code = runCatching {
                                        // Each entry, even a null one, still yields a Button with
                                        // UNKNOWN code and empty strings. A missing list becomes
                                        // an empty list.
                                        button
                                            ?.code
                                            ?.uppercase()
                                            ?.let(InvitationException.BottomSheet.Button.Code::valueOf)
                                    }
                                        .getOrNull()
                                        ?: InvitationException.BottomSheet.Button.Code.UNKNOWN,
                                    type = runCatching {
                                        // The type is resolved by the same uppercase-then-valueOf
                                        // rule and falls back to ButtonType.UNKNOWN.
                                        button
                                            ?.type
                                            ?.uppercase()
                                            ?.let(ButtonType::valueOf)
                                    }
                                        .getOrNull()
                                        ?: ButtonType.UNKNOWN,
                                    title = button?.title.orEmpty(),
                                    url = button?.url.orEmpty(),
                                )
                            }
                            .orEmpty(),
                    )
                )
            }

            else -> throwable
        }
    }
}

private const val ERROR_CODE_INVITE_NUMBER_IS_NOT_TALREVIA_CLIENT = "SR008"

private const val ERROR_CODE_INVITE_NUMBER_NEED_TO_CHANGE_TARIFF = "SR009"
