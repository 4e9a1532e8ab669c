/*
 * Pairs one analytics scope with the list of delegates bound to it.
 */
package kz.zalvafen.analytics.api.presentation.analytics.delegate

data class AnalyticsRoute(
    val scope: AnalyticsScope,
    val delegates: List<AnalyticsDelegate>,
)
