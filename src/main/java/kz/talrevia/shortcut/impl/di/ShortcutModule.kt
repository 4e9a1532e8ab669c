/*
 * Koin module that builds a new DefaultShortcutAnalytics whenever ShortcutAnalytics is requested,
 * injecting the container's AnalyticsManager.
 */
package kz.talrevia.shortcut.impl.di

import kz.talrevia.shortcut.api.analytics.ShortcutAnalytics
import kz.talrevia.shortcut.impl.analytics.DefaultShortcutAnalytics
import kz.zalvafen.analytics.api.presentation.analytics.manager.AnalyticsManager

import org.koin.dsl.module

val shortcutModule = module {
    factory<ShortcutAnalytics> {
        DefaultShortcutAnalytics(
            analyticsManager = get<AnalyticsManager>()
        )
    }
}
