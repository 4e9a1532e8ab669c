/*
 * Registers the auth feature's dependencies in Koin, from network access up to the screens.
 * Retrofit instances chosen by qualifier produce the network data sources. Repositories combine
 * those sources with shared credential and session repositories, and view models and the Yandex
 * adapter consume the repositories. Definitions marked single share one instance per Koin
 * container, while factory definitions build a new object on every lookup. Koin creates each
 * definition only when it is first requested, so the order of declarations here does not matter.
 */
package kz.zalvafen.auth.impl.di

import android.content.Context
import com.google.firebase.perf.FirebasePerformance
import com.google.gson.Gson
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import org.koin.android.ext.koin.androidApplication
import org.koin.android.ext.koin.androidContext
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.Module
import org.koin.core.qualifier.named
import org.koin.core.qualifier.qualifier
import org.koin.dsl.module
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.create
import kz.zalvafen.analytics.api.presentation.analytics.manager.AnalyticsManager
import kz.zalvafen.auth.api.data.providers.BasicAuthHeaderProvider
import kz.zalvafen.auth.api.domain.repository.PasswordRepository
import kz.zalvafen.auth.api.domain.repository.YandexAuthRepository
import kz.zalvafen.auth.api.presentation.adapter.YandexAuthAdapter
import kz.zalvafen.auth.api.presentation.analytics.AuthAnalytics
import kz.zalvafen.auth.api.presentation.screen.enter.password.EnterPasswordLauncher
import kz.zalvafen.auth.api.presentation.screen.set.password.SetPasswordLauncher
import kz.zalvafen.auth.impl.data.interceptor.AuthInterceptor
import kz.zalvafen.auth.impl.data.interceptor.PerformanceInterceptor
import kz.zalvafen.auth.impl.data.mapper.AuthRefreshTokenApiModelMapper
import kz.zalvafen.auth.impl.data.repository.DefaultAuthOtpRepository
import kz.zalvafen.auth.impl.data.repository.DefaultPasswordRepository
import kz.zalvafen.auth.impl.data.repository.DefaultYandexAuthRepository
import kz.zalvafen.auth.impl.data.source.remote.AuthNetworkDataSource
import kz.zalvafen.auth.impl.data.source.remote.PasswordNetworkDataSource
import kz.zalvafen.auth.impl.data.source.remote.YandexAuthNetworkDataSource
import kz.zalvafen.auth.impl.data.utils.NetworkConnection
import kz.zalvafen.auth.impl.domain.repository.AuthOtpRepository
import kz.zalvafen.auth.impl.presentation.adapter.DefaultYandexAuthAdapter
import kz.zalvafen.auth.impl.presentation.analytics.DefaultAuthAnalytics
import kz.zalvafen.auth.impl.presentation.mapper.YandexAuthResultMapper
import kz.zalvafen.auth.impl.presentation.mapper.YandexLoginTypeMapper
import kz.zalvafen.auth.impl.presentation.navigation.AuthOtpNavigator
import kz.zalvafen.auth.impl.presentation.navigation.EnterPasswordNavigator
import kz.zalvafen.auth.impl.presentation.navigation.RecoveryOtpNavigator
import kz.zalvafen.auth.impl.presentation.navigation.SetPasswordNavigator
import kz.zalvafen.auth.impl.presentation.screen.enter.password.EnterPasswordViewModel
import kz.zalvafen.auth.impl.presentation.screen.otp.AuthOtpBehavior
import kz.zalvafen.auth.impl.presentation.screen.otp.RecoveryOtpBehavior
import kz.zalvafen.auth.impl.presentation.screen.set.password.SetPasswordViewModel
import kz.zalvafen.core.domain.repository.UserCredentialsRepository
import kz.zalvafen.core.domain.repository.UserSessionRepository
import kz.zalvafen.core.domain.type.OperatorType
import kz.zalvafen.core.domain.usecase.CompositeLogoutUseCase
import kz.zalvafen.environment.api.domain.manager.EnvironmentManager
import kz.zalvafen.feature.toggle.api.domain.repository.FeatureToggleRepository
import kz.zalvafen.otp.api.data.handler.ApiErrorHandler
import kz.zalvafen.otp.api.domain.model.OtpType
import kz.zalvafen.otp.api.presentation.navigation.OtpBehaviorNavigator
import kz.zalvafen.otp.api.presentation.screen.otp.OtpBehavior

val authModule: Module = module {
        // The data source is built from the Retrofit registered under YANDEX_AUTH_RETROFIT just
        // below, so its requests go to that base URL and not through the app's shared clients.
        single { get<Retrofit>(named(YANDEX_AUTH_RETROFIT)).create<YandexAuthNetworkDataSource>() }
        single(qualifier = named(YANDEX_AUTH_RETROFIT)) {
            createRetrofit(
                gson = get<Gson>(),
                context = androidContext()
            )
        }

        // The named "UNAUTHORIZED_RETROFIT" instance and the unqualified Retrofit on the next line
        // are two separate definitions, so these two data sources can be backed by different
        // clients.
        single { get<Retrofit>(named("UNAUTHORIZED_RETROFIT")).create<AuthNetworkDataSource>() }
        single { get<Retrofit>().create<PasswordNetworkDataSource>() }

        // One shared repository holds the Yandex data source together with the same credential and
        // session repositories that the interceptors and the other repositories use.
        single<YandexAuthRepository> {
            DefaultYandexAuthRepository(
                userCredentialsRepository = get<UserCredentialsRepository>(),
                yandexAuthNetworkDataSource = get<YandexAuthNetworkDataSource>(),
                userSessionRepository = get()
            )
        }

        single<PasswordRepository> {
            DefaultPasswordRepository(
                authRefreshTokenApiModelMapper = get<AuthRefreshTokenApiModelMapper>(),
                passwordNetworkDataSource = get<PasswordNetworkDataSource>(),
                authNetworkDataSource = get<AuthNetworkDataSource>(),
                userCredentialsRepository = get<UserCredentialsRepository>(),
                userSessionRepository = get<UserSessionRepository>(),
                basicAuthHeaderProvider = get<BasicAuthHeaderProvider>(),
            )
        }

        // Both AuthOtpRepository and PasswordRepository take the AuthNetworkDataSource singleton,
        // so they share one Retrofit-generated service.
        single<AuthOtpRepository> {
            DefaultAuthOtpRepository(
                authNetworkDataSource = get<AuthNetworkDataSource>(),
                authRefreshTokenApiModelMapper = get<AuthRefreshTokenApiModelMapper>(),
                apiErrorHandler = get<ApiErrorHandler>(),
                userCredentialsRepository = get<UserCredentialsRepository>(),
                userSessionRepository = get<UserSessionRepository>(),
                basicAuthHeaderProvider = get<BasicAuthHeaderProvider>()

            )
        }

        // The application context is used here, and the single instance is also injected into
        // AuthInterceptor.
        single<NetworkConnection> {
            NetworkConnection(context = androidApplication())
        }

        // A factory, so every injection point gets its own adapter, while the YandexAuthRepository
        // behind it stays shared.
        factory<YandexAuthAdapter> {
            DefaultYandexAuthAdapter(
                context = androidContext(),
                yandexAuthRepository = get<YandexAuthRepository>(),
                yandexLoginTypeMapper = get<YandexLoginTypeMapper>(),
                yandexAuthResultMapper = get<YandexAuthResultMapper>()
            )
        }

        factory<YandexAuthResultMapper> {
            YandexAuthResultMapper()
        }

        factory<YandexLoginTypeMapper> {
            YandexLoginTypeMapper()
        }

        factory<AuthRefreshTokenApiModelMapper> {
            AuthRefreshTokenApiModelMapper()
        }

        factory<AuthAnalytics> {
            DefaultAuthAnalytics(analyticsManager = get<AnalyticsManager>())
        }

        // Both interceptors are bound to the plain Interceptor type and differ only by name, so
        // callers must request them with the exact named qualifier for the right one to be chosen.
        single<Interceptor>(named("AUTH_INTERCEPTOR")) {
            AuthInterceptor(
                userCredentialsRepository = get<UserCredentialsRepository>(),
                gson = get(),
                operatorType = get<OperatorType>(),
                composeLogoutUseCase = lazy { get<CompositeLogoutUseCase>() },
                featureToggleRepository = get<FeatureToggleRepository>(),
                environmentManager = get<EnvironmentManager>(),
                basicAuthHeaderProvider = get<BasicAuthHeaderProvider>(),
                networkConnection = get<NetworkConnection>(),
                userSessionRepository = get()
            )
        }

        single<Interceptor>(named("FIREBASE_PERFORMANCE_INTERCEPTOR")) {
            PerformanceInterceptor(
                firebasePerformance = get<FirebasePerformance>(),
                userCredentialsRepository = get<UserCredentialsRepository>(),
                userSessionRepository = get<UserSessionRepository>()
            )
        }

        factory<EnterPasswordNavigator> {
            EnterPasswordNavigator(router = get())
        }

        factory<SetPasswordNavigator> {
            SetPasswordNavigator(router = get())
        }

        // Two OtpBehaviorNavigator factories share a type and are told apart only by the
        // AUTH_OTP_NAVIGATOR and RECOVERY_OTP_NAVIGATOR names defined at the end of the file.
        factory<OtpBehaviorNavigator>(named(AUTH_OTP_NAVIGATOR)) {
            AuthOtpNavigator(router = get())
        }

        factory<OtpBehaviorNavigator>(named(RECOVERY_OTP_NAVIGATOR)) {
            RecoveryOtpNavigator(router = get())
        }



        // The launcher is not resolved from the graph and must be passed by the caller as a
        // parameter when the view model is requested; otpBehavior is fixed to the Recovery entry
        // registered by the loop below.
        viewModel { (launcher: EnterPasswordLauncher) ->

            EnterPasswordViewModel(
                launcher = launcher,
                operatorType = get(),
                passwordRepository = get(),
                otpBehavior = get(OtpType.Recovery.qualifier),
                authAnalytics = get<AuthAnalytics>(),
                appConfigProvider = get()
            )
        }

        // As with the enter-password screen, the SetPasswordLauncher parameter comes from the
        // caller at lookup time, and the repository and analytics come from the graph.
        viewModel { (launcher: SetPasswordLauncher) ->
            SetPasswordViewModel(
                launcher = launcher,
                passwordRepository = get(),
                authAnalytics = get<AuthAnalytics>()
            )
        }

        // One OtpBehavior factory is registered per OtpType entry, keyed by that entry's
        // qualifier, which is how get(OtpType.Recovery.qualifier) above finds RecoveryOtpBehavior.
        for (type in OtpType.entries) {
            factory<OtpBehavior>(type.qualifier) {
                // The when has no else branch, so adding an OtpType entry will not compile until a
                // matching branch is added here.
                when (type) {
                    OtpType.Auth -> AuthOtpBehavior()
                    OtpType.Recovery -> RecoveryOtpBehavior()
                }
            }
        }
    }

private const val YANDEX_ASSIGN_URL = "https://common-partner-api.mediabilling.yandex.net/"
/**
 * This is the qualifier name shared by the Retrofit definition and the data source lookup at the
 * top of the module.
 */
private const val YANDEX_AUTH_RETROFIT = "YANDEX_AUTH_RETROFIT"
private const val MAX_CONTENT_LENGTH = 250_000L
/**
 * This builds the Retrofit used only for YANDEX_AUTH_RETROFIT, with a fixed base URL and JSON
 * handled by the injected Gson.
 */
private fun createRetrofit(
    gson: Gson, context: Context
): Retrofit {
    // The client is built with default settings and no interceptors added, so calls through it do
    // not pass the auth or performance interceptors registered above.
    val okHttpClient = OkHttpClient.Builder().build()
    return Retrofit.Builder()
        .baseUrl(YANDEX_ASSIGN_URL)
        .client(okHttpClient)
        .addConverterFactory(GsonConverterFactory.create(gson))
        .build()
}

/**
 * This qualifier name is internal so that code in this module can request the auth-flow navigator
 * by the same string used at registration.
 */
internal const val AUTH_OTP_NAVIGATOR = "AUTH_OTP_NAVIGATOR"

/**
 * Requests for the recovery-flow OtpBehaviorNavigator must use this exact name to match its
 * factory registration.
 */
internal const val RECOVERY_OTP_NAVIGATOR = "RECOVERY_OTP_NAVIGATOR"
