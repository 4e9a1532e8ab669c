package com.belrevo.core_application.domein

import com.belrevo.core_application.data.network.LoadingType
import com.belrevo.core_application.data.network.ResultApi
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.launch

/**
 * Runs the requests of a launch use case on the main thread's scope and reports their progress and
 * errors to the listener (the view model that owns the use case).
 */
abstract class BaseLaunchUseCase {

    private val job = SupervisorJob()
    private val scope = CoroutineScope(Dispatchers.Main + job)

    var listener: LaunchListener? = null

    protected fun <T> launch(
        request: suspend () -> ResultApi<T>,
        onSuccess: (T?) -> Unit,
        onError: ((String?) -> Unit)? = null,
        loadingType: LoadingType = LoadingType.DEFAULT
    ) {
        scope.launch {
            listener?.onLoading(true, loadingType)
            val result = try {
                request()
            } finally {
                listener?.onLoading(false, loadingType)
            }
            when (result) {
                is ResultApi.Success -> onSuccess(result.data)
                is ResultApi.Error -> {
                    if (onError != null) onError(result.message) else listener?.onError(result.message.orEmpty())
                }
            }
        }
    }

    protected fun showError(message: String) {
        listener?.onError(message)
    }

    fun cancel() {
        job.cancelChildren()
    }
}
