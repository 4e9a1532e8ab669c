package kz.zalvafen.mobile.number.impl.data

import com.google.gson.Gson
import com.google.gson.JsonParseException
import com.google.gson.reflect.TypeToken
import kz.zalvafen.mobile.number.impl.data.model.ResponseErrorApiModel
import retrofit2.HttpException

class ErrorResponseParser {
    fun parse(httpException: HttpException): ResponseErrorApiModel {
        val gson = Gson()
        // The type token carries the target class for Gson; a new Gson instance is built on every
        // call.
        val type = object : TypeToken<ResponseErrorApiModel?>() {}.type

        // Reads a clone of the buffered error body so the original body stays unconsumed. No
        // body, an empty one (Gson gives null) or one that is not JSON throws the HTTP exception.
        return try {
            gson.fromJson<ResponseErrorApiModel?>(
                httpException.response()?.errorBody()?.source()?.buffer?.clone()?.inputStream()
                    ?.bufferedReader()?.use { it.readText() }, type
            )
        } catch (e: JsonParseException) {
            null
        } ?: throw httpException
    }
}
