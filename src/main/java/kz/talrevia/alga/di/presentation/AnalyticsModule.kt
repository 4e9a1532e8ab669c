/*
 * Registers DefaultAlgaAnalytics in Koin, built from the resolved AnalyticsManager on every
 * request.
 */
package kz.talrevia.alga.di.presentation

import kz.talrevia.alga.analytics.AlgaAnalytics
import kz.talrevia.alga.analytics.DefaultAlgaAnalytics
import kz.talrevia.alga.analytics.ExternalAlgaAnalytics
import kz.zalvafen.analytics.AnalyticsManager
import org.koin.dsl.binds
import org.koin.dsl.module

val analyticsModule =
    module {
        factory<DefaultAlgaAnalytics> { DefaultAlgaAnalytics(get<AnalyticsManager>()) } binds
            // Lookups for either interface resolve here too, so each one yields a fresh instance.
            arrayOf(
                AlgaAnalytics::class,
                ExternalAlgaAnalytics::class,
            )
    }
