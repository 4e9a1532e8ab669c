// Stand-in for the Yandex sign-in SDK (com.yandex.authsdk), which no registry serves here: the result
// of a sign-in.
package com.yandex.authsdk

sealed interface YandexAuthResult {
    class Success(val token: YandexAuthToken) : YandexAuthResult
    class Failure(val exception: YandexAuthException) : YandexAuthResult
    object Cancelled : YandexAuthResult
}
