/*
 * Koin definitions for the ad banner feature: a Retrofit service and a SharedPreferences-backed
 * rotation store feed a single repository, mappers are built per request, and the view model takes
 * its launcher at creation time. The Retrofit and SharedPreferences instances are resolved by name
 * qualifier, so definitions under exactly those names must be loaded or resolution fails.
 */
package kz.zalvafen.mfs.adbanner.impl.di

import kz.zalvafen.mfs.adbanner.api.domain.repository.AdBannerRepository
import kz.zalvafen.mfs.adbanner.api.presentation.analytics.BannerAnalytics
import kz.zalvafen.mfs.adbanner.api.presentation.screen.BannerLauncher
import kz.zalvafen.mfs.adbanner.impl.data.mapper.AdBannerApiResponseMapper
import kz.zalvafen.mfs.adbanner.impl.data.mapper.BlockApiModelMapper
import kz.zalvafen.mfs.adbanner.impl.data.repository.DefaultAdBannerRepository
import kz.zalvafen.mfs.adbanner.impl.data.source.local.BannerRotationLocalDataSource
import kz.zalvafen.mfs.adbanner.impl.data.source.remote.AdBannerNetworkDataSource
import kz.zalvafen.mfs.adbanner.impl.presentation.analytics.DefaultBannerAnalytics
import kz.zalvafen.mfs.adbanner.impl.presentation.mapper.AdBannerToDvoMapper
import kz.zalvafen.mfs.adbanner.impl.presentation.mapper.BlockToDvoMapper
import kz.zalvafen.mfs.adbanner.impl.presentation.screen.banner.BannerViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.qualifier.named
import org.koin.dsl.bind
import org.koin.dsl.module
import retrofit2.Retrofit

internal val adBannerModule = module {

    single<AdBannerNetworkDataSource> {
        get<Retrofit>(named(NETWORK_SERVICE)).create(AdBannerNetworkDataSource::class.java)
    }
    // Shared instance, so every repository call reads and writes the same stored offset.
    single { BannerRotationLocalDataSource(get(named(SHARED_PREFS))) }

    // Factories build a new mapper on each get().
    factory { BlockApiModelMapper() }
    factory { AdBannerApiResponseMapper(get()) }
    factory { BlockToDvoMapper() }
    factory { AdBannerToDvoMapper(get()) }

    // Bound to the interface so consumers asking for AdBannerRepository receive this single
    // instance.
    single { DefaultAdBannerRepository(get(), get(), get()) } bind AdBannerRepository::class

    factory { DefaultBannerAnalytics(get()) } bind BannerAnalytics::class

    // The launcher is passed as a parameter when the view model is requested; the other three
    // arguments come from the graph.
    viewModel { (launcher: BannerLauncher) ->
        BannerViewModel(launcher, get(), get(), get())
    }
}

private const val NETWORK_SERVICE = "mfs_retrofit"
private const val SHARED_PREFS = "MfsSharedPreferences"
