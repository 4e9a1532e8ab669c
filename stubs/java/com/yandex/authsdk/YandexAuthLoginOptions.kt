// Stand-in for the Yandex sign-in SDK (com.yandex.authsdk), which no registry serves here: the options
// of one sign-in, with the way to show it.
package com.yandex.authsdk

import com.yandex.authsdk.internal.strategy.LoginType

class YandexAuthLoginOptions(val loginType: LoginType)
