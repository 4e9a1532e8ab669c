/*
 * Turns an HTTP error from the plug call into a ReplenishBalanceException when its JSON body's
 * params.action equals "replenish"; for every other body it hands back the original exception,
 * which the repository then throws.
 */
package kz.zalvafen.ringtone.impl.data.source.remote

import com.google.gson.Gson
import com.google.gson.JsonParseException
import com.google.gson.reflect.TypeToken

import kz.zalvafen.ringtone.impl.data.mapper.ServiceParamApiMapper
import kz.zalvafen.ringtone.impl.data.model.ServiceResponseApiModel
import kz.zalvafen.ringtone.impl.domain.exception.ReplenishBalanceException

import retrofit2.HttpException

private const val REPLENISH = "replenish"

internal class ServiceResponseExceptionHandler(
  private val serviceParamApiMapper: ServiceParamApiMapper
) {
  fun handle(httpException: HttpException): Throwable {
    // Tело ошибки читается из копии буфера, чтобы не расходовать исходный ответ
    val response: ServiceResponseApiModel? = try {
      // A missing error body leaves the reader null, so use skips readText and Gson returns null
      // for the null text; malformed JSON throws JsonParseException, caught below, and either case
      // ends by returning httpException.
      Gson().fromJson<ServiceResponseApiModel>(
        httpException.response()?.errorBody()?.source()?.buffer?.clone()?.inputStream()?.bufferedReader().use { it?.readText() },
        object : TypeToken<ServiceResponseApiModel>() {}.type
      )
    } catch (e: JsonParseException) {
      null
    }

    // The match is exact and case-sensitive, and the whole parsed response, not just its params,
    // goes to the mapper.
    if (response != null && response.params?.action == REPLENISH) return ReplenishBalanceException(serviceParamApiMapper.map(response))

    return httpException
  }
}
