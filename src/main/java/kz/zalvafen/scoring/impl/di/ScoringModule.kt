/*
 * Registers the scoring feature with Koin. One network source and one repository are shared
 * singletons, while the mappers and the navigator are built fresh on each request. Three view
 * models each take a ScoringLauncher passed in when they are created. The data source feeds the
 * repository, and all three view models receive that repository through its ScoringRepository
 * interface.
 */
package kz.zalvafen.scoring.impl.di

import kz.zalvafen.content.api.domain.repository.ScoringTemplateRepository
import kz.zalvafen.core.domain.error.BaseErrorMapper
import kz.zalvafen.core.domain.repository.LanguageRepository
import kz.zalvafen.core.ui.navigation.Router
import kz.zalvafen.libraries.common.domain.repository.EshopLocalStorageRepository
import kz.zalvafen.libraries.common.presentation.navigator.EshopNavigator
import kz.zalvafen.payment.api.domain.repository.EshopPaymentRepository
import kz.zalvafen.scoring.api.domain.repository.ScoringRepository
import kz.zalvafen.scoring.api.presentation.screen.scoring.ScoringLauncher
import kz.zalvafen.scoring.impl.data.mapper.OrderBySessionIdApiModelMapper
import kz.zalvafen.scoring.impl.data.mapper.ScoringProductDetailsApiModelMapper
import kz.zalvafen.scoring.impl.data.repository.DefaultScoringRepository
import kz.zalvafen.scoring.impl.data.source.remote.ScoringNetworkDataSource
import kz.zalvafen.scoring.impl.presentation.mapper.PaymentTypeDvoMapper
import kz.zalvafen.scoring.impl.presentation.navigation.ScoringNavigator
import kz.zalvafen.scoring.impl.presentation.screen.init.ScoringInitViewModel
import kz.zalvafen.scoring.impl.presentation.screen.payment.ScoringPaymentViewModel
import kz.zalvafen.scoring.impl.presentation.screen.status.ScoringStatusViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.Module
import org.koin.core.qualifier.named
import org.koin.dsl.bind
import org.koin.dsl.module
import retrofit2.Retrofit

val scoringModule: Module = module {

    // Built from the Retrofit instance registered under the "EshopRetrofit" qualifier, so the
    // root-relative endpoint paths resolve against the host of that instance's base URL.
    single<ScoringNetworkDataSource> {
        get<Retrofit>(named("EshopRetrofit")).create(ScoringNetworkDataSource::class.java)
    }

    // The bind registers this one instance under ScoringRepository as well, so both lookups share
    // it. The error mapper used is the one qualified "BASE_ERROR_MAPPER".
    single {
        DefaultScoringRepository(
            scoringNetworkDataSource = get<ScoringNetworkDataSource>(),
            eshopLocalStorageRepository = get<EshopLocalStorageRepository>(),
            orderBySessionIdApiModelMapper = get<OrderBySessionIdApiModelMapper>(),
            scoringProductDetailsApiModelMapper = get<ScoringProductDetailsApiModelMapper>(),
            baseErrorMapper = get<BaseErrorMapper>(named("BASE_ERROR_MAPPER"))
        )
    } bind ScoringRepository::class

    // A factory builds a new instance on every get, unlike the singletons above.
    factory { OrderBySessionIdApiModelMapper() }
    factory { ScoringProductDetailsApiModelMapper() }
    factory { PaymentTypeDvoMapper() }

    factory { ScoringNavigator(router = get<Router>(), eshopNavigator = get<EshopNavigator>()) }

    // The launcher is not resolved from the container and must be passed when the view model is
    // requested, for example with parametersOf(launcher).
    viewModel { (launcher: ScoringLauncher) ->
        ScoringInitViewModel(
            scoringRepository = get<ScoringRepository>(),
            languageRepository = get<LanguageRepository>(),
            launcher = launcher
        )
    }
    viewModel { (launcher: ScoringLauncher) ->
        ScoringStatusViewModel(
            launcher = launcher,
            scoringRepository = get<ScoringRepository>(),
            scoringTemplateRepository = get<ScoringTemplateRepository>()
        )
    }
    // PaymentTypeDvoMapper comes from the factory above, so each payment view model gets its own
    // mapper.
    viewModel { (launcher: ScoringLauncher) ->
        ScoringPaymentViewModel(
            launcher = launcher,
            scoringRepository = get<ScoringRepository>(),
            eshopPaymentRepository = get<EshopPaymentRepository>(),
            paymentTypeDvoMapper = get<PaymentTypeDvoMapper>()
        )
    }
}
