package com.belrevo.core_application.domein

import com.belrevo.core_application.data.network.LoadingType

/**
 * Receives the loading state and the errors of the requests that a launch use case runs.
 */
interface LaunchListener {
    fun onLoading(isLoading: Boolean, loadingType: LoadingType)
    fun onError(message: String)
}
