// Stand-in for the Yandex sign-in SDK (com.yandex.authsdk), which no registry serves here: the token
// that a successful sign-in gives.
package com.yandex.authsdk

class YandexAuthToken(val value: String)
