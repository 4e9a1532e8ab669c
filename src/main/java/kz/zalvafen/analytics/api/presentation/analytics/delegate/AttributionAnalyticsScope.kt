/*
 * Scope whose parents getter returns a new list holding only DefaultAnalyticsScope.
 */
package kz.zalvafen.analytics.api.presentation.analytics.delegate

object AttributionAnalyticsScope : AnalyticsScope {
    override val parents: List<AnalyticsScope> get() = listOf(DefaultAnalyticsScope)
}
