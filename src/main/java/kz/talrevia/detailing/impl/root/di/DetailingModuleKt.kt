/*
 * Registers DetailingAnalytics in Koin as a factory, so each injection builds a new
 * DefaultDetailingAnalytics from whatever AnalyticsManager the graph resolves.
 */
package kz.talrevia.detailing.impl.root.di

import kz.talrevia.detailing.api.root.analytics.DetailingAnalytics
import kz.talrevia.detailing.impl.root.analytics.DefaultDetailingAnalytics
import kz.zalvafen.analytics.AnalyticsManager
import org.koin.core.module.Module
import org.koin.dsl.module

val detailingModule: Module = module {
    factory<DetailingAnalytics> {
        DefaultDetailingAnalytics(
            analyticsManager = get<AnalyticsManager>()
        )
    }
}
