/*
 * Turns a Retrofit HttpException into a QuizGameAttemptsException carrying a popup title,
 * description and buttons read from the error body; any other throwable is returned unchanged. A
 * body that cannot be parsed gives empty strings and no buttons, so every HTTP failure still
 * yields the exception.
 */
package kz.zalvafen.gamification.quiz.impl.data.error

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

import kz.zalvafen.core.api.mapper.button.ButtonApiModelMapper
import kz.zalvafen.core.api.model.DataApiModel
import kz.zalvafen.gamification.quiz.impl.data.model.QuizPopupApiModel
import kz.zalvafen.gamification.quiz.impl.domain.exception.QuizGameAttemptsException

import retrofit2.HttpException

internal class QuizGameAttemptsApiErrorHandler(
    private val buttonApiModelMapper: ButtonApiModelMapper
) {
    fun handle(throwable: Throwable): Throwable {
        return if (throwable is HttpException) {
            val gson = Gson()
            // The anonymous TypeToken subclass keeps the generic argument, so Gson builds
            // DataApiModel<QuizPopupApiModel> instead of a raw map.
            val type = object : TypeToken<DataApiModel<QuizPopupApiModel>>() {}.type
            // The error body buffer is cloned so the original response body stays readable
            val data = runCatching {
                gson.fromJson<DataApiModel<QuizPopupApiModel>>(
                throwable.response()?.errorBody()?.source()?.buffer?.clone()
                    ?.inputStream()?.bufferedReader()?.use {
                        it.readText()
                    },
                type
                )?.data
            }.getOrNull()
            QuizGameAttemptsException(
                title = data?.title ?: "",
                description = data?.description ?: "",
                buttons = data?.buttons?.mapNotNull {
                    buttonApiModelMapper.map(it)
                } ?: emptyList()
            )
        } else {
            throwable
        }
    }
}
