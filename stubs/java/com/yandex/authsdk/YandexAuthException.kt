// Stand-in for the Yandex sign-in SDK (com.yandex.authsdk), which no registry serves here: the error
// of a failed sign-in.
package com.yandex.authsdk

class YandexAuthException(message: String? = null) : Exception(message)
