/*
 * Builds the Koin module that wires analytics: three backend delegates are registered as named
 * singletons, two AnalyticsRoute singletons bind a scope to some of those delegates, and one
 * AnalyticsManager is built from whatever getAll() resolves. The Amplitude key arrives as a
 * parameter, and the Android application must already be registered with Koin before the Amplitude
 * or AppsFlyer delegate is first resolved.
 */
package kz.zalvafen.analytics.impl.di

import com.appsflyer.AppsFlyerLib
import kz.zalvafen.analytics.api.presentation.analytics.delegate.AMPLITUDE_ANALYTICS_KEY
import kz.zalvafen.analytics.api.presentation.analytics.delegate.APPSFLYER_ANALYTICS_KEY
import kz.zalvafen.analytics.api.presentation.analytics.delegate.AnalyticsDelegate
import kz.zalvafen.analytics.api.presentation.analytics.delegate.AnalyticsRoute
import kz.zalvafen.analytics.api.presentation.analytics.delegate.AttributionAnalyticsScope
import kz.zalvafen.analytics.api.presentation.analytics.delegate.CRASHLYTICS_ANALYTICS_KEY
import kz.zalvafen.analytics.api.presentation.analytics.delegate.DefaultAnalyticsScope
import kz.zalvafen.analytics.api.presentation.analytics.manager.AnalyticsManager
import kz.zalvafen.analytics.impl.presentation.analytics.delegate.AmplitudeAnalyticsDelegate
import kz.zalvafen.analytics.impl.presentation.analytics.delegate.AppsFlyerAnalyticsDelegate
import kz.zalvafen.analytics.impl.presentation.analytics.delegate.CrashlyticsAnalyticsDelegate
import kz.zalvafen.analytics.impl.presentation.analytics.manager.DefaultAnalyticsManager
import org.koin.android.ext.koin.androidApplication
import org.koin.core.module.Module
import org.koin.core.qualifier.named
import org.koin.dsl.module

/**
 * Koin singles are created lazily on first resolution, so no delegate or backend SDK is built
 * until something requests it.
 */
fun analyticsModule(amplitudeApiKey: String): Module = module {
    single<AnalyticsManager> {
        // getAll() resolves every definition matching the constructor's parameter type regardless
        // of qualifier, so new definitions of that type are picked up without editing this line.
        DefaultAnalyticsManager(getAll())
    }
    // Distinct qualifiers keep these three AnalyticsDelegate singletons from replacing one another
    // under the same type.
    single<AnalyticsDelegate>(named(AMPLITUDE_ANALYTICS_KEY)) {
        AmplitudeAnalyticsDelegate(
            application = androidApplication(),
            apiKey = amplitudeApiKey,
        )
    }
    single<AnalyticsDelegate>(named(CRASHLYTICS_ANALYTICS_KEY)) {
        CrashlyticsAnalyticsDelegate()
    }
    single<AnalyticsDelegate>(named(APPSFLYER_ANALYTICS_KEY)) {
        AppsFlyerAnalyticsDelegate(
            context = androidApplication(),
            appsFlyer = AppsFlyerLib.getInstance(),
        )
    }
    // Routes are qualified as "<scope name>+<delegate key>" and collected by the manager via getAll()
    single<AnalyticsRoute>(named("DefaultAnalyticsScope+$AMPLITUDE_ANALYTICS_KEY")) {
        AnalyticsRoute(
            scope = DefaultAnalyticsScope,
            delegates = listOf(
                get<AnalyticsDelegate>(named(AMPLITUDE_ANALYTICS_KEY)),
                get<AnalyticsDelegate>(named(CRASHLYTICS_ANALYTICS_KEY)),
            ),
        )
    }
    // AppsFlyer appears only in this attribution route; the default route lists just the Amplitude
    // and Crashlytics delegates.
    single<AnalyticsRoute>(named("AttributionAnalyticsScope+$APPSFLYER_ANALYTICS_KEY")) {
        AnalyticsRoute(
            scope = AttributionAnalyticsScope,
            delegates = listOf(
                get<AnalyticsDelegate>(named(APPSFLYER_ANALYTICS_KEY)),
            ),
        )
    }
}
