/*
 * Turns a view model's status and message LiveData into calls on screen hooks that default to
 * doing nothing, so a screen overrides only the hooks it shows.
 */
package com.belrevo.core_application.presentation.ui.fragments

import androidx.lifecycle.Observer
import com.belrevo.core_application.data.network.LoadingType
import com.belrevo.core_application.presentation.viewModel.LaunchStatus
import com.belrevo.core_application.utils.wrappers.EventObserver
import com.belrevo.core_application.utils.wrappers.EventWrapper

/**
 * What a core screen shows of its view model's requests: the loader, errors and success messages.
 */
interface CoreScreen {

    fun showLoader() {}

    fun hideLoader() {}

    fun hidePullToRefreshLoader() {}

    fun error(msg: String) {}

    fun successMessage(msg: String) {}

    fun createStatusObserver(): Observer<LaunchStatus> = Observer { status ->
        when {
            // Pull-to-refresh reports only its end. (true, PULL_TO_REFRESH) does nothing, and
            // (false, PULL_TO_REFRESH) hides the spinner. Any other type goes to showLoader or
            // hideLoader.
            status.loadingType == LoadingType.PULL_TO_REFRESH -> if (!status.isLoading) hidePullToRefreshLoader()
            status.isLoading -> showLoader()
            else -> hideLoader()
        }
    }

    fun createErrorMessageObserver(): Observer<EventWrapper<String>> = EventObserver { error(it) }

    fun createSuccessMessageObserver(): Observer<EventWrapper<String>> = EventObserver { successMessage(it) }
}
