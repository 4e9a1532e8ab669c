/*
 * A Koin module that wires the settings categories feature. A Retrofit-created data source feeds a
 * repository together with mappers, and the repository is injected into the view model. The data
 * source and the repository are singletons shared by every consumer. Mappers, the view model, the
 * navigator, analytics and the named deeplink navigator are factories, so each request builds a
 * new instance. The navigator gets lambdas instead of ready objects, which delays resolving the
 * redirect navigator and the sign-out bottom sheet until they are invoked with a runtime argument.
 */
package kz.talrevia.settings.impl.di.categories

import com.google.firebase.messaging.FirebaseMessaging
import kotlinx.coroutines.Dispatchers
import kz.talrevia.core.ui.navigation.RedirectNavigator
import kz.talrevia.language.api.presentation.utils.manager.AppLocaleManager
import kz.talrevia.push.api.domain.repository.PushNotificationsRepository
import kz.talrevia.settings.impl.data.mapper.categories.SettingsCategoriesApiModelMapper
import kz.talrevia.settings.impl.data.mapper.categories.SettingsCategoryBlockApiModelMapper
import kz.talrevia.settings.impl.data.repository.categories.DefaultSettingsCategoriesRepository
import kz.talrevia.settings.impl.data.source.remote.categories.SettingsCategoriesNetworkDataSource
import kz.talrevia.settings.impl.domain.repository.categories.SettingsCategoriesRepository
import kz.talrevia.settings.impl.presentation.analytics.categories.DefaultSettingsAnalytics
import kz.talrevia.settings.impl.presentation.analytics.categories.SettingsAnalytics
import kz.talrevia.settings.impl.presentation.navigation.categories.SettingsCategoriesDeeplinkNavigator
import kz.talrevia.settings.impl.presentation.navigation.categories.SettingsCategoriesNavigator
import kz.talrevia.settings.impl.presentation.screen.categories.SettingsCategoriesViewModel
import kz.talrevia.signout.api.domain.usecase.CleanDeeplinkUseCase
import kz.zalvafen.analytics.api.presentation.analytics.manager.AnalyticsManager
import kz.zalvafen.common.bottomsheet.presentation.screen.behavior.BottomSheetBehavior
import kz.zalvafen.core.domain.config.AppConfigProvider
import kz.zalvafen.core.domain.repository.UserCredentialsRepository
import kz.zalvafen.core.domain.repository.UserSessionRepository
import kz.zalvafen.core.domain.usecase.CompositeLogoutUseCase
import kz.zalvafen.core.ui.deeplink.DeeplinkNavigator
import kz.zalvafen.core.ui.navigation.Router
import kz.zalvafen.core.ui.web.view.WebViewProvider
import kz.zalvafen.notifications.pushes.domain.handler.FirebaseTokenHandler
import kz.zalvafen.notifications.pushes.presentation.analytics.PushNotificationAnalytics
import kz.zalvafen.pincode.api.presentation.manager.BiometricManager
import org.koin.core.qualifier.named
import org.koin.core.parameter.parametersOf
import org.koin.dsl.module
import retrofit2.Retrofit

val settingsCategoriesModule = module {

    // Remote data source
    single<SettingsCategoriesNetworkDataSource> {
        // Needs a Retrofit instance registered elsewhere in the graph. The single scope means one
        // proxy is created and reused.
        get<Retrofit>().create(SettingsCategoriesNetworkDataSource::class.java)
    }
    factory { SettingsCategoryBlockApiModelMapper() }
    // This get() is resolved by the constructor's parameter type, so that type must be registered
    // in the graph. Otherwise resolution fails when the mapper is first requested.
    factory { SettingsCategoriesApiModelMapper(get()) }


    // Repositories
    single<SettingsCategoriesRepository> {
        // A single repository is shared by every view model instance that factory creation
        // produces.
        DefaultSettingsCategoriesRepository(
            settingsCategoriesNetworkDataSource = get(),
            settingsCategoriesApiModelMapper = get()
        )
    }

    // View model
    factory {
        // The arguments are positional, so their order must match the constructor exactly.
        // Dispatchers.Default is passed directly rather than resolved from the graph, which means
        // tests cannot swap it through Koin.
        SettingsCategoriesViewModel(
            get<CompositeLogoutUseCase>(),
            get<FirebaseTokenHandler>(),
            get<WebViewProvider>(),
            get<CleanDeeplinkUseCase>(),
            get<AppLocaleManager>(),
            get<BiometricManager>(),
            Dispatchers.Default,
            get<SettingsCategoriesRepository>(),
            get<PushNotificationsRepository>(),
            get<PushNotificationAnalytics>(),
            get<FirebaseMessaging>(),
            get<SettingsAnalytics>(),
            get<UserCredentialsRepository>()
        )
    }


    // Navigator
    factory {
        SettingsCategoriesNavigator(
            get<Router>(),
            { get<RedirectNavigator> { parametersOf(it) } },
            {
                // The qualifier string must match the name the bottom sheet is registered under. A
                // mismatch fails only when the lambda runs, not at startup.
                get<BottomSheetBehavior>(named("SIGN_OUT_CONFIRMATION_BOTTOM_SHEET")) {
                    parametersOf(it)
                }
            },
            get<AppConfigProvider>()
        )
    }

    // Binding to the interface lets get<SettingsAnalytics>() in the view model definition resolve
    // here, and each resolution builds a new instance.
    factory<SettingsAnalytics> {
        DefaultSettingsAnalytics(analyticsManager = get<AnalyticsManager>())
    }
    // The name lets several DeeplinkNavigator bindings coexist, and consumers must request it with
    // the same name. get<SettingsCategoriesNavigator>() hits the factory above, so each deeplink
    // navigator receives its own navigator instance.
    factory<DeeplinkNavigator>(named("SettingsCategoriesDeeplinkNavigator")) {
        SettingsCategoriesDeeplinkNavigator(
            get<SettingsCategoriesNavigator>(),
            get<UserSessionRepository>()
        )
    }
}
