/*
 * Wires the TV feature into Koin. A Retrofit-built network data source feeds two repositories
 * through the API-model mappers, and those repositories serve the view models. The DVO mappers,
 * navigators and analytics that the view models and screens need are also defined here. The data
 * source and both repositories are singletons; every other definition builds a new instance on
 * each lookup. Navigators that take a NavController must be requested with
 * parametersOf(navController), and the deeplink navigator is reached only through its string
 * qualifier.
 */
package kz.zalvafen.fmc.tv.impl.di

import androidx.navigation.NavController
import kotlinx.coroutines.Dispatchers
import kz.zalvafen.analytics.api.presentation.analytics.manager.AnalyticsManager
import kz.zalvafen.core.api.mapper.button.ButtonApiModelMapper
import kz.zalvafen.core.domain.repository.UserSessionRepository
import kz.zalvafen.core.ui.deeplink.DeeplinkNavigator
import kz.zalvafen.core.ui.navigation.MfsRefillExternalNavigator
import kz.zalvafen.core.ui.navigation.Router
import kz.zalvafen.fmc.tv.api.domain.repository.ExternalFwaTvRepository
import kz.zalvafen.fmc.tv.api.presentation.analytics.ExternalFwaTvAnalytics
import kz.zalvafen.fmc.tv.impl.data.mapper.ServiceChannelApiModelMapper
import kz.zalvafen.fmc.tv.impl.data.mapper.TelevisionApiModelMapper
import kz.zalvafen.fmc.tv.impl.data.mapper.TvAdvertisementApiModelMapper
import kz.zalvafen.fmc.tv.impl.data.mapper.TvBottomSheetApiModelMapper
import kz.zalvafen.fmc.tv.impl.data.mapper.TvBottomSheetButtonApiModelMapper
import kz.zalvafen.fmc.tv.impl.data.mapper.TvButtonApiModelMapper
import kz.zalvafen.fmc.tv.impl.data.mapper.TvChannelApiModelMapper
import kz.zalvafen.fmc.tv.impl.data.mapper.TvFeatureApiModelMapper
import kz.zalvafen.fmc.tv.impl.data.mapper.TvInfoApiModelMapper
import kz.zalvafen.fmc.tv.impl.data.mapper.TvInstructionsApiModelMapper
import kz.zalvafen.fmc.tv.impl.data.mapper.TvSubscriptionManagementApiModelMapper
import kz.zalvafen.fmc.tv.impl.data.repository.DefaultFwaTvRepository
import kz.zalvafen.fmc.tv.impl.data.repository.DefaultTvChannelRepository
import kz.zalvafen.fmc.tv.impl.data.source.remote.FwaTvNetworkDataSource
import kz.zalvafen.fmc.tv.impl.domain.repository.FwaTvRepository
import kz.zalvafen.fmc.tv.impl.domain.repository.TvChannelRepository
import kz.zalvafen.fmc.tv.impl.presentation.analytics.DefaultFwaTvAnalytics
import kz.zalvafen.fmc.tv.impl.presentation.analytics.FwaTvAnalytics
import kz.zalvafen.fmc.tv.impl.presentation.navigation.TvChannelDeeplinkNavigator
import kz.zalvafen.fmc.tv.impl.presentation.navigation.TvChannelNavigator
import kz.zalvafen.fmc.tv.impl.presentation.navigation.TvInfoNavigator
import kz.zalvafen.fmc.tv.impl.presentation.navigation.TvInstructionsNavigator
import kz.zalvafen.fmc.tv.impl.presentation.screen.channel.TvChannelViewModel
import kz.zalvafen.fmc.tv.impl.presentation.screen.info.TvInfoViewModel
import kz.zalvafen.fmc.tv.impl.presentation.screen.info.mapper.TelevisionDvoMapper
import kz.zalvafen.fmc.tv.impl.presentation.screen.info.mapper.TvAdvertisementDvoMapper
import kz.zalvafen.fmc.tv.impl.presentation.screen.info.mapper.TvBottomSheetButtonDvoMapper
import kz.zalvafen.fmc.tv.impl.presentation.screen.info.mapper.TvBottomSheetDvoMapper
import kz.zalvafen.fmc.tv.impl.presentation.screen.info.mapper.TvButtonDvoMapper
import kz.zalvafen.fmc.tv.impl.presentation.screen.info.mapper.TvChannelDvoMapper
import kz.zalvafen.fmc.tv.impl.presentation.screen.info.mapper.TvFeatureDvoMapper
import kz.zalvafen.fmc.tv.impl.presentation.screen.info.mapper.TvSubscriptionManagementDvoMapper
import kz.zalvafen.fmc.tv.impl.presentation.screen.instructions.TvInstructionsViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.qualifier.named
import org.koin.core.parameter.parametersOf
import org.koin.dsl.binds
import org.koin.dsl.module
import retrofit2.Retrofit

val fwaTvModule = module {
    // Declared single, so the Retrofit proxy is created once and shared by both repositories; a
    // Retrofit definition must be resolvable from another loaded module.
    single<FwaTvNetworkDataSource> { get<Retrofit>().create(FwaTvNetworkDataSource::class.java) }
    factory { ServiceChannelApiModelMapper(get()) }
    factory { TvButtonApiModelMapper() }
    factory { TvBottomSheetApiModelMapper(get()) }
    factory { TvBottomSheetButtonApiModelMapper() }
    factory { TvChannelApiModelMapper() }
    factory { TelevisionApiModelMapper(get()) }
    // Each positional get() is resolved by its parameter's declared type, so every one of those
    // types needs a definition Koin can find, such as the factories around this line.
    factory { TvInfoApiModelMapper(get(), get(), get(), get(), get(), get()) }
    factory { TvInstructionsApiModelMapper() }
    factory { TvAdvertisementApiModelMapper() }
    factory { TvSubscriptionManagementApiModelMapper() }
    factory { TvFeatureApiModelMapper() }
    single<TvChannelRepository> {
        DefaultTvChannelRepository(
            fwaTvNetworkDataSource = get(),
            serviceChannelApiModelMapper = get(),
        )
    }
    // One instance is registered under its own class and, through binds, under both interfaces, so
    // consumers of either interface receive the same singleton.
    single {
        DefaultFwaTvRepository(
            fwaTvNetworkDataSource = get(),
            tvInfoApiModelMapper = get(),
            tvInstructionsApiModelMapper = get(),
            ioDispatcher = Dispatchers.IO,
        )
    } binds arrayOf(
        FwaTvRepository::class,
        ExternalFwaTvRepository::class
    )
    // Registered with viewModel, so instances live in the requesting ViewModelStoreOwner. The
    // eight get() calls are resolved by type like the mapper constructors above.
    viewModel { TvInfoViewModel(get(), get(), get(), get(), get(), get(), get(), get()) }
    viewModel { TvInstructionsViewModel(get(), get()) }
    viewModel { TvChannelViewModel(get(), get()) }
    factory { TelevisionDvoMapper(get()) }
    factory { TvChannelDvoMapper() }
    factory { TvButtonDvoMapper() }
    factory { TvBottomSheetDvoMapper(get()) }
    factory { TvBottomSheetButtonDvoMapper() }
    factory { TvAdvertisementDvoMapper() }
    factory { TvSubscriptionManagementDvoMapper() }
    factory { TvFeatureDvoMapper() }
    // The lambda destructures its first parameter, so callers must supply the NavController
    // through parametersOf. Resolution fails if they omit it.
    factory { (navController: NavController) -> TvInstructionsNavigator(navController) }

    factory { DefaultFwaTvAnalytics(get()) }
    // Because of binds, lookups of FwaTvAnalytics or ExternalFwaTvAnalytics resolve here. Being a
    // factory, each lookup yields a new object.
    factory {
        DefaultFwaTvAnalytics(get())
    } binds arrayOf(
        FwaTvAnalytics::class,
        ExternalFwaTvAnalytics::class,
    )
    factory { (navController: NavController) ->
        val mfsRefillExternalNavigator: MfsRefillExternalNavigator = get { parametersOf(navController) }
        TvInfoNavigator(
            navController = navController,
            mfsNavigator = mfsRefillExternalNavigator,
        )
    }
    // Unlike the other navigators, this one needs no call-time parameter; the router is resolved
    // from the graph.
    factory {
        TvChannelNavigator(
            router = get(),
        )
    }
    // The qualifier lets callers pick this DeeplinkNavigator by name among other bindings of the
    // interface. The lookup string must match exactly.
    factory<DeeplinkNavigator>(
        qualifier = named("TvChannelDeeplinkNavigator"),
    ) {
        // tvChannelNavigator = get() resolves the parameterless TvChannelNavigator factory defined
        // just above.
        TvChannelDeeplinkNavigator(
            userSessionRepository = get(),
            tvChannelNavigator = get(),
        )
    }
}
