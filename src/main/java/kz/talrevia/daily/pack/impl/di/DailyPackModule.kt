/*
 * Wires the daily pack feature into Koin. Network responses flow from a Retrofit-created data
 * source through API model mappers into one shared repository, and presentation mappers turn the
 * repository's data into display objects for MainViewModel. Navigation, the confirmation bottom
 * sheet and analytics are declared beside them. The repository and analytics are each bound to an
 * internal and an external interface, so other features resolving the external type reach the same
 * implementation. Koin resolves definitions lazily, so their order in this block does not matter,
 * but any get() throws if no loaded module declares the requested type.
 */
package kz.talrevia.daily.pack.impl.di

import androidx.navigation.NavController
import kz.talrevia.core.api.ApiErrorHandler
import kz.talrevia.daily.pack.api.domain.repository.ExternalDailyPackRepository
import kz.talrevia.daily.pack.api.presentation.analytics.ExternalDailyPackAnalytics
import kz.talrevia.daily.pack.api.presentation.model.DailyPackBottomSheetDvo
import kz.talrevia.daily.pack.impl.data.error.DailyPackApiErrorHandler
import kz.talrevia.daily.pack.impl.data.mapper.AdditionalInfoApiModelMapper
import kz.talrevia.daily.pack.impl.data.mapper.BlockApiModelMapper
import kz.talrevia.daily.pack.impl.data.mapper.ButtonApiModelMapper
import kz.talrevia.daily.pack.impl.data.mapper.DailyPackConfirmBottomSheetApiModelMapper
import kz.talrevia.daily.pack.impl.data.mapper.DailyPackConfirmBottomSheetButtonApiModelMapper
import kz.talrevia.daily.pack.impl.data.mapper.DailyPackInfoApiModelMapper
import kz.talrevia.daily.pack.impl.data.mapper.ResourceBlockApiModelMapper
import kz.talrevia.daily.pack.impl.data.mapper.ResourceDetailApiModelMapper
import kz.talrevia.daily.pack.impl.data.mapper.success.DailyPackSuccessApiModelMapper
import kz.talrevia.daily.pack.impl.data.repository.DefaultDailyPackRepository
import kz.talrevia.daily.pack.impl.data.source.remote.DailyPackNetworkDataSource
import kz.talrevia.daily.pack.impl.domain.repository.DailyPackRepository
import kz.talrevia.daily.pack.impl.presentation.analytics.DailyPackAnalytics
import kz.talrevia.daily.pack.impl.presentation.analytics.DefaultDailyPackAnalytics
import kz.talrevia.daily.pack.impl.presentation.mapper.AdditionalInfoDvoMapper
import kz.talrevia.daily.pack.impl.presentation.mapper.BottomBarDvoMapper
import kz.talrevia.daily.pack.impl.presentation.mapper.DailyPackBottomSheetDvoMapper
import kz.talrevia.daily.pack.impl.presentation.mapper.ResourceDetailDvoMapper
import kz.talrevia.daily.pack.impl.presentation.mapper.ResourceInfoDvoMapper
import kz.talrevia.daily.pack.impl.presentation.navigation.DailyPackNavigator
import kz.talrevia.daily.pack.impl.presentation.screen.behavior.DailyPackConfirmationBottomSheetBehavior
import kz.talrevia.daily.pack.impl.presentation.screen.main.MainViewModel
import kz.zalvafen.analytics.api.presentation.analytics.manager.AnalyticsManager
import kz.zalvafen.common.bottomsheet.presentation.screen.behavior.BottomSheetBehavior
import kz.zalvafen.core.domain.repository.MultiUsersRepository
import kz.zalvafen.success.api.data.mapper.ExtraActionApiModelMapper
import kz.zalvafen.success.api.data.mapper.ScreenApiModelMapper
import kz.zalvafen.success.api.presentation.screen.success.mapper.ExtraActionDvoMapper
import kz.zalvafen.success.api.presentation.screen.success.mapper.ScreenDvoMapper
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.parameter.parametersOf
import org.koin.core.qualifier.named
import org.koin.dsl.binds
import org.koin.dsl.module
import retrofit2.Retrofit

/**
 * The repository requests its error handler by this qualifier, so both places must use this same
 * constant to keep the pair matched.
 */
private const val DAILY_PACK_API_ERROR_HANDLER = "DAILY_PACK_API_ERROR_HANDLER"

val dailyPackModule = module {

    // Declared as single, so one Retrofit proxy is created on first use and shared after that.
    single<DailyPackNetworkDataSource> {
        get<Retrofit>().create(DailyPackNetworkDataSource::class.java)
    }

    // Because it is qualified, an unqualified get<ApiErrorHandler>() does not match this
    // definition. Being a factory, it builds a new handler on each resolution.
    factory<ApiErrorHandler>(named(DAILY_PACK_API_ERROR_HANDLER)) {
        DailyPackApiErrorHandler()
    }

    factory {
        AdditionalInfoApiModelMapper()
    }

    factory {
        BlockApiModelMapper()
    }

    factory {
        ResourceDetailApiModelMapper()
    }

    factory {
        // A bare get() is resolved by the type of the matching constructor parameter.
        ResourceBlockApiModelMapper(get())
    }

    factory {
        DailyPackConfirmBottomSheetButtonApiModelMapper()
    }

    factory {
        DailyPackConfirmBottomSheetApiModelMapper(get())
    }

    factory {
        ButtonApiModelMapper(get())
    }

    // Each of the four get() calls takes its type from the constructor parameter in the same
    // position, so a new constructor parameter needs another get() here.
    factory {
        DailyPackInfoApiModelMapper(
            get(),
            get(),
            get(),
            get()
        )
    }

    // A single with binds gives one instance, reachable as the concrete class, as
    // ExternalDailyPackRepository and as DailyPackRepository. MainViewModel and external callers
    // therefore share its state.
    single<DefaultDailyPackRepository> {
        DefaultDailyPackRepository(
            get<DailyPackNetworkDataSource>(),
            get<DailyPackInfoApiModelMapper>(),
            get<ApiErrorHandler>(named(DAILY_PACK_API_ERROR_HANDLER)),
            get<DailyPackSuccessApiModelMapper>()
        )
    }.binds(arrayOf(ExternalDailyPackRepository::class, DailyPackRepository::class))

    factory { BottomBarDvoMapper() }
    factory { ResourceDetailDvoMapper() }
    factory { DailyPackBottomSheetDvoMapper() }
    factory { AdditionalInfoDvoMapper() }

    factory {
        ResourceInfoDvoMapper(get())
    }

    // Koin scopes this to the owner's ViewModelStore, so the instance survives configuration
    // changes and is not rebuilt per screen recreation.
    viewModel {
        MainViewModel(
            get<DailyPackRepository>(),
            get<ResourceInfoDvoMapper>(),
            get<BottomBarDvoMapper>(),
            get<DailyPackBottomSheetDvoMapper>(),
            get<AdditionalInfoDvoMapper>(),
            get<MultiUsersRepository>(),
            get<DailyPackAnalytics>(),
            get<ScreenDvoMapper>(),
            get<ExtraActionDvoMapper>()
        )
    }

    // Callers must pass parametersOf(controller, name) in this order, because the parameters are
    // destructured by position.
    factory { (controller: NavController, name: String) ->
        DailyPackNavigator(
            controller,
            get<BottomSheetBehavior>(named("CHILD_ACCOUNT_RESTRICTION_BOTTOM_SHEET")) {
                // Forwards the caller's name as the parameter of the child account restriction
                // sheet.
                parametersOf(name)
            }
        )
    }

    // Resolution needs parametersOf(data, name) in this order. As a factory, each sheet gets its
    // own behavior built around its own data.
    factory<BottomSheetBehavior>(named("DAILY_PACK_RECONNECTION_BOTTOM_SHEET_BEHAVIOR")) {
            (data: DailyPackBottomSheetDvo, name: String) ->
        DailyPackConfirmationBottomSheetBehavior(data, name)
    }

    // A factory with binds builds a new analytics wrapper on every request, whichever of the three
    // types is asked for.
    factory {
        DefaultDailyPackAnalytics(get<AnalyticsManager>())
    }.binds(arrayOf(DailyPackAnalytics::class, ExternalDailyPackAnalytics::class))

    factory {
        DailyPackSuccessApiModelMapper(
            get<ScreenApiModelMapper>(),
            get<ExtraActionApiModelMapper>()
        )
    }
}
