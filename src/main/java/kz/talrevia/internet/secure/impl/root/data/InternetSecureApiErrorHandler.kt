/*
 * Converts failed API calls into domain exceptions for the safe-internet feature. Only an HTTP 400
 * whose error body parses into a ResponseErrorApiModel with one of two known codes is replaced.
 * Every other throwable, status code, unparsable body or unknown code comes back unchanged, so the
 * caller always gets a throwable it can rethrow.
 */
package kz.talrevia.internet.secure.impl.root.data

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

import kz.talrevia.core.api.ApiErrorHandler
import kz.talrevia.core.api.model.ResponseErrorApiModel
import kz.talrevia.internet.secure.impl.root.domain.exception.InternetSecureDetailsApiErrorException
import kz.talrevia.internet.secure.impl.root.domain.exception.InternetSecureNotPluggedApiErrorException

import retrofit2.HttpException

private const val ERROR_CODE_INTERNET_SECURE_NO_DETAILS = "SI106"
private const val ERROR_CODE_INTERNET_SECURE_SERVICE_NOT_PLUGGED = "SI100"

class InternetSecureApiErrorHandler(
    private val gson: Gson,
) : ApiErrorHandler {

    override fun handle(throwable: Throwable): Throwable {
        when (throwable) {
            is HttpException -> {
                when (throwable.code()) {
                    400 -> {
                        // The anonymous TypeToken subclass keeps the generic type available to
                        // Gson at runtime.
                        val type = object : TypeToken<ResponseErrorApiModel>() {}.type
                        // If reading or parsing the body throws, or the parse yields null, the
                        // handler returns the original HttpException instead of throwing itself.
                        val model =
                            runCatching {
                                gson.fromJson<ResponseErrorApiModel>(
                                    throwable.response()?.errorBody()?.charStream(),
                                    type
                                )
                            }.getOrNull() ?: return throwable
                        when (model.code) {
                            // The details error carries the message plus an optional subtitle,
                            // icon, action text and action code, and each one is null when the
                            // body lacks it.
                            ERROR_CODE_INTERNET_SECURE_NO_DETAILS -> {
                                return InternetSecureDetailsApiErrorException(
                                    model.message,
                                    model.data?.subtitle,
                                    model.data?.icon,
                                    model.data?.action?.text,
                                    model.data?.action?.code
                                )
                            }

                            // The not-plugged error keeps only the server message.
                            ERROR_CODE_INTERNET_SECURE_SERVICE_NOT_PLUGGED -> {
                                return InternetSecureNotPluggedApiErrorException(
                                    model.message
                                )
                            }
                            else -> {
                                return throwable
                            }
                        }
                    }
                    else -> {
                        return throwable
                    }
                }
            }
            else -> return throwable
        }
    }
}
