package kz.zalvafen.analytics

/**
 * The analytics manager under the package name that some features import: the same type as
 * [kz.zalvafen.analytics.api.presentation.analytics.manager.AnalyticsManager], so both resolve to
 * the one manager registered in Koin.
 */
typealias AnalyticsManager = kz.zalvafen.analytics.api.presentation.analytics.manager.AnalyticsManager
