// Stand-in for the Yandex sign-in SDK (com.yandex.authsdk), which no registry serves here: the options
// that the app builds from its context.
package com.yandex.authsdk

import android.content.Context

class YandexAuthOptions(val context: Context)
