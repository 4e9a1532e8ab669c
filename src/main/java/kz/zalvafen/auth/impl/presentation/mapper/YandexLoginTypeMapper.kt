/*
 * Maps the app's Yandex login choice onto the SDK's LoginType, Web to WEBVIEW and ChromeTab to
 * CHROME_TAB; the exhaustive when requires a branch for every choice.
 */
package kz.zalvafen.auth.impl.presentation.mapper

import com.yandex.authsdk.internal.strategy.LoginType
import kz.zalvafen.auth.api.domain.model.YandexLoginType
import kz.zalvafen.core.domain.formatter.Mapper

internal class YandexLoginTypeMapper : Mapper<YandexLoginType, LoginType>() {

    override fun map(from: YandexLoginType): LoginType =
        when (from) {
            YandexLoginType.Web -> LoginType.WEBVIEW
            YandexLoginType.Native -> LoginType.NATIVE
            YandexLoginType.ChromeTab -> LoginType.CHROME_TAB
        }
}
