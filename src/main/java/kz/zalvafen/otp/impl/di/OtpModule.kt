/*
 * Koin module that wires the OTP feature: two Retrofit interfaces, a repository over them, a
 * mapper, an error handler, analytics, a navigator and the view model. The repository is a
 * singleton, while the helpers are factories that are created anew on each lookup.
 */
package kz.zalvafen.otp.impl.di

import kz.zalvafen.otp.api.data.handler.ApiErrorHandler
import kz.zalvafen.otp.api.domain.repository.OtpRepository
import kz.zalvafen.otp.api.presentation.screen.otp.OtpLauncher
import kz.zalvafen.otp.impl.data.handler.DefaultApiErrorHandler
import kz.zalvafen.otp.impl.data.mapper.OtpApiModelMapper
import kz.zalvafen.otp.impl.data.repository.DefaultOtpRepository
import kz.zalvafen.otp.impl.data.source.remote.OtpNetworkDataSource
import kz.zalvafen.otp.impl.data.source.remote.UnauthorizedOtpNetworkDataSource
import kz.zalvafen.otp.impl.presentation.analytics.DefaultOtpAnalytics
import kz.zalvafen.otp.impl.presentation.analytics.OtpAnalytics
import kz.zalvafen.otp.impl.presentation.navigation.OtpNavigator
import kz.zalvafen.otp.impl.presentation.screen.otp.OtpViewModel

import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.qualifier.named
import org.koin.dsl.module

import retrofit2.Retrofit

/**
 * Qualifier for a second Retrofit instance, which must be registered under this name or resolving
 * the unauthorized data source fails.
 */
private const val UNAUTHORIZED_RETROFIT = "UNAUTHORIZED_RETROFIT"

val otpModule = module {

    // Network
    single<OtpNetworkDataSource> {
        get<Retrofit>().create(OtpNetworkDataSource::class.java)
    }
    single<UnauthorizedOtpNetworkDataSource> {
        // Built from the named Retrofit, not the default one used above.
        get<Retrofit>(named(UNAUTHORIZED_RETROFIT)).create(UnauthorizedOtpNetworkDataSource::class.java)
    }

    // A single instance, so every consumer shares one repository; its four dependencies are
    // resolved by type from this graph.
    single<OtpRepository> {
        DefaultOtpRepository(
            otpNetworkDataSource = get(),
            unauthorizedOtpNetworkDataSource = get(),
            otpApiModelMapper = get(),
            apiErrorHandler = get(),
        )
    }

    // Data
    factory<ApiErrorHandler> { DefaultApiErrorHandler(get()) }
    factory { OtpApiModelMapper() }

    // Analytics
    factory<OtpAnalytics> { DefaultOtpAnalytics(get()) }

    // Navigation
    factory { OtpNavigator(get()) }

    // View Model
    viewModel { (launcher: OtpLauncher) ->
        OtpViewModel(launcher, get(), get(), get(), get())
    }
}
