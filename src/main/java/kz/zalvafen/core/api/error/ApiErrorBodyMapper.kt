/*
 * Turns a Retrofit HttpException into an ApiErrorBody by parsing a copy of the buffered error body
 * with Gson; it never throws, and any failure yields an all-null body.
 */
package kz.zalvafen.core.api.error

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import kz.zalvafen.core.api.model.ApiErrorBody
import kz.zalvafen.core.domain.formatter.Mapper
import retrofit2.HttpException

class ApiErrorBodyMapper(private val gson: Gson = Gson()) : Mapper<HttpException, ApiErrorBody>() {
    override fun map(from: HttpException): ApiErrorBody {
        val errorBody = runCatching {
            val type = object : TypeToken<ApiErrorBody>() {}.type
            // Буфер клонируется, чтобы не вычитать тело ошибки из исходного ответа
            from.response()
                ?.errorBody()
                ?.source()
                ?.buffer
                ?.clone()
                ?.inputStream()
                ?.bufferedReader()
                ?.use { it.readText() }
                .run {
                    // With no response or body, this is null and Gson returns null for it;
                    // malformed JSON throws, and runCatching turns that into null.
                    gson.fromJson<ApiErrorBody>(this, type)
                }
        }.getOrNull()

        return errorBody ?: ApiErrorBody(null, null, null)
    }
}
