/*
 * Bridges the Yandex sign-in SDK to a Flow. Collecting observeResult registers an activity-result
 * launcher and keeps it in a shared field, and authorize launches that launcher with the mapped
 * login type. Each SDK result is mapped, a successful token is handed to the repository, and then
 * the mapped result is emitted. Collection must start before authorize is called, and closing the
 * flow unregisters the launcher.
 */
package kz.zalvafen.auth.impl.presentation.adapter

import android.content.Context

import androidx.activity.result.ActivityResultCaller
import androidx.activity.result.ActivityResultLauncher

import com.yandex.authsdk.YandexAuthLoginOptions
import com.yandex.authsdk.YandexAuthOptions
import com.yandex.authsdk.YandexAuthResult
import com.yandex.authsdk.YandexAuthSdk

import kotlinx.coroutines.cancel
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow

import kz.zalvafen.auth.api.domain.model.YandexAuthServiceResult
import kz.zalvafen.auth.api.domain.model.YandexLoginType
import kz.zalvafen.auth.api.domain.repository.YandexAuthRepository
import kz.zalvafen.auth.api.presentation.adapter.YandexAuthAdapter
import kz.zalvafen.auth.impl.presentation.mapper.YandexAuthResultMapper
import kz.zalvafen.auth.impl.presentation.mapper.YandexLoginTypeMapper
import kz.zalvafen.core.ui.extension.launchSafe

internal class DefaultYandexAuthAdapter(
    context: Context,
    private val yandexAuthRepository: YandexAuthRepository,
    private val yandexLoginTypeMapper: YandexLoginTypeMapper,
    private val yandexAuthResultMapper: YandexAuthResultMapper
) : YandexAuthAdapter {

    /**
     * Built on first access, which is the first registration in observeResult.
     */
    private val yandexSdk by lazy { YandexAuthSdk.create(YandexAuthOptions(context)) }

    /**
     * Set by the latest collection of observeResult. It is null before that and after that
     * collection closes, and while null, authorize does nothing.
     */
    private var yandexAuthLauncher: ActivityResultLauncher<YandexAuthLoginOptions>? = null

    override fun observeResult(
        activityResultCaller: ActivityResultCaller
    ): Flow<YandexAuthServiceResult> {
        return callbackFlow {
            // registerForActivityResult must run before the caller's lifecycle reaches STARTED, so
            // the flow has to be collected early.
            val launcher =
                activityResultCaller.registerForActivityResult(yandexSdk.contract) {
                    launchSafe(onError = {
                        val sendResult = trySend(YandexAuthServiceResult.Failure(Exception(it)))
                        if (sendResult.isFailure) {
                            cancel("Cancellation Exception", sendResult.exceptionOrNull())
                        }
                    }) {
                        val result = yandexAuthResultMapper.map(it)
                        // Runs before trySend, so the token is already stored when collectors see
                        // a Success result.
                        handleResult(it)
                        val sendResult = trySend(result)
                        // A failed send ends the flow, with the send's exception as the cause.
                        if (sendResult.isFailure) {
                            cancel("Cancellation Exception", sendResult.exceptionOrNull())
                        }
                    }
                }
            yandexAuthLauncher = launcher

            awaitClose {
                launcher.unregister()
                // The identity check stops an older collection, when it closes, from clearing a
                // launcher registered by a newer one.
                if (yandexAuthLauncher === launcher) yandexAuthLauncher = null
            }
        }
    }

    override fun authorize(loginType: YandexLoginType) {
        yandexAuthLauncher?.launch(
            YandexAuthLoginOptions(yandexLoginTypeMapper.map(loginType))
        )
    }

    private suspend fun handleResult(result: YandexAuthResult) {
        if (result !is YandexAuthResult.Success) return
        val token = result.token.value
        yandexAuthRepository.notifyYandexAssign(token)
        yandexAuthRepository.saveYandexAuthToken(token)
    }
}
