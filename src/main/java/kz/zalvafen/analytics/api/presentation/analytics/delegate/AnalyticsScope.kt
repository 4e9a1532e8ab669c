/*
 * Marker type for an event scope; parents default to empty.
 */
package kz.zalvafen.analytics.api.presentation.analytics.delegate

interface AnalyticsScope {
    val parents: List<AnalyticsScope> get() = emptyList()
}
