/*
 * Turns a failed HTTP response into an AsyqSubscriptionException built from the JSON error body,
 * carrying its title, subtitle and mapped buttons. Any other throwable, or a response whose body
 * yields no parsed model, is returned unchanged.
 */
package kz.zalvafen.gamification.asyq.impl.data.error.subscription

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

import kz.zalvafen.core.api.mapper.button.ButtonApiModelMapper
import kz.zalvafen.core.api.model.DataApiModel
import kz.zalvafen.gamification.asyq.impl.data.model.subscription.AsyqSubscriptionErrorApiModel
import kz.zalvafen.gamification.asyq.impl.domain.exception.AsyqSubscriptionException

import retrofit2.HttpException

internal class AsyqSubscriptionApiErrorHandler(private val buttonApiModelMapper: ButtonApiModelMapper) {

    fun handle(throwable: Throwable): Throwable {
        return if (throwable is HttpException) {
            val gson = Gson()
            val type = object :
                    TypeToken<DataApiModel<AsyqSubscriptionErrorApiModel>>() {}.type
            // Read a copy of the buffered error body so the original stays readable
            val errorBodyCopy = throwable.response()?.errorBody()?.source()?.buffer?.clone()
            // use closes the reader once the whole copied body has been read as text.
            val json = errorBodyCopy?.inputStream()?.bufferedReader()?.use { it.readText() }
            // A missing or empty body, or malformed JSON, gives no model here, so the original
            // HttpException is returned.
            val apiModel = runCatching { gson.fromJson<DataApiModel<AsyqSubscriptionErrorApiModel>?>(json, type) }.getOrNull()
                ?: return throwable
            val title = apiModel.data?.title.orEmpty()
            val subtitle = apiModel.data?.subtitle.orEmpty()
            // Buttons that the mapper turns into null are dropped from the list.
            val buttons = apiModel.data?.buttons?.mapNotNull { buttonApiModelMapper.map(it) }.orEmpty()
            AsyqSubscriptionException(title, subtitle, buttons)
        } else {
            throwable
        }
    }
}
