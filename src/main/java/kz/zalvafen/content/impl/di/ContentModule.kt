/*
 * Registers the content feature's dependencies in a Koin module, wiring Retrofit-backed network
 * data sources into repositories that are exposed through their domain interfaces. Repositories
 * and data sources live as singletons, while mappers and navigators are built fresh on each
 * injection. The two view models take a launcher argument from the caller at resolution time. A
 * Retrofit instance qualified as "EshopRetrofit" and a Router and LanguageRepository must be
 * registered in some loaded module, or resolving these definitions fails.
 */
package kz.zalvafen.content.impl.di

import kz.zalvafen.content.api.domain.repository.EshopContentsRepository
import kz.zalvafen.content.api.domain.repository.PageTemplateRepository
import kz.zalvafen.content.api.domain.repository.RouterTemplateRepository
import kz.zalvafen.content.api.domain.repository.ScoringTemplateRepository
import kz.zalvafen.content.api.presentation.screen.contacts.SupportContactsLauncher
import kz.zalvafen.content.api.presentation.screen.pdf.PdfViewerLauncher
import kz.zalvafen.content.impl.data.mapper.ButtonApiModelMapper
import kz.zalvafen.content.impl.data.mapper.ComponentApiModelMapper
import kz.zalvafen.content.impl.data.mapper.ConfigurationApiModelMapper
import kz.zalvafen.content.impl.data.mapper.EsimMainPageTemplateApiModelMapper
import kz.zalvafen.content.impl.data.mapper.FaqApiModelMapper
import kz.zalvafen.content.impl.data.mapper.PageTemplateApiModelMapper
import kz.zalvafen.content.impl.data.mapper.ProductGiftIconApiModelMapper
import kz.zalvafen.content.impl.data.mapper.RefillBalanceTemplateApiModelMapper
import kz.zalvafen.content.impl.data.mapper.RentRouterDayDeliveryTemplateApiModelMapper
import kz.zalvafen.content.impl.data.mapper.ShopMainPageTemplateApiModelMapper
import kz.zalvafen.content.impl.data.mapper.SupportContactNumberApiModelMapper
import kz.zalvafen.content.impl.data.mapper.scoring.ScoringErrorPaymentTemplateApiModelMapper
import kz.zalvafen.content.impl.data.mapper.scoring.ScoringStatusTemplateApiModelMapper
import kz.zalvafen.content.impl.data.mapper.scoring.ScoringTariffTemplateApiModelMapper
import kz.zalvafen.content.impl.data.repository.DefaultEshopContentsRepository
import kz.zalvafen.content.impl.data.repository.DefaultPageTemplateRepository
import kz.zalvafen.content.impl.data.repository.DefaultRouterTemplateRepository
import kz.zalvafen.content.impl.data.repository.DefaultScoringTemplateRepository
import kz.zalvafen.content.impl.data.source.remote.EshopContentsNetworkDataSource
import kz.zalvafen.content.impl.data.source.remote.EshopTemplateNetworkDataSource
import kz.zalvafen.content.impl.presentation.navigation.PdfViewerNavigator
import kz.zalvafen.content.impl.presentation.navigation.SupportContactsNavigator
import kz.zalvafen.content.impl.presentation.screen.contacts.SupportContactsViewModel
import kz.zalvafen.content.impl.presentation.screen.pdf.PdfLoader
import kz.zalvafen.content.impl.presentation.screen.pdf.PdfViewerViewModel
import kz.zalvafen.core.domain.repository.LanguageRepository
import kz.zalvafen.core.ui.navigation.Router
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.Module
import org.koin.core.module.dsl.factoryOf
import org.koin.core.module.dsl.singleOf
import org.koin.core.qualifier.named
import org.koin.dsl.bind
import org.koin.dsl.module
import retrofit2.Retrofit

val contentModule: Module = module {
    // Both data sources come from the same qualified Retrofit instance, so they share its base URL
    // and converters; without that qualifier Koin would look for an unqualified Retrofit and fail
    // if none exists.
    single<EshopContentsNetworkDataSource> { get<Retrofit>(named("EshopRetrofit")).create(EshopContentsNetworkDataSource::class.java) }
    single<EshopTemplateNetworkDataSource> { get<Retrofit>(named("EshopRetrofit")).create(EshopTemplateNetworkDataSource::class.java) }

    // Each get() is resolved by the type of the matching constructor parameter, so changing that
    // constructor's parameter list also changes what these calls fetch.
    single<PageTemplateRepository> {
        DefaultPageTemplateRepository(
            get(),
            get(),
            get(),
            get(),
        )
    }

    // The bind makes this singleton resolvable both as the concrete class and as the interface,
    // and both lookups return the same instance.
    singleOf(::DefaultEshopContentsRepository) bind EshopContentsRepository::class

    singleOf(::DefaultScoringTemplateRepository) bind ScoringTemplateRepository::class

    singleOf(::DefaultRouterTemplateRepository) bind RouterTemplateRepository::class

    // factoryOf creates a new mapper each time a repository or another mapper asks for one, so
    // mappers should hold no state that must survive between calls.
    factoryOf(::ComponentApiModelMapper)

    factoryOf(::ConfigurationApiModelMapper)

    factoryOf(::EsimMainPageTemplateApiModelMapper)

    factoryOf(::ShopMainPageTemplateApiModelMapper)

    factoryOf(::PageTemplateApiModelMapper)

    factoryOf(::RefillBalanceTemplateApiModelMapper)

    factoryOf(::SupportContactNumberApiModelMapper)

    factoryOf(::FaqApiModelMapper)

    factoryOf(::ProductGiftIconApiModelMapper)

    factoryOf(::ScoringStatusTemplateApiModelMapper)

    factoryOf(::ScoringTariffTemplateApiModelMapper)

    factoryOf(::ScoringErrorPaymentTemplateApiModelMapper)

    factoryOf(::RentRouterDayDeliveryTemplateApiModelMapper)

    factoryOf(::ButtonApiModelMapper)

    // A new navigator is made per injection, but each one wraps the shared Router it gets from the
    // graph.
    factory { PdfViewerNavigator(get<Router>()) }

    factory { SupportContactsNavigator(get<Router>()) }

    // The launcher has to be passed with parametersOf when the view model is requested, because it
    // is not registered in the graph. PdfLoader is constructed here instead of being injected, so
    // every view model gets its own loader.
    viewModel { (launcher: PdfViewerLauncher) ->
        PdfViewerViewModel(
            launcher,
            PdfLoader(get<LanguageRepository>()),
        )
    }

    // As above, the caller supplies the launcher; the view model takes nothing else from the
    // graph.
    viewModel { (launcher: SupportContactsLauncher) ->
        SupportContactsViewModel(launcher)
    }
}
