/*
 * Parses an HttpException's error body as JSON into ResponseErrorApiModel with Gson, rethrowing
 * the HttpException itself when the JSON is malformed.
 */
package kz.zalvafen.eshop.data

import com.google.gson.Gson
import com.google.gson.JsonParseException
import com.google.gson.reflect.TypeToken
import kz.zalvafen.eshop.data.model.apiErrorHandler.ResponseErrorApiModel
import retrofit2.HttpException

class ErrorResponseParser {

    fun parse(httpException: HttpException) = try {
        // A missing body yields null from fromJson, so ApiErrorHandler returns the exception
        // unchanged.
        Gson().fromJson<ResponseErrorApiModel>(
            httpException.response()?.errorBody()?.source()?.buffer?.clone()?.inputStream()?.bufferedReader()?.use { it.readText() },
            object : TypeToken<ResponseErrorApiModel>() {}.type
        )
    } catch (e: JsonParseException) {
        throw httpException
    }
}
