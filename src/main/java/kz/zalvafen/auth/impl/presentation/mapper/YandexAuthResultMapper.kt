/*
 * Converts the Yandex SDK's sign-in result into the app's own result type, keeping a failure's
 * exception while success and cancellation map to plain values.
 */
package kz.zalvafen.auth.impl.presentation.mapper

import com.yandex.authsdk.YandexAuthResult
import kz.zalvafen.auth.api.domain.model.YandexAuthServiceResult
import kz.zalvafen.core.domain.formatter.Mapper

internal class YandexAuthResultMapper : Mapper<YandexAuthResult, YandexAuthServiceResult>() {

    override fun map(from: YandexAuthResult): YandexAuthServiceResult =
        when (from) {
            is YandexAuthResult.Failure -> YandexAuthServiceResult.Failure(from.exception)
            is YandexAuthResult.Cancelled -> YandexAuthServiceResult.Canceled
            is YandexAuthResult.Success -> YandexAuthServiceResult.Success
        }
}
