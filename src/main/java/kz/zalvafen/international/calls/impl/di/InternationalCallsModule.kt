/*
 * Registers the international-calls feature in Koin. The view model gets the repository and
 * analytics, and the repository combines the Retrofit data source with the mapper. Analytics and a
 * named country-picker behavior are also exposed through api-package interfaces. Only the data
 * source is a single; every other entry is created anew on each request.
 */
package kz.zalvafen.international.calls.impl.di

import androidx.navigation.NavController
import kz.zalvafen.international.calls.api.presentation.analytics.IntCallsExternalAnalytics
import kz.zalvafen.international.calls.impl.data.mapper.IntCallsApiModelMapper
import kz.zalvafen.international.calls.impl.data.repository.DefaultIntCallsRepository
import kz.zalvafen.international.calls.impl.data.source.remote.IntCallsNetworkDataSource
import kz.zalvafen.international.calls.impl.domain.repository.IntCallsRepository
import kz.zalvafen.international.calls.impl.presentation.analytics.DefaultIntCallsExternalAnalytics
import kz.zalvafen.international.calls.impl.presentation.analytics.IntCallsAnalytics
import kz.zalvafen.international.calls.impl.presentation.navigation.InternationalCallsNavigator
import kz.zalvafen.international.calls.impl.presentation.screen.calls.InternationalCallsViewModel
import kz.zalvafen.international.calls.impl.presentation.screen.discount.DiscountCountriesBehavior
import kz.zalvafen.roaming.api.presentation.screen.country.CountryChooseBehavior
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.qualifier.named
import org.koin.dsl.bind
import org.koin.dsl.module
import retrofit2.Retrofit

val internationalCallsModule = module {
    
    // Callers must supply the NavController as a parameter, e.g. parametersOf(navController), or
    // resolution fails.
    factory { (navController: NavController) ->
        InternationalCallsNavigator(
            navController = navController
        )
    }

    viewModel { 
        InternationalCallsViewModel(
            intCallsRepository = get(),
            intCallsAnalytics = get()
        )
    }

    // bind lets requests for IntCallsRepository, such as the view model's get(), resolve to this
    // type.
    factory { 
        DefaultIntCallsRepository(
            intCallsNetworkDataSource = get(),
            intCallsApiModelMapper = get()
        ) 
    }.bind<IntCallsRepository>()

    factory { IntCallsApiModelMapper() }

    // Needs a Retrofit instance in the Koin graph, and the created proxy is then reused.
    single { 
        get<Retrofit>().create(IntCallsNetworkDataSource::class.java) 
    }

    factory { IntCallsAnalytics(analyticsManager = get()) }

    factory<IntCallsExternalAnalytics> { 
        DefaultIntCallsExternalAnalytics(
            analyticsManager = get()
        ) 
    }

    // Lookups must use this exact qualifier, because an unqualified CountryChooseBehavior request
    // does not match this entry.
    factory<CountryChooseBehavior>(named("DISCOUNT_COUNTRY_BOTTOM_SHEET")) {
        DiscountCountriesBehavior()
    }
}
