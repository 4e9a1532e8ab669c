/*
 * Registers a Koin factory, so each request for ExternalHomeAnalytics builds a new
 * DefaultHomeAnalytics with the resolved AnalyticsManager.
 */
package kz.talrevia.home.impl.root.di

import kz.talrevia.home.api.root.analytics.ExternalHomeAnalytics
import kz.talrevia.home.impl.root.analytics.DefaultHomeAnalytics

import org.koin.dsl.module

val homeModule = module {
    factory<ExternalHomeAnalytics> { DefaultHomeAnalytics(analyticsManager = get()) }
}
