package com.belrevo.core_application.data.network

/**
 * How a request shows its progress: the screen's loader, the pull-to-refresh spinner, or nothing.
 */
enum class LoadingType {
    DEFAULT,
    PULL_TO_REFRESH,
    NONE
}
