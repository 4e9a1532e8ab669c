/*
 * Registers the promotion feature with Koin. A single Retrofit-built network source and a fresh
 * mapper feed one shared repository. Analytics, navigator and view models are built each time they
 * are requested. StocksViewModel and StockDetailWebViewModel need their launcher passed as a
 * parameter when they are requested.
 */
package kz.talrevia.promotion.impl.di

import kz.talrevia.promotion.impl.data.mapper.StocksApiModelMapper
import kz.talrevia.promotion.impl.data.repository.DefaultStocksRepository
import kz.talrevia.promotion.impl.data.source.remote.StocksNetworkDataSource
import kz.talrevia.promotion.impl.domain.repository.StocksRepository
import kz.talrevia.promotion.impl.presentation.analytics.PromotionAnalytics
import kz.talrevia.promotion.impl.presentation.navigation.StocksNavigator
import kz.talrevia.promotion.impl.presentation.screen.detail.web.StockDetailWebViewModel
import kz.talrevia.promotion.impl.presentation.screen.detail.web.StockWebDetailLauncher
import kz.talrevia.promotion.impl.presentation.screen.main.StocksMainViewModel
import kz.talrevia.promotion.impl.presentation.screen.stocks.StocksLauncher
import kz.talrevia.promotion.impl.presentation.screen.stocks.StocksViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module
import retrofit2.Retrofit

val promotionModule = module {

    // With single, one Retrofit proxy is kept for the graph; a Retrofit definition must be
    // registered in Koin, or resolution fails here.
    single {
        get<Retrofit>()
            .create(StocksNetworkDataSource::class.java)
    }

    factory { StocksApiModelMapper() }

    single<StocksRepository> {
        DefaultStocksRepository(
            stocksNetworkDataSource = get(),
            stocksApiModelMapper = get()
        )
    }

    factory { PromotionAnalytics(analyticsManager = get()) }

    factory { StocksNavigator(router = get()) }

    viewModel { StocksMainViewModel() }

    // The launcher is read from the parameters given at the request site; requesting this view
    // model without one makes resolution fail.
    viewModel { (launcher: StocksLauncher) ->
        StocksViewModel(
            launcher = launcher,
            stocksRepository = get(),
            promotionAnalytics = get()
        )
    }

    viewModel { (launcher: StockWebDetailLauncher) ->
        StockDetailWebViewModel(launcher = launcher)
    }
}
