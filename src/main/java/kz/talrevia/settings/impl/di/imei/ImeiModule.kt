/*
 * Koin module that wires the IMEI device feature. A Retrofit-built network data source, several
 * API model mappers and a user session repository feed one repository. Navigators wrap the app
 * Router, and each view model gets that repository, analytics or a navigation result manager. The
 * data source and repository are singletons, so every view model shares one repository instance.
 * All other entries are factories that build a new object on each request.
 */
package kz.talrevia.settings.impl.di.imei

import org.koin.dsl.module

val imeiModule = module {
    // Инфраструктура
    single<kz.talrevia.settings.impl.data.source.remote.imei.ImeiNetworkDataSource> { get<retrofit2.Retrofit>().create(kz.talrevia.settings.impl.data.source.remote.imei.ImeiNetworkDataSource::class.java) }
    factory { kz.talrevia.settings.impl.data.mapper.imei.IMEIInfoApiModelMapper() }
    factory { kz.talrevia.settings.impl.data.mapper.imei.ReRegisterDeviceRequestModelMapper() }
    // The single get() is resolved by the type of the mapper's constructor parameter.
    factory { kz.talrevia.settings.impl.data.mapper.imei.attached.ImeiMyDevicesApiModelMapper(get()) }
    factory { kz.talrevia.settings.impl.data.mapper.imei.contents.ImeiContentsApiModelMapper(get()) }
    // Bound under the ImeiRepository interface type, so get() calls asking for ImeiRepository
    // resolve here, while a request for DefaultImeiRepository itself would not match this
    // definition.
    single<kz.talrevia.settings.impl.domain.repository.imei.ImeiRepository> {
        kz.talrevia.settings.impl.data.repository.imei.DefaultImeiRepository(
            imeiNetworkDataSource = get(),
            imeiMyAttachedDevicesApiModelMapper = get(),
            userSessionRepository = get(),
            imeiInfoApiModelMapper = get(),
            reRegisterDeviceRequestModelMapper = get(),
            imeiContentsApiModelMapper = get(),
        )
    }

    // Навигация
    factory { kz.talrevia.settings.impl.presentation.navigation.imei.ImeiMyDevicesNavigator(get<kz.zalvafen.core.ui.navigation.Router>()) }
    factory { kz.talrevia.settings.impl.presentation.navigation.imei.ImeiMyDeviceOptionsNavigator(get<kz.zalvafen.core.ui.navigation.Router>()) }
    factory { kz.talrevia.settings.impl.presentation.navigation.imei.ImeiRenameDeviceNavigator(get<kz.zalvafen.core.ui.navigation.Router>()) }
    factory { kz.talrevia.settings.impl.presentation.navigation.imei.ImeiUnregisterNavigator(get<kz.zalvafen.core.ui.navigation.Router>()) }
    factory { kz.talrevia.settings.impl.presentation.navigation.imei.DeviceMoreDetailNavigator(get<kz.zalvafen.core.ui.navigation.Router>()) }
    // From here on the navigators use an untyped get(), so Koin picks the dependency from the
    // constructor parameter type rather than from an explicit Router type argument.
    factory { kz.talrevia.settings.impl.presentation.navigation.imei.ImeiRegisterDeviceNavigator(get()) }
    factory { kz.talrevia.settings.impl.presentation.navigation.imei.ReRegisterDeviceNavigator(get()) }
    factory { kz.talrevia.settings.impl.presentation.navigation.imei.ReRegisterDeviceSecondNavigator(get()) }
    factory {
        kz.talrevia.settings.impl.presentation.navigation.imei.ImeiInfoBottomSheetNavigator(get())
    }

    // ViewModel
    factory { (launcher: kz.talrevia.settings.impl.presentation.screen.imei.options.ImeiMyDeviceOptionsLauncher) ->
        kz.talrevia.settings.impl.presentation.screen.imei.options.ImeiMyDeviceOptionsViewModel(launcher, get())
    }
    factory {
        // baseUrl is read from the current environment only when the view model is created, so an
        // environment switch reaches only view models built afterwards.
        kz.talrevia.settings.impl.presentation.screen.imei.detail.DeviceMoreDetailViewModel(
            imeiRepository = get(),
            baseUrl = get<kz.zalvafen.environment.api.domain.manager.EnvironmentManager>().getCurrentEnvironment().appBaseUrl,
        )
    }
    // The launcher is taken from the parameters passed at resolution time, so the caller must
    // supply it with parametersOf, or creation fails.
    factory { (launcher: kz.talrevia.settings.impl.presentation.screen.imei.reregister.first.ReRegisterDeviceLauncher) ->
        kz.talrevia.settings.impl.presentation.screen.imei.reregister.first.ReRegisterDeviceViewModel(
            launcher = launcher,
            userSessionRepository = get(),
        )
    }
    factory { (launcher: kz.talrevia.settings.impl.presentation.screen.imei.reregister.second.ReRegisterDeviceSecondLauncher) ->
        kz.talrevia.settings.impl.presentation.screen.imei.reregister.second.ReRegisterDeviceSecondViewModel(
            launcher = launcher,
            imeiRepository = get(),
        )
    }
    // Takes no parameters, so it can be resolved without parametersOf.
    factory {
        kz.talrevia.settings.impl.presentation.screen.imei.devices.ImeiMyDevicesViewModel(
            imeiRepository = get(),
            imeiAnalytics = get(),
        )
    }
    factory { (launcher: kz.talrevia.settings.impl.presentation.screen.imei.rename.ImeiRenameDeviceLauncher) ->
        kz.talrevia.settings.impl.presentation.screen.imei.rename.ImeiRenameDeviceViewModel(
            launcher = launcher,
            userRepository = get(),
            imeiRepository = get(),
            navigationResultManager = get(),
            imeiAnalytics = get(),
        )
    }
    // A factory, so each view model that injects analytics gets its own wrapper around the
    // AnalyticsManager.
    factory { kz.talrevia.settings.impl.presentation.analytics.imei.ImeiAnalytics(get<kz.zalvafen.analytics.api.presentation.analytics.manager.AnalyticsManager>()) }
    factory {
        kz.talrevia.settings.impl.presentation.screen.imei.register.ImeiRegisterDeviceViewModel(
            navigationResultManager = get(),
            imeiRepository = get(),
            imeiAnalytics = get(),
        )
    }
    // Named arguments keep this call correct even though the launcher is not passed first.
    factory { (launcher: kz.talrevia.settings.impl.presentation.screen.imei.unregister.ImeiUnregisterLauncher) ->
        kz.talrevia.settings.impl.presentation.screen.imei.unregister.ImeiUnregisterViewModel(
            navigationResultManager = get(),
            imeiRepository = get(),
            launcher = launcher,
            userSessionRepository = get(),
            imeiAnalytics = get(),
        )
    }
    // The launcher is passed positionally, and the second argument is resolved from the
    // constructor parameter type.
    factory { (launcher: kz.talrevia.settings.impl.presentation.screen.imei.info.ImeiInfoBottomSheetLauncher) ->
        kz.talrevia.settings.impl.presentation.screen.imei.info.ImeiInfoBottomSheetViewModel(launcher, get())
    }
}
