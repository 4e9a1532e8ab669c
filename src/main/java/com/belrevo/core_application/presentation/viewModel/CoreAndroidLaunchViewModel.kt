package com.belrevo.core_application.presentation.viewModel

import android.app.Application
import android.os.Bundle
import androidx.lifecycle.LiveData
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import com.belrevo.core_application.data.network.LoadingType
import com.belrevo.core_application.data.network.ResultApi
import com.belrevo.core_application.domein.BaseLaunchUseCase
import com.belrevo.core_application.utils.wrappers.EventWrapper
import kotlinx.coroutines.Job
import kotlin.coroutines.CoroutineContext

/**
 * Base view model of the view screens that need the Application: runs requests (and the launch use cases that it is given)
 * in its scope and tells the screen about loading, errors, success messages and redirects.
 */
open class CoreAndroidLaunchViewModel(
    application: Application,
    vararg useCases: BaseLaunchUseCase
) : AndroidViewModel(application) {

    private val delegate = LaunchDelegate(useCases.toList())

    val statusLiveData: LiveData<LaunchStatus> get() = delegate.status
    val statusEventLiveData: LiveData<LaunchStatus> get() = delegate.status
    val errorLiveData: LiveData<EventWrapper<String>> get() = delegate.error
    val successMessageLiveData: LiveData<EventWrapper<String>> get() = delegate.successMessage
    val successMessageEventLiveData: LiveData<EventWrapper<String>> get() = delegate.successMessage
    val redirectFragment: LiveData<EventWrapper<Pair<Int, Bundle?>>> get() = delegate.redirect
    val redirectEventFragment: LiveData<EventWrapper<Pair<Int, Bundle?>>> get() = delegate.redirect

    /**
     * Runs the request; on failure the message is shown, then onError gets it.
     */
    fun <T> launch(
        request: suspend () -> ResultApi<T>,
        onSuccess: (T?) -> Unit,
        onError: ((String?) -> Unit)? = null,
        loadingType: LoadingType = LoadingType.DEFAULT,
        dispatcherIO: CoroutineContext? = null
    ): Job = delegate.launch(viewModelScope, request, onSuccess, onError, loadingType, dispatcherIO, showError = true)

    /**
     * Runs the request; on failure only onError handles the message.
     */
    fun <T> launchWithError(
        request: suspend () -> ResultApi<T>,
        onSuccess: (T?) -> Unit,
        onError: (String?) -> Unit,
        loadingType: LoadingType = LoadingType.DEFAULT
    ): Job = delegate.launch(viewModelScope, request, onSuccess, onError, loadingType, null, showError = false)

    fun showError(message: String) {
        delegate.onError(message)
    }

    fun showSuccessMessage(message: String) {
        delegate.successMessage.value = EventWrapper(message)
    }

    fun redirectToFragment(action: Int, data: Bundle? = null) {
        delegate.redirect.value = EventWrapper(action to data)
    }

    override fun onCleared() {
        delegate.clear()
        super.onCleared()
    }
}
