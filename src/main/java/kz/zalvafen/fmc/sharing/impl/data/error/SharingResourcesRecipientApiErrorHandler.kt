/*
 * Maps a failure to SharingResourcesRecipientPageApiErrorException only for an HTTP 400 whose JSON
 * body carries code SR100. Any non-HTTP throwable, any other status, an unparseable body or any
 * other code returns the original throwable unchanged. The exception takes the body's message,
 * subtitle and icon, plus the text and code of its first action.
 */
package kz.zalvafen.fmc.sharing.impl.data.error

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

import java.io.BufferedReader
import java.net.HttpURLConnection

import kz.zalvafen.fmc.sharing.impl.data.model.recipient.SharingResourcesRecipientPageApiError
import kz.zalvafen.fmc.sharing.impl.domain.exception.SharingResourcesRecipientPageApiErrorException

import retrofit2.HttpException

class SharingResourcesRecipientApiErrorHandler {
    fun handle(throwable: Throwable): Throwable {
        return if (throwable is HttpException) {
            return when (throwable.code()) {
                HttpURLConnection.HTTP_BAD_REQUEST -> {
                    val gson = Gson()
                    // An absent or unparseable body makes runCatching yield null, so the elvis
                    // returns the original exception; the clone leaves the response buffer unread.
                    val errorListType = object : TypeToken<SharingResourcesRecipientPageApiError>() {}.type

                    // The error body is read from a copy of the buffered source
                    val apiError: SharingResourcesRecipientPageApiError = throwable
                        .response()
                        ?.errorBody()
                        ?.source()
                        ?.buffer
                        ?.clone()
                        ?.inputStream()
                        ?.bufferedReader()
                        ?.use(BufferedReader::readText)
                        .let { json -> runCatching { gson.fromJson<SharingResourcesRecipientPageApiError?>(json, errorListType) }.getOrNull() }
                        ?: return throwable

                    // data may be null, so every read from it below is null-safe.
                    val data = apiError.data

                    return when (apiError.code) {
                        ERROR_CODE_SHARING_RESOURCES_RECIPIENT_PAGE_SR100 -> {
                            // Only the first action counts. Given actions [(text A, code B), (text
                            // C, code D)], the exception gets A and B. A missing or empty list
                            // gives empty text and code, while subtitle and icon can stay null.
                            SharingResourcesRecipientPageApiErrorException(
                                message = apiError.message,
                                subtitle = data?.subtitle,
                                icon = data?.icon,
                                actionText = data?.actions?.firstOrNull()?.text ?: "",
                                actionCode = data?.actions?.firstOrNull()?.code ?: "",
                            )
                        }

                        else -> {
                            throwable
                        }
                    }
                }

                else -> {
                    throwable
                }
            }
        } else {
            throwable
        }
    }
}

private const val ERROR_CODE_SHARING_RESOURCES_RECIPIENT_PAGE_SR100 = "SR100"
