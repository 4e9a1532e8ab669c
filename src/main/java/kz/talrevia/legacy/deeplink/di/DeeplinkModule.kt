/*
 * Registers Koin singletons that wire the legacy deeplink repository interface to its default
 * implementation over a local data source built from the Context.
 */
package kz.talrevia.legacy.deeplink.di

import android.content.Context
import kz.talrevia.legacy.deeplink.data.local.LegacyDeeplinkLocalDataSource
import kz.talrevia.legacy.deeplink.data.repository.DefaultLegacyDeeplinkRepository
import kz.talrevia.legacy.deeplink.domain.repository.LegacyDeeplinkRepository
import org.koin.core.module.Module
import org.koin.dsl.module

val localDeeplinkModule: Module = module {
    single { LegacyDeeplinkLocalDataSource(context = get<Context>()) }
    // Reuses the single data source instance registered above.
    single<LegacyDeeplinkRepository> { DefaultLegacyDeeplinkRepository(get<LegacyDeeplinkLocalDataSource>()) }
}
