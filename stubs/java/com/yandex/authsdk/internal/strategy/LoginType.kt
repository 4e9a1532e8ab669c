// Stand-in for the Yandex sign-in SDK (com.yandex.authsdk), which no registry serves here: the ways
// that a sign-in can be shown.
package com.yandex.authsdk.internal.strategy

enum class LoginType {
    WEBVIEW,
    NATIVE,
    CHROME_TAB
}
