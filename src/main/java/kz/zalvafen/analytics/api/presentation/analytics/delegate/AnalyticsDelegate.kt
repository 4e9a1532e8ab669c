/*
 * Contract each analytics backend implements: events with optional string params, user properties
 * and user id.
 */
package kz.zalvafen.analytics.api.presentation.analytics.delegate

interface AnalyticsDelegate {

    fun sendMessage(event: String, params: Map<String, String>? = null)

    fun sendUserProperty(property: String, value: Any)

    fun setAnalyticsUserId(userId: String? = null)
}
