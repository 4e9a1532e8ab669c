/*
 * Registers the promo banner feature's Koin bindings: the Retrofit data source, response mapper,
 * Coil-backed image preloader, repository, widget wrapper and analytics. The repository is a
 * singleton that pulls the data source, mapper and preloader from this same module. The data
 * source needs a Retrofit instance registered under the qualifier held in NETWORK_SERVICE, or
 * resolution fails.
 */
package kz.zalvafen.mfs.promobanner.impl.di

import coil.Coil
import kz.zalvafen.analytics.api.presentation.analytics.manager.AnalyticsManager
import kz.zalvafen.mfs.promobanner.api.domain.repository.PromoBannerRepository
import kz.zalvafen.mfs.promobanner.api.presentation.PromoBannerWidgetWrapper
import kz.zalvafen.mfs.promobanner.api.presentation.analytics.PromoBannerAnalytics
import kz.zalvafen.mfs.promobanner.impl.data.mapper.PromoBannerApiResponseMapper
import kz.zalvafen.mfs.promobanner.impl.data.preloader.CoilImagePreloader
import kz.zalvafen.mfs.promobanner.impl.data.repository.DefaultPromoBannerRepository
import kz.zalvafen.mfs.promobanner.impl.data.source.remote.PromoBannerDataSource
import kz.zalvafen.mfs.promobanner.impl.domain.preloader.ImagePreloader
import kz.zalvafen.mfs.promobanner.impl.presentation.analytics.DefaultPromoBannerAnalytics
import kz.zalvafen.mfs.promobanner.impl.presentation.widget.DefaultPromoBannerWidgetWrapper
import org.koin.android.ext.koin.androidContext
import org.koin.core.qualifier.named
import org.koin.dsl.bind
import org.koin.dsl.module
import retrofit2.Retrofit

private const val NETWORK_SERVICE = "mfs_retrofit"

val promoBannerModule = module {
    single<PromoBannerDataSource> {
        // Retrofit builds the implementation from the interface's annotations, and as a single it
        // is shared by every consumer.
        get<Retrofit>(named(NETWORK_SERVICE)).create(PromoBannerDataSource::class.java)
    }

    // Factory, so each resolution creates a fresh mapper.
    factory { PromoBannerApiResponseMapper() }

    // Both the context and Coil's loader come from the Android context Koin was started with, and
    // the binding exposes it to the repository as ImagePreloader.
    single {
        CoilImagePreloader(
            context = androidContext(),
            imageLoader = Coil.imageLoader(androidContext())
        )
    } bind ImagePreloader::class

    single {
        DefaultPromoBannerRepository(
            dataSource = get<PromoBannerDataSource>(),
            promoBannerApiResponseMapper = get<PromoBannerApiResponseMapper>(),
            imagePreloader = get<ImagePreloader>()
        )
    } bind PromoBannerRepository::class

    factory {
        DefaultPromoBannerWidgetWrapper()
    } bind PromoBannerWidgetWrapper::class

    // A new analytics object per request; the AnalyticsManager it wraps must be declared in some
    // loaded module.
    factory {
        DefaultPromoBannerAnalytics( get<AnalyticsManager>())
    } bind PromoBannerAnalytics::class
}
