/*
 * Declares the Yandex login entry point: authorize starts a login of the given YandexLoginType,
 * and observeResult, tied to an ActivityResultCaller, exposes the outcomes as a Flow of
 * YandexAuthServiceResult.
 */
package kz.zalvafen.auth.api.presentation.adapter

import androidx.activity.result.ActivityResultCaller
import kotlinx.coroutines.flow.Flow
import kz.zalvafen.auth.api.domain.model.YandexAuthServiceResult
import kz.zalvafen.auth.api.domain.model.YandexLoginType

interface YandexAuthAdapter {

    fun authorize(loginType: YandexLoginType)

    fun observeResult(activityResultCaller: ActivityResultCaller): Flow<YandexAuthServiceResult>

}
