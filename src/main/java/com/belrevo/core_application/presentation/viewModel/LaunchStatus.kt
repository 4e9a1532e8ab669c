package com.belrevo.core_application.presentation.viewModel

import com.belrevo.core_application.data.network.LoadingType

/**
 * Whether a request is running, and how its progress is shown.
 */
data class LaunchStatus(
    val isLoading: Boolean,
    val loadingType: LoadingType
)
