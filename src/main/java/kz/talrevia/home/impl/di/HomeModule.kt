/*
 * Binds ExternalHomeAnalytics to DefaultHomeAnalytics in Koin.
 */
package kz.talrevia.home.impl.di

import kz.talrevia.home.api.presentation.analytics.ExternalHomeAnalytics
import kz.talrevia.home.impl.presentation.analytics.DefaultHomeAnalytics
import org.koin.dsl.module

val homeModule = module {
    // A factory, so each lookup builds a new instance.
    factory<ExternalHomeAnalytics> { DefaultHomeAnalytics(get()) }
}
