/*
 * Registers the tariff feature's Koin bindings. The Retrofit-backed network source, the repository
 * and the presentation mapper are shared singletons. The API, badge and DVO mappers and the
 * navigators are factories, so each request gets a fresh instance. Each of the two view models
 * gets its launcher from the caller as an injection parameter, and SelectTariffViewModel also
 * pulls a repository and two mappers from the container.
 */
package kz.zalvafen.tariff.impl.di

import kz.zalvafen.core.domain.repository.LanguageRepository
import kz.zalvafen.core.ui.navigation.NavigationResultManager
import kz.zalvafen.core.ui.navigation.Router
import kz.zalvafen.libraries.common.data.mapper.EshopImageUrlMapper
import kz.zalvafen.tariff.api.domain.repository.TariffRepository
import kz.zalvafen.tariff.api.presentation.mapper.TariffMapper
import kz.zalvafen.tariff.api.presentation.screen.details.TariffDetailsLauncher
import kz.zalvafen.tariff.api.presentation.screen.select.tariff.SelectTariffPageLauncher
import kz.zalvafen.tariff.impl.data.mapper.ConstructorTariffApiModelMapper
import kz.zalvafen.tariff.impl.data.mapper.RecommendedTariffsApiModelMapper
import kz.zalvafen.tariff.impl.data.mapper.TariffApiModelMapper
import kz.zalvafen.tariff.impl.data.mapper.TariffBadgeApiModelMapper
import kz.zalvafen.tariff.impl.data.repository.DefaultTariffRepository
import kz.zalvafen.tariff.impl.data.source.remote.TariffNetworkDataSource
import kz.zalvafen.tariff.impl.presentation.mapper.DefaultTariffMapper
import kz.zalvafen.tariff.impl.presentation.mapper.TariffDetailsDvoMapper
import kz.zalvafen.tariff.impl.presentation.mapper.TariffDvoMapper
import kz.zalvafen.tariff.impl.presentation.navigation.SelectTariffNavigator
import kz.zalvafen.tariff.impl.presentation.navigation.TariffDetailsNavigator
import kz.zalvafen.tariff.impl.presentation.screen.details.TariffDetailsViewModel
import kz.zalvafen.tariff.impl.presentation.screen.select.tariff.SelectTariffViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.dsl.factoryOf
import org.koin.core.module.dsl.singleOf
import org.koin.core.qualifier.named
import org.koin.dsl.bind
import org.koin.dsl.module
import retrofit2.Retrofit

val tariffModule = module {
    // The source is built once from the Retrofit instance registered under the qualifier
    // EshopRetrofit. Resolution fails if no loaded module provides a Retrofit under that name.
    single<TariffNetworkDataSource> {
        get<Retrofit>(named("EshopRetrofit")).create(TariffNetworkDataSource::class.java)
    }

    // singleOf fills the constructor parameters through get(), and bind lets anyone asking for the
    // interface receive this one shared instance.
    singleOf(::DefaultTariffRepository) bind TariffRepository::class
    singleOf(::DefaultTariffMapper) bind TariffMapper::class

    // factoryOf and the lambda factories below both create a new instance on every get(). The
    // lambda forms call no-argument constructors directly.
    factoryOf(::TariffApiModelMapper)
    factoryOf(::TariffBadgeApiModelMapper)

    factory { TariffDetailsDvoMapper() }
    factory { TariffDvoMapper() }

    factory { ConstructorTariffApiModelMapper() }
    factory { RecommendedTariffsApiModelMapper() }

    // Navigators are factories as well, so each consumer receives its own instance.
    factoryOf(::SelectTariffNavigator)
    factoryOf(::TariffDetailsNavigator)

    // The launcher must be passed with parametersOf where the view model is injected, and
    // resolution fails without it.
    viewModel { (launcher: TariffDetailsLauncher) ->
        TariffDetailsViewModel(
            launcher = launcher,
        )
    }
    // Each get() is resolved by the declared type of its constructor parameter, while the launcher
    // is the caller-supplied injection parameter.
    viewModel { (launcher: SelectTariffPageLauncher) ->
        SelectTariffViewModel(
            tariffRepository = get(),
            tariffDetailsDvoMapper = get(),
            tariffDvoMapper = get(),
            launcher = launcher
        )
    }
}
