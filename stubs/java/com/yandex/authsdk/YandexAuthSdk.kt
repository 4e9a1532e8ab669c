// Stand-in for the Yandex sign-in SDK (com.yandex.authsdk), which no registry serves here. The sign-in
// service is not rebuilt: its contract starts no activity and answers at once that sign-in was cancelled.
package com.yandex.authsdk

import android.content.Context
import android.content.Intent
import androidx.activity.result.contract.ActivityResultContract

class YandexAuthSdk private constructor(val options: YandexAuthOptions) {

    val contract: ActivityResultContract<YandexAuthLoginOptions, YandexAuthResult> =
        object : ActivityResultContract<YandexAuthLoginOptions, YandexAuthResult>() {
            override fun createIntent(context: Context, input: YandexAuthLoginOptions): Intent = Intent()

            override fun getSynchronousResult(
                context: Context,
                input: YandexAuthLoginOptions
            ): SynchronousResult<YandexAuthResult> = SynchronousResult(YandexAuthResult.Cancelled)

            override fun parseResult(resultCode: Int, intent: Intent?): YandexAuthResult =
                YandexAuthResult.Cancelled
        }

    companion object {
        fun create(options: YandexAuthOptions): YandexAuthSdk = YandexAuthSdk(options)
    }
}
