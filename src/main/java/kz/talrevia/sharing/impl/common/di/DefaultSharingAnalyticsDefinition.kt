/*
 * Builds a DefaultSharingAnalytics for Koin, taking its analytics manager from whatever the
 * current scope resolves for that parameter's type.
 */
package kz.talrevia.sharing.impl.common.di

import kz.talrevia.sharing.impl.common.analytics.DefaultSharingAnalytics
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal val defaultSharingAnalyticsDefinition:
    Scope.(DefinitionParameters) -> DefaultSharingAnalytics = {
        DefaultSharingAnalytics(analyticsManager = get())
    }
