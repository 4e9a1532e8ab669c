/*
 * Registers ad-tracking singletons in Koin. The repository gets a network source built from the
 * shared Retrofit instance, plus the config provider and the Play services manager.
 */
package kz.zalvafen.ads.tracking.impl.di

import android.content.Context
import kz.zalvafen.ads.tracking.api.domain.manager.GooglePlayServiceManager
import kz.zalvafen.ads.tracking.api.domain.repository.AdsTrackingRepository
import kz.zalvafen.ads.tracking.impl.data.manager.DefaultGooglePlayServiceManager
import kz.zalvafen.ads.tracking.impl.data.repository.DefaultAdsTrackingRepository
import kz.zalvafen.ads.tracking.impl.data.source.remote.AdsTrackingNetworkDataSource
import kz.zalvafen.core.domain.config.AppConfigProvider
import org.koin.dsl.module
import retrofit2.Retrofit
import retrofit2.create

val adsTrackingModule = module {
    // Koin builds the repository and resolves its three dependencies on first request, then reuses
    // that one instance.
    single<AdsTrackingRepository> {
        DefaultAdsTrackingRepository(
            get<AdsTrackingNetworkDataSource>(),
            get<AppConfigProvider>(),
            get<GooglePlayServiceManager>()
        )
    }

    // Needs a Retrofit instance registered in Koin; create() builds the interface proxy once.
    single<AdsTrackingNetworkDataSource> { get<Retrofit>().create() }

    // The Context comes from the Koin graph.
    single<GooglePlayServiceManager> { DefaultGooglePlayServiceManager(get<Context>()) }
}
