/*
 * Registers the banners feature in Koin. The Retrofit-generated data source and the repository are
 * kept as one shared instance each. The mapper and the analytics are built anew on every request.
 * The repository gets the source and the mapper from the graph by type.
 */
package kz.zalvafen.communications.banners.impl.di

import kz.zalvafen.communications.banners.api.domain.repository.BannersRepository
import kz.zalvafen.communications.banners.api.presentation.analytics.BannerAnalytics
import kz.zalvafen.communications.banners.impl.data.mapper.BannerApiModelMapper
import kz.zalvafen.communications.banners.impl.data.repository.DefaultBannersRepository
import kz.zalvafen.communications.banners.impl.data.source.remote.BannersNetworkDataSource
import kz.zalvafen.communications.banners.impl.presentation.analytics.DefaultBannersAnalytics
import org.koin.dsl.module
import retrofit2.Retrofit

val bannersModule = module {
    // Resolves the Retrofit instance from the Koin graph and has Retrofit generate the
    // implementation of the interface.
    single { get<Retrofit>().create(BannersNetworkDataSource::class.java) }

    factory<BannerApiModelMapper> { BannerApiModelMapper() }

    single<BannersRepository> {
        DefaultBannersRepository(
            bannersNetworkDataSource = get(),
            bannerApiModelMapper = get()
        )
    }

    factory<BannerAnalytics> {
        DefaultBannersAnalytics(
            analyticsManager = get()
        )
    }
}
