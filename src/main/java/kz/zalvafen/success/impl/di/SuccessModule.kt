/*
 * Koin module that wires the success feature. Mappers, analytics and the navigator are factories,
 * so each resolution builds a new instance. The Retrofit data source and the repository are
 * singletons shared by every consumer. Data flows from SuccessNetworkDataSource through
 * DefaultSuccessRepository, which uses BannerApiModelMapper, into SuccessViewModel, which also
 * uses analytics and navigation.
 */
package kz.zalvafen.success.impl.di

import kz.zalvafen.analytics.api.presentation.analytics.manager.AnalyticsManager
import kz.zalvafen.core.ui.navigation.Router
import kz.zalvafen.core.api.mapper.button.ButtonApiModelMapper
import kz.zalvafen.success.api.data.mapper.BottomSheetApiModelMapper
import kz.zalvafen.success.api.data.mapper.ExtraActionApiModelMapper
import kz.zalvafen.success.api.data.mapper.ScreenApiModelMapper
import kz.zalvafen.success.api.domain.repository.SuccessRepository
import kz.zalvafen.success.api.presentation.screen.success.launcher.SuccessLauncher
import kz.zalvafen.success.api.presentation.screen.success.mapper.BottomSheetDvoMapper
import kz.zalvafen.success.api.presentation.screen.success.mapper.ExtraActionDvoMapper
import kz.zalvafen.success.api.presentation.screen.success.mapper.ScreenDvoMapper
import kz.zalvafen.success.api.presentation.screen.success.mapper.SuccessButtonDvoMapper
import kz.zalvafen.success.impl.data.mapper.BannerApiModelMapper
import kz.zalvafen.success.impl.data.repository.DefaultSuccessRepository
import kz.zalvafen.success.impl.data.source.network.SuccessNetworkDataSource
import kz.zalvafen.success.impl.presentation.analytics.SuccessAnalytics
import kz.zalvafen.success.impl.presentation.navigation.SuccessNavigator
import kz.zalvafen.success.impl.presentation.screen.details.DetailsLauncher
import kz.zalvafen.success.impl.presentation.screen.details.DetailsViewModel
import kz.zalvafen.success.impl.presentation.screen.success.SuccessViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.Module
import org.koin.dsl.module
import retrofit2.Retrofit

val successModule: Module = module {

    // ButtonApiModelMapper is not declared in this module, so another loaded module must provide
    // it or resolution fails.
    factory {
        BannerApiModelMapper(
            buttonApiModelMapper = get<ButtonApiModelMapper>()
        )
    }
    factory { BottomSheetApiModelMapper() }
    factory { ExtraActionApiModelMapper() }
    factory {
        ScreenApiModelMapper(
            buttonApiModelMapper = get<ButtonApiModelMapper>(),
        )
    }

    factory { BottomSheetDvoMapper() }
    factory { ExtraActionDvoMapper() }
    factory { ScreenDvoMapper(buttonDvoMapper = get()) }
    factory { SuccessButtonDvoMapper() }

    // Retrofit builds one proxy implementation of the interface from a Retrofit instance
    // registered in another module.
    single {
        get<Retrofit>().create(SuccessNetworkDataSource::class.java)
    }

    // Bound under the SuccessRepository type, so consumers must request the interface rather than
    // DefaultSuccessRepository.
    single<SuccessRepository> {
        DefaultSuccessRepository(
            successNetworkDataSource = get(),
            bannerApiModelMapper = get(),
        )
    }

    factory { SuccessAnalytics(analyticsManager = get<AnalyticsManager>()) }

    // The launcher is not in the graph. Callers must supply it as a parameter when obtaining the
    // view model, or the destructuring fails.
    viewModel { (launcher: SuccessLauncher) ->
        SuccessViewModel(
            launcher = launcher,
            successRepository = get(),
            successAnalytics = get(),
            successNavigator = get()
        )
    }

    // Same parameter contract as above, with a DetailsLauncher.
    viewModel { (launcher: DetailsLauncher) -> DetailsViewModel(launcher) }

    // Router comes from another module, and a new navigator is created for each injection.
    factory { SuccessNavigator(router = get<Router>()) }

}
