/*
 * Holds the LiveData that a core view model exposes, runs the model's requests and reports loading
 * and errors into that LiveData. The use cases given at construction report here too, through
 * LaunchListener, until clear() detaches them. Values are set with setValue, which must run on the
 * main thread, as viewModelScope does.
 */
package com.belrevo.core_application.presentation.viewModel

import android.os.Bundle
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.belrevo.core_application.data.network.LoadingType
import com.belrevo.core_application.data.network.ResultApi
import com.belrevo.core_application.domein.BaseLaunchUseCase
import com.belrevo.core_application.domein.LaunchListener
import com.belrevo.core_application.utils.wrappers.EventWrapper
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlin.coroutines.CoroutineContext

/**
 * The state that the core view models share: loading status, error and success messages and the
 * fragment redirects, and the running of requests in the view model's scope.
 */
class LaunchDelegate(private val useCases: List<BaseLaunchUseCase>) : LaunchListener {

    val status = MutableLiveData<LaunchStatus>()
    val error = MutableLiveData<EventWrapper<String>>()
    val successMessage = MutableLiveData<EventWrapper<String>>()
    val redirect = MutableLiveData<EventWrapper<Pair<Int, Bundle?>>>()

    init {
        useCases.forEach { it.listener = this }
    }

    override fun onLoading(isLoading: Boolean, loadingType: LoadingType) {
        // A NONE request changes no status, so the screen's loader stays as it is.
        if (loadingType != LoadingType.NONE) status.value = LaunchStatus(isLoading, loadingType)
    }

    override fun onError(message: String) {
        error.value = EventWrapper(message)
    }

    fun <T> launch(
        scope: CoroutineScope,
        request: suspend () -> ResultApi<T>,
        onSuccess: (T?) -> Unit,
        onError: ((String?) -> Unit)?,
        loadingType: LoadingType,
        dispatcherIO: CoroutineContext?,
        showError: Boolean
    ): Job = scope.launch {
        onLoading(true, loadingType)
        val result = try {
            if (dispatcherIO != null) withContext(dispatcherIO) { request() } else request()
        } finally {
            // Runs even when the request throws or is cancelled, so a started loader stops; an
            // exception then leaves the coroutine.
            onLoading(false, loadingType)
        }
        when (result) {
            is ResultApi.Success -> onSuccess(result.data)
            is ResultApi.Error -> {
                // This is the delegate's own onError, with null turned into an empty string. For
                // example, Error("Timeout") from launch posts "Timeout" to error and then passes
                // it to the callback; from launchWithError only the callback gets it.
                if (showError) onError(result.message.orEmpty())
                onError?.invoke(result.message)
            }
        }
    }

    fun clear() {
        useCases.forEach {
            it.cancel()
            it.listener = null
        }
    }

}
