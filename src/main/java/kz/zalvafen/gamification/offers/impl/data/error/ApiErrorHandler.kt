/*
 * Turns failures from network calls into domain errors: only an HTTP 400 whose error body parses
 * into a connected-offer model becomes a ClientErrorException carrying that model's message, code
 * and mapped screen data. Every other throwable, and a 400 whose body cannot be read or parsed, is
 * returned unchanged, and the mapper is used only on that 400 path.
 */
package kz.zalvafen.gamification.offers.impl.data.error

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import kz.zalvafen.gamification.offers.api.domain.exception.ClientErrorException
import kz.zalvafen.gamification.offers.impl.data.mapper.ConnectedOfferApiMapper
import kz.zalvafen.gamification.offers.impl.data.model.ConnectedOfferApiModel
import retrofit2.HttpException

internal class ApiErrorHandler(
    private val connectOfferApiMapper: ConnectedOfferApiMapper
) {

    fun handle(throwable: Throwable): Throwable {
        return when (throwable) {
            is HttpException -> {
                when (throwable.code()) {
                    400 -> {
                        /*тело ошибки 400 читается из копии буфера и разбирается как ConnectedOfferApiModel*/
                        val model = runCatching {
                            // Reading a copy leaves the response's own buffer unconsumed; any
                            // exception while reading or parsing, or a null result such as an
                            // empty body, ends in returning the original HttpException.
                            Gson().fromJson<ConnectedOfferApiModel?>(
                                throwable.response()?.errorBody()?.source()?.buffer?.clone()?.inputStream()?.bufferedReader()
                                    ?.use { it.readText() },
                                object : TypeToken<ConnectedOfferApiModel>() {}.type
                            )
                        }.getOrNull() ?: return throwable
                        return ClientErrorException(
                            message = model.message,
                            code = model.code,
                            data = connectOfferApiMapper.map(model)
                        )
                    }
                    else -> throwable
                }
            }
            else -> throwable
        }
    }
}
