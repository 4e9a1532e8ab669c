/*
 * Entry point callers use for analytics: sendEvent takes an optional scope that defaults to
 * DefaultAnalyticsScope, while the user property and user id setters take no scope.
 */
package kz.zalvafen.analytics.api.presentation.analytics.manager

import kz.zalvafen.analytics.api.presentation.analytics.delegate.AnalyticsScope
import kz.zalvafen.analytics.api.presentation.analytics.delegate.DefaultAnalyticsScope

interface AnalyticsManager {

    fun sendEvent(
        event: String,
        params: Map<String, String>? = null,
        analyticsScope: AnalyticsScope = DefaultAnalyticsScope,
    )

    fun sendUserProperty(property: String, value: Any)

    fun setAnalyticsUserId(userId: String?)
}
