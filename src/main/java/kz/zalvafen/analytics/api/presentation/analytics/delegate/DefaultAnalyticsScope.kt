/*
 * Singleton scope without parents, used as sendEvent's default scope argument.
 */
package kz.zalvafen.analytics.api.presentation.analytics.delegate

object DefaultAnalyticsScope : AnalyticsScope
