/*
 * Sends the update-app click as an analytics event, marking whether the update was forced or
 * optional.
 */
package kz.zalvafen.checkversion.impl.presentation.analytics

import kz.zalvafen.analytics.api.presentation.analytics.manager.AnalyticsManager

internal class CheckVersionAnalytics(private val analyticsManager: AnalyticsManager) {
    fun updateApp(isForce: Boolean, source: String?) {
        analyticsManager.sendEvent(
            event = "UpdatePage_UpdateApp_Click",
            params = buildMap {
                put("responseCode", "success")
                put("type", if (isForce) "force" else "soft")
                // The source key is left out entirely when no source is given.
                if (source != null) {
                    put("source", source)
                }
            }
        )
    }
}
