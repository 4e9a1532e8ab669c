/*
 * Koin module that wires the result feature. Mappers and analytics are factories, so each lookup
 * builds a new instance, while the Retrofit network source and the repository are singletons
 * shared by all users. The view model receives its ResultLauncher at request time rather than from
 * the graph. The two widget providers hide the BannerWidget and BannerShimmerWidget composables
 * behind interfaces.
 */
package kz.zalvafen.result.impl.di

import androidx.compose.runtime.Composable
import kz.zalvafen.analytics.api.presentation.analytics.manager.AnalyticsManager
import kz.zalvafen.core.api.mapper.button.ButtonApiModelMapper
import kz.zalvafen.core.ui.mapper.MainButtonDvoModelMapper
import kz.zalvafen.result.api.domain.model.Banner
import kz.zalvafen.result.api.data.mapper.ExtraActionApiModelMapper
import kz.zalvafen.result.api.data.mapper.ScreenApiModelMapper
import kz.zalvafen.result.api.domain.repository.ResultRepository
import kz.zalvafen.result.api.presentation.launcher.ResultLauncher
import kz.zalvafen.result.api.presentation.mapper.ExtraActionDvoMapper
import kz.zalvafen.result.api.presentation.mapper.ScreenDvoMapper
import kz.zalvafen.result.api.presentation.widget.BannerShimmerWidgetProvider
import kz.zalvafen.result.api.presentation.widget.BannerWidgetProvider
import kz.zalvafen.result.impl.data.mapper.BannerApiModelMapper
import kz.zalvafen.result.impl.data.repository.DefaultResultRepository
import kz.zalvafen.result.impl.data.source.network.ResultNetworkDataSource
import kz.zalvafen.result.impl.presentation.analytics.ResultAnalytics
import kz.zalvafen.result.impl.presentation.screen.result.ResultViewModel
import kz.zalvafen.result.impl.presentation.screen.result.widget.banner.BannerShimmerWidget
import kz.zalvafen.result.impl.presentation.screen.result.widget.banner.BannerWidget
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module
import retrofit2.Retrofit

val resultModule = module {
    factory { BannerApiModelMapper(get<ButtonApiModelMapper>()) }
    factory { ExtraActionApiModelMapper() }
    factory { ScreenApiModelMapper(get<ButtonApiModelMapper>()) }
    factory { ExtraActionDvoMapper() }
    factory { ScreenDvoMapper(get<MainButtonDvoModelMapper>()) }
    // Needs a Retrofit instance registered in another loaded module; create builds the
    // implementation from the interface's annotations.
    single<ResultNetworkDataSource> { get<Retrofit>().create(ResultNetworkDataSource::class.java) }
    // Koin infers both arguments from the types of DefaultResultRepository's constructor
    // parameters.
    single<ResultRepository> { DefaultResultRepository(get(), get()) }
    factory { ResultAnalytics(get<AnalyticsManager>()) }
    // The launcher must be passed as a parameter when the view model is requested, for example
    // through parametersOf.
    viewModel { (launcher: ResultLauncher) ->
        ResultViewModel(launcher, get<ResultRepository>(), get<ResultAnalytics>())
    }
    factory<BannerWidgetProvider> {
        // Passes every argument through unchanged to BannerWidget, so callers depend only on the
        // provider interface.
        object : BannerWidgetProvider {

            @Composable
            override fun invoke(
                banner: Banner,
                onBannerClicked: (Banner) -> Unit,
                onCloseIconClicked: () -> Unit
            ) {
                BannerWidget(
                    banner = banner,
                    onBannerClicked = onBannerClicked,
                    onCloseIconClicked = onCloseIconClicked
                )
            }
        }
    }
    factory<BannerShimmerWidgetProvider>{
        // Exposes the loading placeholder composable through an interface in the same way.
        object : BannerShimmerWidgetProvider{

            @Composable
            override fun invoke() {
                BannerShimmerWidget()
            }
        }
    }
}
