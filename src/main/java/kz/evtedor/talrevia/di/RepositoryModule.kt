/*
 * Registers the app's data layer with Koin: the environment and configuration, the signed-in HTTP
 * stack, the Retrofit services, the Firebase and Amplitude clients, and the repositories and
 * holders. Nearly every entry is a single, created on first request and then reused, so state kept
 * in a repository or holder is seen by every caller. On the network path, EnvironmentManager
 * supplies the base URL, the DEFAULT_OKHTTP client carries the requests, and the one Retrofit
 * built from both creates the three service interfaces. Only EnvironmentChangedListener,
 * MockMultiUser and PushNotificationTokenHandler are factories and are built anew on each lookup.
 */
package kz.evtedor.talrevia.di

import com.belrevo.core_application.data.prefs.SecurityDataSource
import com.google.firebase.perf.FirebasePerformance
import com.securepreferences.SecurePreferences
import kz.evtedor.talrevia.ui.authorized.data.mock.MockMultiUser
import kz.evtedor.talrevia.ui.authorized.data.repository.FaqDetailRepository
import kz.evtedor.talrevia.ui.authorized.data.repository.ManageNumbersRepository
import kz.evtedor.talrevia.common.EshopDataSource
import kz.evtedor.talrevia.common.firebase.PushNotificationTokenHandler
import kz.zalvafen.core.domain.UserData
import org.koin.android.ext.koin.androidContext
import org.koin.core.module.dsl.factoryOf
import kz.evtedor.talrevia.common.DefaultAppConfigProvider
import kz.evtedor.talrevia.common.InformServiceFragmentsDataSource
import kz.evtedor.talrevia.common.LanguageDataSource
import kz.evtedor.talrevia.common.OtpIdDataSource
import kz.evtedor.talrevia.common.PushNotificationDataSource
import kz.evtedor.talrevia.common.StubDataHolder
import kz.evtedor.talrevia.ui.authorized.data.repository.DefaultPushNotificationDataRepository
import kz.evtedor.talrevia.ui.authorized.data.repository.DetailingRepository
import kz.evtedor.talrevia.ui.authorized.data.repository.DevicesRepository
import kz.evtedor.talrevia.ui.authorized.data.repository.EshopRepository
import kz.evtedor.talrevia.ui.authorized.data.repository.MultiUserRepository
import kz.evtedor.talrevia.ui.authorized.data.repository.ProfileRepository
import kz.evtedor.talrevia.ui.authorized.data.repository.PushNotificationRepository
import kz.evtedor.talrevia.ui.authorized.data.repository.ResourceRepository
import kz.evtedor.talrevia.ui.authorized.data.repository.SettingsRepository
import kz.evtedor.talrevia.ui.authorized.data.repository.SharingRepository
import kz.evtedor.talrevia.ui.authorized.data.repository.StocksRepository
import kz.evtedor.talrevia.ui.authorized.data.repository.TariffRepository
import kz.evtedor.talrevia.ui.authorized.data.repository.UserDataRepository
import kz.evtedor.talrevia.ui.authorized.data.repository.UserServicesRepository
import kz.evtedor.talrevia.ui.navigation.DefaultActivityProvider
import kz.evtedor.talrevia.ui.unauthorized.data.repository.AuthRepository
import kz.evtedor.talrevia.utils.auth.AuthorizedUserDataHolder
import kz.evtedor.talrevia.utils.environment.DefaultEnvironmentManager
import kz.talrevia.core.ui.navigation.ActivityProvider
import kz.talrevia.authorization.wifi.di.DEFAULT_METRIC_AMPLITUDE
import kz.zalvafen.core.domain.ApiHostProvider
import kz.evtedor.talrevia.di.manager.TelecomModulesManager
import kz.zalvafen.core.domain.config.AppConfigProvider
import kz.zalvafen.environment.api.domain.manager.EnvironmentManager
import kz.zalvafen.notifications.pushes.domain.repository.PushNotificationDataRepository
import org.koin.core.module.dsl.singleOf
import org.koin.dsl.bind
import org.koin.dsl.module
import android.app.Application
import com.amplitude.android.Amplitude
import com.amplitude.android.Configuration
import com.google.firebase.messaging.FirebaseMessaging
import kz.evtedor.talrevia.network.ApiService
import kz.evtedor.talrevia.network.MyTariffNetworkDataSource
import kz.evtedor.talrevia.network.SharingServiceApi
import kz.talrevia.core.api.di.DEFAULT_OKHTTP
import kz.talrevia.core.api.di.createClearOkHttp
import kz.talrevia.core.api.di.createRetrofit
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import org.koin.core.qualifier.named
import retrofit2.Retrofit
import kz.evtedor.talrevia.common.pref.Preference
import kz.evtedor.talrevia.common.pref.PreferenceImpl
import kz.evtedor.talrevia.utils.environment.DefaultEnvironmentChangedListener
import kz.zalvafen.environment.api.domain.manager.EnvironmentChangedListener
import kz.zalvafen.nbm.about.app.api.AboutAppConfig

/**
 * The app's repositories, data sources and holders: one instance each for the whole process.
 */
val repositoryModule = module {
    // The API address comes from the environment that DefaultEnvironmentManager keeps.
    single<EnvironmentManager> { DefaultEnvironmentManager(get()) }
    // Built once, on first request, from whatever environment is current at that moment; as a
    // single it keeps that base URL afterwards, even if the current environment changes.
    single { ApiHostProvider(get<EnvironmentManager>().getCurrentEnvironment().appBaseUrl) }
    single<AppConfigProvider> { DefaultAppConfigProvider() }
    single<Preference> { PreferenceImpl(get()) }
    single { SecurityDataSource(get()) }
    // androidContext() reads the context given to Koin at startup and throws if Koin was started
    // without one.
    single { SecurePreferences(androidContext()) }

    // The signed-in client: the clear client's interceptors, then the bearer token (and its
    // refresh) and the performance trace.
    single(named(DEFAULT_OKHTTP)) {
        // The interceptors added in the trailing lambda belong to this DEFAULT_OKHTTP client. The
        // feature-toggle and location interceptors are looked up by name, so they must be
        // registered under exactly those strings, or resolution fails on first use.
        createClearOkHttp(
            context = get(),
            userSessionRepository = get(),
            languageRepository = get(),
            appConfigProvider = get(),
            featureToggleInterceptor = get(named("FEATURE_TOGGLE_INTERCEPTOR")),
            locationInterceptor = get(named("LOCATION_INTERCEPTOR")),
        ) { builder ->
            builder.addInterceptor(get<Interceptor>(named("AUTH_INTERCEPTOR")))
            // OkHttp runs application interceptors in the order they are added, so the performance
            // interceptor sits inside the auth one and sees each request after the auth
            // interceptor has passed it on.
            builder.addInterceptor(get<Interceptor>(named("FIREBASE_PERFORMANCE_INTERCEPTOR")))
        }
    }
    // The operator's API gateway, at the address of the current environment.
    single<Retrofit> {
        // The environment's appBaseUrl has to end with a slash: for a base of host/ the result is
        // host/apigw/, while a base without one would be joined directly to apigw/. Like the host
        // provider above, the URL is read only once, when this single is first created.
        createRetrofit(
            baseUrl = get<EnvironmentManager>().getCurrentEnvironment().appBaseUrl + "apigw/",
            okHttpClient = get<OkHttpClient>(named(DEFAULT_OKHTTP)),
            gson = get(),
        )
    }
    // The three services share this one Retrofit, and with it one client and one base URL;
    // Retrofit builds each service as a proxy, and because these are singles that happens once per
    // service.
    single<ApiService> { get<Retrofit>().create(ApiService::class.java) }
    single<SharingServiceApi> { get<Retrofit>().create(SharingServiceApi::class.java) }
    single<MyTariffNetworkDataSource> { get<Retrofit>().create(MyTariffNetworkDataSource::class.java) }
    // getInstance returns Firebase's default messaging instance, which this single keeps for all
    // later lookups.
    single<FirebaseMessaging> { FirebaseMessaging.getInstance() }
    // The project's Amplitude key isn't in the tree: the placeholder that TelecomModulesManager gives its analytics module.
    single<Amplitude> { Amplitude(Configuration(apiKey = TelecomModulesManager.AMPLITUDE_API_KEY, context = get<Application>())) }
    // The named lookup returns the same Amplitude instance as the unnamed single, so both kinds of
    // lookup share one client and its configuration.
    single<Amplitude>(named(DEFAULT_METRIC_AMPLITUDE)) { get<Amplitude>() }
    single<FirebasePerformance> { FirebasePerformance.getInstance() }
    // Receives the Koin scope itself rather than values resolved in advance.
    single<AboutAppConfig> { AboutAppConfigImpl(this) }
    // As a factory, each lookup builds a new listener and resolves its four arguments again by
    // type; any of those that are singles are still shared.
    factory<EnvironmentChangedListener> { DefaultEnvironmentChangedListener(get(), get(), get(), get()) }
    singleOf(::DetailingRepository)
    singleOf(::EshopRepository)
    singleOf(::ProfileRepository)
    singleOf(::TariffRepository)
    singleOf(::SharingRepository)
    singleOf(::SettingsRepository)
    singleOf(::PushNotificationRepository)
    singleOf(::UserServicesRepository)
    singleOf(::ResourceRepository)
    singleOf(::MultiUserRepository)
    singleOf(::UserDataRepository)
    singleOf(::DevicesRepository)
    // One instance answers lookups by both the class and PushNotificationDataRepository, so both
    // kinds of lookup see the same state.
    singleOf(::DefaultPushNotificationDataRepository) bind PushNotificationDataRepository::class
    singleOf(::StocksRepository)
    // The same single serves ActivityProvider lookups, so every caller reaches one
    // DefaultActivityProvider.
    singleOf(::DefaultActivityProvider) bind ActivityProvider::class
    singleOf(::AuthRepository)
    singleOf(::StubDataHolder)
    singleOf(::OtpIdDataSource)
    singleOf(::InformServiceFragmentsDataSource)
    singleOf(::PushNotificationDataSource)
    singleOf(::LanguageDataSource)
    singleOf(::AuthorizedUserDataHolder)
    // UserData is a single too, so every class that injects it reads and writes one shared object.
    singleOf(::UserData)
    singleOf(::EshopDataSource)
    singleOf(::ManageNumbersRepository)
    singleOf(::FaqDetailRepository)
    // Factories, unlike the entries above: each injection gets a new MockMultiUser or
    // PushNotificationTokenHandler, and none of them keeps state between injections.
    factoryOf(::MockMultiUser)
    factoryOf(::PushNotificationTokenHandler)
}
