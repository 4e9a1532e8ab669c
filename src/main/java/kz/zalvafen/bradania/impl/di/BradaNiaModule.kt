/*
 * Registers the speed test manager in Koin as one shared instance, built from the application
 * context and the credentials repository.
 */
package kz.zalvafen.bradania.impl.di

import kz.zalvafen.core.domain.repository.UserCredentialsRepository
import kz.zalvafen.bradania.api.presentation.manager.SpeedTestManager
import kz.zalvafen.bradania.impl.presentation.manager.DefaultSpeedTestManager
import org.koin.android.ext.koin.androidApplication
import org.koin.dsl.module

val bradaNiaModule = module {
    // Because this is a single, the SDK setup in the constructor runs once per Koin container.
    single<SpeedTestManager> { DefaultSpeedTestManager(androidApplication(), get<UserCredentialsRepository>()) }
}
