/*
 * Koin module that wires the sticky banner feature. It builds the Retrofit data source once and a
 * new mapper on each lookup. It also provides one repository and a widget provider factory.
 */
package kz.zalvafen.nbm.sticky.banner.impl.di

import kz.zalvafen.nbm.sticky.banner.api.domain.repository.StickyBannerRepository
import kz.zalvafen.nbm.sticky.banner.api.presentation.screen.banner.StickyBannerWidgetProvider
import kz.zalvafen.nbm.sticky.banner.impl.data.mapper.StickyBannerApiModelMapper
import kz.zalvafen.nbm.sticky.banner.impl.data.repository.DefaultStickyBannerRepository
import kz.zalvafen.nbm.sticky.banner.impl.data.source.remote.network.StickyBannerNetworkDataSource
import org.koin.dsl.module
import retrofit2.Retrofit

val stickyBannerModule = module {

    // Needs a Retrofit instance registered in another module.
    single { get<Retrofit>().create(StickyBannerNetworkDataSource::class.java) }

    factory { StickyBannerApiModelMapper() }

    // The feature toggle repository and operator type come from other modules in the graph.
    single<StickyBannerRepository> {
        DefaultStickyBannerRepository(
            stickyBannerApiModelMapper = get(),
            stickyBannerNetworkDataSource = get(),
            featureToggleRepository = get(),
            operatorType = get(),
        )
    }

    // Passes the resolving scope so the provider can look up OperatorType when it composes.
    factory<StickyBannerWidgetProvider> { StickyBannerWidgetProviderImpl(scope = this) }
}
